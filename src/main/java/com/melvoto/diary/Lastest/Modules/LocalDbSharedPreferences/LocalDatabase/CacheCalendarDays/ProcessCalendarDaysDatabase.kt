/*
 * Writers for the calendar-day cache, where each method launches its DAO call on Dispatchers.IO
 * and returns the Job so a caller can wait for it or cancel it. The scope is built once from
 * parentJob and the main dispatcher, and the IO dispatcher passed to each launch overrides the
 * main one.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProcessCalendarDaysDatabase(val appDatabase: CalendarDaysAppDatabase) {

    private val TAG = ProcessCalendarDaysDatabase::class.simpleName

    private var parentJob = Job()

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    private val scope = CoroutineScope(coroutineContext)

    // Listener
    private var listener: DiaryEntriesListener? = null

    interface DiaryEntriesListener {
        fun displayEntries(entries: List<CalendarDaysRoom>)
    }

    /**
     * The REPLACE conflict strategy makes a row with an existing id overwrite the stored one.
     */
    fun addDocumentToLocalDb(diaryEntryRoom: CalendarDaysRoom): Job = scope.launch(Dispatchers.IO) {
        appDatabase.diaryEntryRoomDao().insert(diaryEntryRoom)
    }

    fun deleteDiary(document: String): Job = scope.launch(Dispatchers.IO) {
        appDatabase.diaryEntryRoomDao().deleteDiary(document)
    }

    fun deleteTable(): Job = scope.launch(Dispatchers.IO) {
        appDatabase.diaryEntryRoomDao().deleteTable()
    }

    fun setOnListener(listener: DiaryEntriesListener) {
        this.listener = listener
    }
}
