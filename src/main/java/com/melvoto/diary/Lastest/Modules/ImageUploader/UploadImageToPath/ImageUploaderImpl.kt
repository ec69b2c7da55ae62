package com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath

import android.net.Uri
import app.auth3.UserIdProvider
import app.diary.CloudImage2
import app.firestore3.ReferenceProvider
import app.network.NetworkStatusChecker
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Uploads each picture to images/<user>/<document>/<id>.jpeg, the same layout the queued image
 * upload uses, one after another. Any failed upload fails the whole set.
 */
class ImageUploaderImpl(
    private val storage: StorageApi,
    private val userIdProvider: UserIdProvider,
    private val referenceProvider: ReferenceProvider,
    private val networkStatusChecker: NetworkStatusChecker
) : ImageUploader {

    private var listener: ImageUploader.ImageUploaderListener? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun setOnListener(listener: ImageUploader.ImageUploaderListener) {
        this.listener = listener
    }

    override fun upload(documentId: String, imageList: ArrayList<String>) {
        if (!networkStatusChecker.isOnline()) {
            listener?.noInternetConnection()
            return
        }
        val userId = userIdProvider.getUserId()
        if (userId == null) {
            listener?.failedUploadImage()
            return
        }
        scope.launch {
            val uploaded = withContext(Dispatchers.IO) { uploadAll(userId, documentId, imageList) }
            if (uploaded != null) listener?.uploadedImages(uploaded) else listener?.failedUploadImage()
        }
    }

    private suspend fun uploadAll(userId: String, documentId: String, imageList: ArrayList<String>): ArrayList<ImageUploadItem>? {
        val items = ArrayList<ImageUploadItem>()
        try {
            for (localPath in imageList) {
                val id = referenceProvider.getUniqueId(userId)
                val reference = storage.imageStorageRef(userId, "$documentId/$id.jpeg")
                storage.uploadImage(reference, storage.getImageMetadata(id), Uri.parse(localPath)) ?: return null
                val url = storage.getDownloadUrl(reference) ?: return null
                val cloudImage = CloudImage2(path = "images/$userId/$documentId/$id.jpeg", url = url, dt = Date().time)
                items.add(ImageUploadItem(id, cloudImage.path!!, cloudImage))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
        return items
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
