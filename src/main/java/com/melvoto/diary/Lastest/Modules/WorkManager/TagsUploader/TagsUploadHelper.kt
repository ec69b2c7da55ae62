package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader

/**
 * Helper which uploads the tags in sequential order.
 */
interface TagsUploadHelper {
    /**
     * Returns once nothing more is uploaded, or at once if already running.
     */
    suspend fun uploadTags()
}
