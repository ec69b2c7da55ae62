package com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper

/**
 * Helper which uploads the queued Firestore images.
 */
interface ImageUploadHelper {
    /**
     * Implementations may skip the upload entirely; callers get no result either way.
     */
    suspend fun uploadImage()
}
