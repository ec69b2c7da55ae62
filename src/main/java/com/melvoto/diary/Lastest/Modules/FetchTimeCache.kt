/*
 * Keeps in-memory timestamps of the last data fetch. There is one per calendar year, one per
 * calendar day and one per document id, plus a single one for the home page. Setters stamp the
 * current time, and getters return null when nothing has been recorded, which callers can treat as
 * never fetched. The state lives in a process-wide object and is lost when the process ends;
 * clearAll resets every record.
 */
package com.melvoto.diary.Lastest.Modules

import java.util.Date
import java.util.HashMap

object FetchTimeCache {
    private val lastFetchTimeCalendarYear = HashMap<String, Date>()
    private val lastFetchTimeCalendarEntries = HashMap<String, Date>()
    private var lastFetchTimeGetEntriesHomePage: Date? = null
    private val lastFetchTimeNewGetDocuments = HashMap<String, Date>()

    val lastHomePageTime: Date?
        get() = this.lastFetchTimeGetEntriesHomePage

    /**
     * A missing key gives null, the same result a plain lookup would give.
     */
    private fun getHashMapStringField(key: String, hashMap: HashMap<String, Date>): Date? {
        return if (hashMap.containsKey(key)) {
            hashMap[key]
        } else {
            null
        }
    }

    fun clearAll() {
        lastFetchTimeCalendarYear.clear()
        lastFetchTimeCalendarEntries.clear()
        lastFetchTimeGetEntriesHomePage = null
        lastFetchTimeNewGetDocuments.clear()
    }

    fun clearGetEntriesHomePageTime() {
        lastFetchTimeGetEntriesHomePage = null
    }

    fun getLastCalendarEntriesTime(day: String): Date? {
        return getHashMapStringField(day, lastFetchTimeCalendarEntries)
    }

    fun getLastCalendarYearTime(year: String): Date? {
        return getHashMapStringField(year, lastFetchTimeCalendarYear)
    }

    fun getLastUpdatedTime(id: String): Date? {
        return lastFetchTimeNewGetDocuments[id]
    }

    /**
     * Removing a year makes getLastCalendarYearTime return null for it, as if it had never been
     * fetched.
     */
    fun removeLastFetchTimeCalendarYear(year: String) {
        if (lastFetchTimeCalendarYear.containsKey(year)) {
            lastFetchTimeCalendarYear.remove(year)
        }
    }

    fun setLastFetchTimeCalendarEntries(day: String) {
        lastFetchTimeCalendarEntries[day] = Date()
    }

    fun setLastFetchTimeCalendarYear(year: String) {
        lastFetchTimeCalendarYear[year] = Date()
    }

    fun updateGetEntriesHomePageTime() {
        lastFetchTimeGetEntriesHomePage = Date()
    }

    /**
     * Despite sharing a name with the home-page method, this overload stamps the per-document map
     * that getLastUpdatedTime reads.
     */
    fun updateGetEntriesHomePageTime(id: String) {
        lastFetchTimeNewGetDocuments[id] = Date()
    }
}
