/*
 * Drains pending tags by calling the uploader until it reports nothing more, with the shared
 * TagsUploadState flag making an overlapping call return at once.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader

/**
 * Imp of [TagsUploadHelper].
 */
class TagsUploadHelperImp(
    private val tagsUploader: TagsUploader
) : TagsUploadHelper {

    override suspend fun uploadTags() {
        // The check and the set happen under one lock on the state instance, so two callers cannot
        // both see false and start.
        synchronized(TagsUploadState.getInstance()) {
            if (TagsUploadState.getInstance().isRunning) {
                return
            }

            TagsUploadState.getInstance().isRunning = true
        }
        try {
            // Keep uploading until the uploader reports nothing more was uploaded
            while (tagsUploader.uploadTags() != false) {
            }
        } finally {
            // Runs even if uploadTags throws, so later calls are not shut out.
            synchronized(TagsUploadState.getInstance()) {
                TagsUploadState.getInstance().isRunning = false
            }
        }
    }
}
