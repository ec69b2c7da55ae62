/*
 * A WorkManager coroutine worker that builds the image-upload chain on each run and hands control
 * to the helper's uploadImage. The helper gets an anonymity checker built on FirebaseAuth and a
 * RealtimeImageUploaderImp. That uploader is wired with Firebase storage, a user-id provider, the
 * local image database and a realtime diary repository.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepositoryImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper.RealtimeImageUploadHelperImp
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import app.anonymity.NotAnonymousCheckerImpl
import app.auth3.FirebaseAnonymityChecker
import app.auth3.FirebaseUserIdProvider
import kotlinx.coroutines.coroutineScope

class RealtimeImageUploadWorkManager(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    private val TAG = RealtimeImageUploadWorkManager::class.simpleName

    /**
     * Dependencies are built fresh inside every doWork call rather than held as fields.
     * Result.success() is returned once uploadImage comes back, whatever it did, while an
     * exception thrown by uploadImage leaves doWork instead.
     */
    override suspend fun doWork(): Result = coroutineScope {

        val storageImp = StorageImp(FirebaseStorage.getInstance())

        val realtimeImageUpload = RealtimeImageUploadHelperImp(
            NotAnonymousCheckerImpl(FirebaseAnonymityChecker(FirebaseAuth.getInstance())),
            RealtimeImageUploaderImp(
                storageImp,
                FirebaseUserIdProvider(FirebaseAuth.getInstance()),
                LocalImageDatabase(applicationContext),
                RealtimeDiaryRepositoryImp(FirebaseDatabase.getInstance())
            )
        )

        realtimeImageUpload.uploadImage()

        return@coroutineScope Result.success()
    }
}
