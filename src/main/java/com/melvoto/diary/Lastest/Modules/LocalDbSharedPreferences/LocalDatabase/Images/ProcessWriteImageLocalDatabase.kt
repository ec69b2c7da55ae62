/*
 * Runs image-table operations from ImageAppDatabase on coroutines in one scope built on a single
 * parent job, with Main as its default dispatcher. The write and delete calls launch on IO and
 * return their Job, so a caller can join or cancel them, but none of them reports back.
 * getImageByDocument starts on Main, waits for the query on the IO context, and then passes the
 * result to the listener on the main thread. A listener must be set with setOnListener before that
 * query finishes, or its result is silently dropped.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProcessWriteImageLocalDatabase(val appDatabase: ImageAppDatabase) {
    private val TAG = ProcessWriteImageLocalDatabase::class.simpleName
    private var parentJob: CompletableJob
    private val scope: CoroutineScope
    private val bgContext: CoroutineContext

    private var listener: Listener? = null

    /**
     * The getter builds a new context on each read, but only init reads it, so the scope's context
     * is fixed once at construction.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    interface Listener {
        fun allImagesInLocalDb(listTagRooms: java.util.ArrayList<ImageRoom>)
        fun noImagesInLocalDb()
    }


    /**
     * parentJob must be assigned before the scope is created, because the coroutineContext getter
     * reads it.
     */
    init {
        parentJob = Job()
        bgContext = Dispatchers.IO
        scope = CoroutineScope(coroutineContext)
    }

    fun addImageToLocalDb(imageRoom: ImageRoom): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.imageRoom().insert(imageRoom)
        }
    }

    fun deleteTable(): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.imageRoom().deleteTable()
        }
    }

    fun getImageByDocument(document: String): Job {
        return scope.launch(Dispatchers.Main) {
            // Load the images in the background, then notify the listener on the main thread
            val listTagsToUpdate = async(bgContext) {
                appDatabase.imageRoom().getAllImagesByDocument(document)
            }.await()
            // A null result goes to noImagesInLocalDb, while any non-null list, even an empty one,
            // goes to allImagesInLocalDb.
            if (listTagsToUpdate != null) {
                this@ProcessWriteImageLocalDatabase.listener?.allImagesInLocalDb(listTagsToUpdate as ArrayList<ImageRoom>)
            } else {
                this@ProcessWriteImageLocalDatabase.listener?.noImagesInLocalDb()
            }
        }
    }

    fun removeAllImagesWithDocumentId(document: String): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.imageRoom().removeAllImagesWithDocument(document)
        }
    }


    fun removeImageFromLocalDb(imagePath: String): Job {
        return scope.launch(Dispatchers.IO) {
            appDatabase.imageRoom().removeImage(imagePath)
        }
    }


    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnListener(listener: Listener) {
        this.listener = listener
    }
}
