/*
 * Reads every stored image row from the image database on the IO dispatcher. It groups the rows
 * into lists keyed by each row's document. It then hands the map to the registered listener on the
 * main dispatcher. The listener is read through a safe call, so setOnListener must run before
 * delivery or the result is dropped. All coroutines started here run under one parent job shared
 * by the scope.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProcessHomeImageLocalDatabase(val appDatabase: ImageAppDatabase) {

    interface ImageListener {
        fun allImagesInLocalDb(uploadImages : HashMap<String, ArrayList<ImageRoom>>)
        fun noImagesInLocalDb();
    }

    private val TAG = ProcessHomeImageLocalDatabase::class.simpleName
    private var listener: ImageListener? = null
    private var parentJob: Job = Job()
    /**
     * Every launch from this object is a child of parentJob and defaults to the main dispatcher.
     */
    private val scope = CoroutineScope(getCoroutineContext())

    private val bgContext = Dispatchers.IO
    private fun getCoroutineContext(): CoroutineContext {
        return parentJob + Dispatchers.Main
    }


    /**
     * Returns the launched Job so callers can cancel or join it; the grouped map arrives only
     * through the listener, not through the return value.
     */
    fun getAllImages(): Job {
        return scope.launch(Dispatchers.Main) {

            // Group the stored images by their document on the background dispatcher
            val localImages = async(bgContext) {
                var localUploadImage = HashMap<String, ArrayList<ImageRoom>>()
                var all: List<ImageRoom> = appDatabase.imageRoom().getAll();
                for (image in all) {
                    // Example: rows with documents A, B, A in that order yield {A: [row1, row3],
                    // B: [row2]}, and each list keeps the order in which getAll returned the rows.
                    val currentImages: ArrayList<ImageRoom> = if (localUploadImage.containsKey(image.document)) {
                        localUploadImage.get(image.document) ?: continue
                    } else {
                        ArrayList<ImageRoom>()
                    }
                    currentImages.add(image)
                    localUploadImage.put(image.document, currentImages);

                }
                localUploadImage;
            }.await()

            if (localImages != null) {
                listener?.allImagesInLocalDb(localImages)

            } else {
                listener?.noImagesInLocalDb()

            }

        }
    }


    fun setOnListener(listener: ImageListener) {
        this.listener = listener;

    }


}
