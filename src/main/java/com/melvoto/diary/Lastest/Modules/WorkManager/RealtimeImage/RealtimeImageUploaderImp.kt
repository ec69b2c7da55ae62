/*
 * Moves pending images from the local image database into cloud storage and attaches them to their
 * diary node in the realtime database. run calls uploadFile until it returns false, and each call
 * handles one pending record. It uploads the file, fetches its download URL, appends URL and
 * storage path to the diary's lists, saves them, then removes the local record and file. True
 * means a record was consumed (uploaded or dropped); false means nothing pending, a missing value,
 * or a caught exception.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage

import android.net.Uri
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepository
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.auth3.UserIdProvider
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.net.URI

class RealtimeImageUploaderImp(
    private val storage: StorageApi,
    private val getUserId: UserIdProvider,
    private val databaseImage: LocalImageDatabase,
    private val realtimeDatabaseReadWriteCoroutine: RealtimeDiaryRepository
) : TaskAwaiter(), RealtimeImageUploader {

    private val TAG = RealtimeImageUploaderImp::class.qualifiedName
    override fun getUserId(): String? = null

    /**
     * The loop stops at the first false, so a record whose upload failed stays in the local
     * database.
     */
    override suspend fun run() {
        var uploadFileResult: Boolean?
        do {
            uploadFileResult = uploadFile()
        } while (uploadFileResult)
    }

    override suspend fun uploadFile() = coroutineScope {
        try {
            // 1- is userId not found
            val userId = getUserId.getUserId() ?: return@coroutineScope false

            val pendingImage = databaseImage.getImages() ?: return@coroutineScope false

            val node = pendingImage.id
            val localPath = pendingImage.imagePath

            // 2- does the node exist
            if (realtimeDatabaseReadWriteCoroutine.isNodeExists(userId, node) ?: return@coroutineScope false) {
                // is file exists

                val localImagePath = File(URI.create(localPath).path)
                // A record whose file no longer exists on disk is dropped and reported as true, so
                // the loop goes on to the next record.
                if (!localImagePath.exists()) {
                    // remove from local db
                    databaseImage.remoevImage(pendingImage.id, pendingImage.imagePath)
                    return@coroutineScope true
                }

                // try upload file to cloud.

                val imageToUpload = Uri.parse(localPath)
                val imageName = imageToUpload.lastPathSegment

                // The object name is the node id plus the file name, e.g. node abc and local path
                // .../img_1.jpg give abc/img_1.jpg. This name is passed along with the user id.
                val imageStorageRef = storage.imageStorageRef(userId, "$node/${imageToUpload.lastPathSegment}")
                // The !! throws when the parsed Uri has no path segment, and the catch below turns
                // that into false.
                val metadata = storage.getImageMetadata(imageName!!)
                val imagePath = storage.uploadImage(imageStorageRef, metadata, imageToUpload) ?: return@coroutineScope false

                // 3- add image to diary & remove files from local
                val downloadURL = storage.getDownloadUrl(imageStorageRef) ?: return@coroutineScope false
                // get the diary
                val saveDiary = realtimeDatabaseReadWriteCoroutine.getDiary(userId, node) ?: return@coroutineScope false

                if (saveDiary != null) {
                    val images = saveDiary.images
                    val imagePaths = saveDiary.imagesPath
                    // add url
                    images.add(downloadURL)
                    // Both lists grow together, so a download URL and its storage path share an
                    // index.
                    imagePaths.add(imagePath)
                    // call the save items
                    realtimeDatabaseReadWriteCoroutine.saveImages(userId, node, images, imagePaths)
                    // remove from local db
                    databaseImage.remoevImage(node, localPath)
                    // The local record and file are removed only after saveImages returns, so an
                    // exception while saving leaves them in place.
                    removeFile(localImagePath)
                }
            } else {
                // node is gone: drop the pending image from local db
                databaseImage.remoevImage(pendingImage.id, pendingImage.imagePath)
            }
            return@coroutineScope true
        } catch (e: Exception) {
            log("Inside RealtimeImageUploaderImp")
            logException(e)
            return@coroutineScope false
        }
    }


    private fun removeFile(file: File) {
        file.delete()
    }
}
