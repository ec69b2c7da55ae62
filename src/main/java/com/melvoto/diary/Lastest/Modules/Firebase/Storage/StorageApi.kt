/*
 * Declares the image storage operations: build a per-user path and upload metadata, upload a local
 * file, and resolve a download URL.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Storage

import android.net.Uri
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference

interface StorageApi {
    suspend fun getDownloadUrl(storageReference: StorageReference?): String?
    fun imageStorageRef(user: String, document: String): StorageReference
    fun getImageMetadata(id: String): StorageMetadata
    suspend fun uploadImage(reference: StorageReference, metadata: StorageMetadata?, uri: Uri): String?
}
