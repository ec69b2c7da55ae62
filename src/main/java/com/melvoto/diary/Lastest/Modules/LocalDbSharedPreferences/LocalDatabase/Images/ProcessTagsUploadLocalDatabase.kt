/*
 * Loads every stored tag row from the tags database on the IO dispatcher. Each row becomes a
 * selected SelectableItem, and the items are grouped into lists keyed by the row's document. The
 * map is passed to the registered listener on the main dispatcher. The listener is read through a
 * safe call, so setOnListener has to run before delivery or the result is lost. All launched
 * coroutines share one parent job.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import app.diary.SelectableItem
import dateformat.DateFormatter2
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProcessTagsUploadLocalDatabase(val appDatabase: TagsAppDatabase) {

    interface TagListener {
        fun allTagsInLocalDb(uploadImages : HashMap<String, ArrayList<SelectableItem>>)
        fun noTagsInLocalDb();
    }
    /**
     * Formats the current Date with DateFormatter2 and parses the text as a Long; formatted text
     * that is not a plain integer makes toLong throw NumberFormatException.
     */
    fun getGmtCurrentTime(): Long {
        return DateFormatter2.getInstance().format(Date()).toLong();
    }

    private val TAG = ProcessTagsUploadLocalDatabase::class.simpleName
    private var listener: TagListener? = null
    private var parentJob: Job = Job()
    private val scope = CoroutineScope(getCoroutineContext())

    private val bgContext = Dispatchers.IO
    private fun getCoroutineContext(): CoroutineContext {
        return parentJob + Dispatchers.Main
    }


   /**
    * Returns the launched Job; the grouped tags come back only through the listener.
    */
   fun getAllTags(): Job {
        return scope.launch(Dispatchers.Main) {

            // Group the stored tags by their document on the background dispatcher
            val localTags = async(bgContext) {
                var localUploadImage = HashMap<String, ArrayList<SelectableItem>>()
                var all: List<TagsRoom> = appDatabase.tagsRoomDao().getAll();
                for (tag in all) {
                    val currentTags: ArrayList<SelectableItem>
                    // The first tag seen for a document gets timestamp 0, and each later tag for
                    // that document gets the current formatted time, so tags x, y, z on one
                    // document give [x@0, y@now, z@now].
                    if (localUploadImage.containsKey(tag.document)) {
                        currentTags = localUploadImage.get(tag.document) ?: continue
                        currentTags.add(SelectableItem(tag.tag_name,true,getGmtCurrentTime()))
                    } else {
                        currentTags = ArrayList<SelectableItem>()
                        currentTags.add(SelectableItem(tag.tag_name,true,0))

                    }

                    // For a document already in the map this re-puts the same list; for a new
                    // document it is what stores the fresh list.
                    localUploadImage.put(tag.document, currentTags);

                }
                localUploadImage;
            }.await()

            if (localTags != null) {
                listener?.allTagsInLocalDb(localTags)

            } else {
                listener?.noTagsInLocalDb()

            }

        }
    }


    fun setOnListener(listener: TagListener) {
        this.listener = listener;

    }


}
