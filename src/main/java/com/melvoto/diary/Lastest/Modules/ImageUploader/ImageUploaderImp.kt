/*
 * Uploads queued local images to cloud storage, one queued row per pass. run calls uploadFile
 * repeatedly until it returns false. Each pass reads the next queued row from the local database
 * and checks that its Firestore document still exists. It then uploads the local file, writes the
 * download URL into that document's img map, drops the row and deletes the file. Rows whose
 * document or file is gone are dropped without an upload and the loop goes on; a missing user, an
 * empty queue, a failed step or an exception stops the loop and keeps the row.
 */
package com.melvoto.diary.Lastest.Modules.ImageUploader

import android.net.Uri
import app.auth3.FirebaseUserIdProvider
import app.diary.CloudImage
import app.firestore3.ReferenceProvider
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExists
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.net.URI

class ImageUploaderImp(
    private val appDatabase: ImageAppDatabase,
    private val datastoreReference: ReferenceProvider,
    val storage: StorageApi,
    val isDocumentExists: IsDocumentExists
) : TaskAwaiter(), ImageUploader {
    private val TAG = ImageUploaderImp::class.simpleName

    override fun getFileToUpload(): ImageRoom? {
        val imageData: ImageRoom? = appDatabase.imageRoom().getImageToUpload()
        return imageData
    }

    /**
     * Runs the database read in a child coroutine and suspends until it yields the next row, or
     * null when nothing is queued.
     */
    override suspend fun getImagePathTask(): ImageRoom? {
        return coroutineScope {
            val deferredResult = async {
                getFileToUpload()
            }
            deferredResult.await()
        }
    }

    override fun getUserId(): String? {
        return FirebaseUserIdProvider(FirebaseAuth.getInstance()).getUserId()
    }

    override fun removeFilePath(image_path: String) {
        appDatabase.imageRoom().removeImage(image_path)
    }

    override suspend fun removeImagePathTask(images_path: String) {
        coroutineScope {
            val deferredResult = async {
                removeFilePath(images_path)
            }
            deferredResult.await()
        }
    }

    /**
     * A true result means one row was handled or skipped, so the loop moves to the next row; the
     * first false ends the run.
     */
    override suspend fun run() {
        var loop = true
        while (loop) {
            loop = uploadFile()
        }
    }

    private fun removeFile(file: File) {
        file.delete()
    }

    suspend fun updateDocument(
        userId: String,
        document: String,
        fileName: String,
        created_dt: String,
        image_path: String,
        url: String
    ): Boolean {
        return coroutineScope {
            // created_dt comes from the local file name without its extension, e.g. "12345.jpg"
            // gives 12345. A non-numeric name makes toLong throw, which uploadFile catches and
            // turns into false.
            val cloudImage = CloudImage(imagePath = image_path, imageUrl = url, created_dt = created_dt.toLong())
            // The "img.<fileName>" field path updates only that key of the img map. awaitTask
            // waits for the write, and isSuccessful reports whether it succeeded.
            val updateTask = datastoreReference.getEntriesReference(userId)
                .document(document)
                .update("img.${fileName}", cloudImage)
            awaitTask(updateTask)
            updateTask.isSuccessful
        }
    }

    override suspend fun uploadFile(): Boolean {
        try {
            val userId = getUserId() ?: return false
            val imageToUpload = getImagePathTask() ?: return false
            // A null result means existence could not be decided, so the pass stops and keeps the
            // row.
            var documentExists =
                isDocumentExists.isDocumentExists(userId, imageToUpload.document, datastoreReference) ?: return false
            if (documentExists.not()) {
                removeImagePathTask(imageToUpload.image_path)
                return true
            }
            // image_path holds a URI string. Its path part locates the local file, and Uri.parse
            // below turns the same string into the upload source.
            val removeFile = File(URI.create(imageToUpload.image_path).path)
            val document = imageToUpload.document
            if (!removeFile.exists()) {
                removeImagePathTask(imageToUpload.image_path)
                return true
            }
            val uploadImagePath = Uri.parse(imageToUpload.image_path)
            val created_dt = removeFile.nameWithoutExtension
            // One id serves as both the storage object name and the img map key, linking the
            // stored file to its entry.
            val fileName = datastoreReference.getUniqueId(userId)
            val imageRef = storage.imageStorageRef(userId, "$document/$fileName.jpeg")
            val metaData = storage.getImageMetadata(fileName)
            val image = storage.uploadImage(imageRef, metaData, uploadImagePath) ?: return false

            // The row leaves the queue only after the document is updated, so a failed step
            // keeps it for a later run.
            // update the cloud image data in firestore
            val url = storage.getDownloadUrl(imageRef) ?: return false
            if (!updateDocument(
                    userId, document,
                    fileName,
                    created_dt,
                    image,
                    url
                )
            ) return false
            // Records the path-to-URL mapping before the row and the local file are removed.
            CloudUrlRegistry.set(imageToUpload.image_path, url)
            removeFilePath(imageToUpload.image_path)
            // delete the local copy of the uploaded image
            removeFile(removeFile)
            return true
        } catch (e: Exception) {
            // Any exception is logged and the pass ends with false, leaving the row queued.
            log("Inside ImageUploadImp")
            logException(e)
        }
        return false
    }
}
