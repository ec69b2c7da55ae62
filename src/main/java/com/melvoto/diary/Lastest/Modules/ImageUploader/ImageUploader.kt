package com.melvoto.diary.Lastest.Modules.ImageUploader

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom

/**
 * Uploads the images queued in the local image database to storage and records them on their
 * Firestore document.
 */
interface ImageUploader {

    /** The oldest queued image, or null when the queue is empty. */
    fun getFileToUpload(): ImageRoom?

    suspend fun getImagePathTask(): ImageRoom?

    fun getUserId(): String?

    fun removeFilePath(image_path: String)

    suspend fun removeImagePathTask(images_path: String)

    /** Uploads queued images one after another until the queue is drained or an upload fails. */
    suspend fun run()

    /** Handles one queued image; true when the next one should be tried. */
    suspend fun uploadFile(): Boolean
}

/** The name the Koin factories give [ImageUploader]. */
typealias ImageUploadRepository = ImageUploader

/** The name the Koin factories give [ImageUploaderImp]. */
typealias ImageUploadRepositoryImpl = ImageUploaderImp
