/*
 * Runs frequency-cache writes, clears and lookups as coroutines off the main thread, each
 * returning its Job so callers can wait or cancel. Inserts stamp the row with the current time,
 * formatted by TimestampFormatter and parsed as Long. Lookups hand their row to one registered
 * listener on the main thread.
 */
package com.lorvotro.galdemex.CacheSelect.Frequency

import com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase
import com.lorvotro.galdemex.TimestampFormatter
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProcessCacheFrequencyDatabase(val appDatabase: CacheGaldeMexAppDatabase) {
    private val TAG = ProcessCacheFrequencyDatabase::class.simpleName
    private var parentJob = Job()

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    /**
     * The getter is read only here, so the scope stays bound to the first parentJob plus Main.
     */
    private val scope = CoroutineScope(coroutineContext)

    private val bgContext: CoroutineContext = Dispatchers.IO
    /**
     * Only one listener is held; setOnListener replaces any earlier one.
     */
    private var listener: CacheFrequencyListener? = null

    fun setOnListener(listener: CacheFrequencyListener) {
        this.listener = listener
    }


    interface CacheFrequencyListener {
        fun result(frequency: CacheFrequencyRoom?)
    }



    fun addFrequncyIdToLocalDatabase(frequency_id: String, guided_id: String) : Job {
       return scope.launch(Dispatchers.IO) {

           // The formatted timestamp must be all digits, or toLong throws inside the coroutine and
           // nothing is inserted.
           var updatedTime = TimestampFormatter.getInstance().format(Date()).toLong()

           val cacheFrequencyRoom = CacheFrequencyRoom(frequency_id, guided_id, updatedTime)

           // A frequency_id already stored gets its row replaced (the newer time).
           appDatabase.cacheFrequencyRoomDao().insert(cacheFrequencyRoom)

            }
        }

    fun deleteTable() : Job {

        return scope.launch(Dispatchers.IO) {
            appDatabase.cacheFrequencyRoomDao().deleteTable()
        }

    }


    /**
     * Launched on Main so the listener runs on the main thread; await suspends rather than blocks.
     */
    fun getFrequency(frequency_id: String) : Job = scope.launch(Dispatchers.Main) {

        // look up on the background context, then report on the main thread
        val frequency = async(
            bgContext) {

           return@async appDatabase.cacheFrequencyRoomDao().getFrequencyByName(frequency_id)

        }.await()

        val result = frequency

        // Result is null when no row has this id; with no listener set, it is dropped.
        listener?.result(result)

    }
}
