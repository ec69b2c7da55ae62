package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper

/**
 * interface for helper which uploads realtime images to firebase RealTime Db.
 */
interface RealtimeImageUploadHelper {
    /**
     * Implementations may skip the upload entirely; callers get no result either way.
     */
    suspend fun uploadImage()
}
