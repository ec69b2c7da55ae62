/*
 * Runs cached-name table operations on one supervised coroutine scope. Inserts and deletes run on
 * IO and return their Job, while reads query on IO and pass the names to the registered listener
 * on Main. Row ids come from the lowercased category and name.
 */
package com.lorvotro.galdemex.CacheSelect.Select

import com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase
import com.lorvotro.galdemex.TimestampFormatter
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProcessCacheSelectDatabase(val appDatabase: CacheGaldeMexAppDatabase) {

    private val TAG = ProcessCacheSelectDatabase::class.simpleName

    private var parentJob = SupervisorJob()
    /**
     * parentJob must be initialised before this line, since the coroutineContext getter reads it
     * when the scope is built.
     */
    private val scope = CoroutineScope(coroutineContext)

    private val bgContext = Dispatchers.IO
    private var listener: NameResultListener? = null


    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    /**
     * For example, group "Music" and name "Rock" give "music_rock", so names differing only in
     * case share one row.
     */
    private fun getId(group: String, name: String): String {
        return group.lowercase(Locale.getDefault()) + "_" + name.lowercase(Locale.getDefault())
    }

    fun addNameToLocalDb(name: String, group: String): Job {
        return scope.launch(Dispatchers.IO) {
            val cacheSelect = CacheSelectRoom(
                id = getId(group, name),
                category = group,
                name = name,
                updated_time = TimestampFormatter.getInstance().format(Date()).toLong()
            )
            appDatabase.cacheSelectRoomDao().insert(cacheSelect)
        }
    }

    fun deleteTable(): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.cacheSelectRoomDao().deleteTable()
        }
    }

    fun getAllNameByGroup(group: String): Job {
        // Runs on Main so the listener is called on Main; only the query itself moves to IO.
        return scope.launch(Dispatchers.Main) {
            val listNames = async(bgContext) {
                val listMedias = arrayListOf<String>()
                appDatabase.cacheSelectRoomDao().getAllNameByGroup(group).forEach {
                    listMedias.add(it.name)
                }
                listMedias
            }.await()
            if (listNames != null) {
                listener?.resultNames(listNames)
            } else {
                listener?.resultNames(arrayListOf())
            }
        }
    }

    fun removeNameFromLocalDb(name: String, group: String): Job{
        return scope.launch(Dispatchers.IO) {
            // Finds the stored row whose case-insensitive id matches, so the exact-match delete
            // uses its stored spelling; falls back to the given name when none matches.
            val storedName = appDatabase.cacheSelectRoomDao().getAllNameByGroup(group)
                .firstOrNull { getId(group, it.name) == getId(group, name) }?.name ?: name
            appDatabase.cacheSelectRoomDao().deleteByNameGroup(storedName, group)
        }
    }

    /**
     * Only the latest listener is kept, and results delivered while none is set are dropped.
     */
    fun setOnListener(listener: NameResultListener){
        this.listener = listener
    }

    interface NameResultListener {
        fun resultNames(names: ArrayList<String>)
    }
}
