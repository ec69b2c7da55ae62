/*
 * Implements the image storage operations on Firebase Storage, suspending on each storage task
 * through the inherited awaitTask. Callers build a reference with imageStorageRef and metadata
 * with getImageMetadata, then pass both to uploadImage. getDownloadUrl later turns a reference
 * into a URL string.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Storage

import android.net.Uri
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.coroutineScope

class StorageImp(val storage: FirebaseStorage) : TaskAwaiter(), StorageApi {

    private val TAG = StorageImp::class.simpleName

    override fun getImageMetadata(id: String): StorageMetadata = StorageMetadata.Builder()
        .setContentType("image/jpeg")
        .setCustomMetadata("id", id)
        .build()

    /**
     * Nests the path as images/user/document, so imageStorageRef("u1", "d1") points at
     * images/u1/d1.
     */
    override fun imageStorageRef(user: String, document: String): StorageReference = storage.reference.child("images").child(user).child(document)

    /**
     * Returns the uploaded object's name only when awaitTask gives a result whose task succeeded;
     * a null result or a failed task returns null. For images/u1/d1 the name is d1.
     */
    override suspend fun uploadImage(reference: StorageReference, metadata: StorageMetadata?, uri: Uri): String? = coroutineScope {
        val uploadedImageResults = awaitTask(reference.putFile(uri, metadata))

        uploadedImageResults?.let {
            if (it.task.isSuccessful) return@coroutineScope it.metadata?.name
        }

        null
    }

    /**
     * A null reference returns null without starting any task.
     */
    override suspend fun getDownloadUrl(storageReference: StorageReference?): String? = coroutineScope {
        if (storageReference == null) return@coroutineScope null

        if (storageReference.downloadUrl == null) return@coroutineScope null
        awaitTask(storageReference.downloadUrl)?.toString()
    }
}
