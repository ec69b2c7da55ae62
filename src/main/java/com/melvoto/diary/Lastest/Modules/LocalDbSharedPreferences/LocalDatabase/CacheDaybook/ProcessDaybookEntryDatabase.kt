/*
 * Runs the cache writes and searches of the daybook DAO as coroutines and reports query results to
 * one Listener as lists of entry ids. Writes and deletes run on the IO dispatcher and return the
 * launched Job. getOrderedList and searchDiary launch on Main, query on IO through async, then
 * call the listener back on Main. Every coroutine is a child of parentJob through scope.
 * setOnListener must come before the queries, since results reaching a null listener are dropped.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook

import dateformat.DateFormatter2
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.coroutines.CoroutineContext

class ProcessDaybookEntryDatabase(val appDatabase: CacheDaybookAppDatabase) {

    interface Listener {
        fun results(list: ArrayList<String>)
        fun noResults()
    }

    private var listener: Listener? = null

    private val TAG: String? = ProcessDaybookEntryDatabase::class.simpleName

    private var parentJob: CompletableJob = Job()

    private val scope: CoroutineScope = CoroutineScope(getCoroutineContext())

    private fun getCoroutineContext() = parentJob + Dispatchers.Main

    private val bgContext: CoroutineContext = Dispatchers.IO

    fun addDocumentToLocalDb(
        documentId: String,
        date: Long,
        title: String?,
        content: String?,
        updated_date: Long = DateFormatter2.getInstance().format(Date()).toLong()
    ): Job {
        return scope.launch(Dispatchers.IO) {
            // Title and content are merged into the content column and title is stored as null:
            // "Trip" plus "Rain" gives "Trip Rain", a title alone gives "Trip", and both null give
            // an empty string.
            var contentAll: String = ""
            if (content != null) {
                contentAll = content
            }
            if (title != null) {
                if (contentAll == "") {
                    contentAll = title
                } else {
                    contentAll = "$title $contentAll"
                }
            }

            val diaryEntryRoom = DaybookEntryRoom(documentId, date, updated_date, null, contentAll)
            appDatabase.daybookRoom().insert(diaryEntryRoom)
        }
    }

    /**
     * Unlike the other methods, it runs on the calling thread and returns no Job.
     */
    fun deleteAllDiary() {
        appDatabase.daybookRoom().deleteAllDiary()
    }

    fun deleteDiary(document: String): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.daybookRoom().deleteDiary(document)
        }
    }

    fun deleteDiaryWithUpdatedTime(update_time: Long): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.daybookRoom().deleteDiaryWithUpdatedTime(update_time)
        }
    }

    fun deleteTable(): Job {
        return scope.launch(Dispatchers.IO) {
            // Removes every cached entry. DaybookEntryDao.deleteTable() only clears sqlite_sequence,
            // which this AUTOINCREMENT-free table never creates, so that call fails.
            appDatabase.daybookRoom().deleteAllDiary()
        }
    }

    fun getOrderedList(list: ArrayList<String>): Job {
        return scope.launch(Dispatchers.Main) {

            // A single id needs no ordering, so it is passed back unchanged without a query.
            if (list.size == 1) {
                listener?.results(list)
                return@launch
            }

            val deferred: Deferred<ArrayList<String>?> = async(bgContext) {
                val ups = ArrayList<String>()
                val result = appDatabase.daybookRoom().getOrderedDocument(list)
                for (entry in result) {
                    ups.add(entry.id)
                }
                ups
            }
            val json = deferred.await()
            if (json != null)
                listener?.results(json)
            else
                listener?.noResults()
        }
    }

    fun searchDiary(word: String): Job {
        return scope.launch(Dispatchers.Main) {
            val deferred: Deferred<ArrayList<String>?> = async(bgContext) {
                val ups = ArrayList<String>()
                // Wrapping the word in % gives a substring match, so "tea" finds content "Green
                // Tea".
                val result = appDatabase.daybookRoom().searchDiary("%$word%")
                for (entry in result) {
                    ups.add(entry.id)
                }
                ups
            }
            val json = deferred.await()
            if (json != null)
                listener?.results(json)
            else
                listener?.noResults()
        }
    }

    /**
     * Replaces any earlier listener; callbacks arrive on the Main dispatcher.
     */
    fun setOnListener(listener: Listener) {
        this.listener = listener
    }
}
