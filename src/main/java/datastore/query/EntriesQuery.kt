/*
 * Declares the Firestore query builders for entries, templates, tags and a locale list; each may
 * return null.
 */
package datastore.query

import com.google.firebase.firestore.Query

interface EntriesQuery {
    fun getAllEntries(): Query?
    fun getAllEntriesCalendar(start: Long, end: Long): Query?
    fun getTemplates(): Query?
    fun getGaldeMex(locale: String, version: Int): Query?
    fun getTagsQuery(tag_id: String): Query?
}
