package com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Job.Storage.UploadJobState
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadRepository

/**
 * Imp of [ImageUploadHelper].
 */
class ImageUploadHelperImpl(
    private val notAnonymousChecker: NotAnonymousChecker,
    private val imageUploadRepository: ImageUploadRepository
) : ImageUploadHelper {

    override suspend fun uploadImage() {
        // Anonymous users never upload. The shared UploadJobState flag stops a second call from
        // starting while a run is in progress.
        if (notAnonymousChecker.notAnnonymous() && !UploadJobState.getInstance().isRunning) {
            UploadJobState.getInstance().isRunning = true
            try {
                imageUploadRepository.run()
            } finally {
                UploadJobState.getInstance().isRunning = false
            }
        }
    }
}
