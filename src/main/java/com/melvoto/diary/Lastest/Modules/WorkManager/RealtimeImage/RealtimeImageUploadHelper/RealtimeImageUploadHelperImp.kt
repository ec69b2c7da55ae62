/*
 * Starts the realtime image upload only for a non-anonymous user, and only when the shared
 * UploadJobState flag shows no upload already running.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Job.Storage.UploadJobState
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploader

/**
 * Imp of [RealtimeImageUploadHelper].
 */
class RealtimeImageUploadHelperImp(
    private val validateUserNotAnnonymous: NotAnonymousChecker,
    private val realtimeImageUploader: RealtimeImageUploader
) : RealtimeImageUploadHelper {

    private val TAG = RealtimeImageUploadHelperImp::class.simpleName

    override suspend fun uploadImage() {
        if (validateUserNotAnnonymous.notAnnonymous()) {
            if (!UploadJobState.getInstance().isRunning) {
                // Set before run() so that a call arriving while the upload is in progress finds
                // the flag set and does nothing.
                UploadJobState.getInstance().isRunning = true
                realtimeImageUploader.run()
                // Clears the flag so the next call can start another upload.
                UploadJobState.getInstance().isRunning = false
            }
        }
    }
}
