/*
 * Background WorkManager job that assembles the image upload chain and runs one upload pass.
 * doWork opens the local image database and wraps Firestore, Firebase Storage and a
 * document-existence check into an uploader. It then hands that uploader to a helper along with a
 * check, built on FirebaseAuth, of whether the current user is anonymous, and calls uploadImage.
 * Every object is created fresh on each run; the Firebase instances come from their singletons.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.anonymity.NotAnonymousCheckerImpl
import app.auth3.FirebaseAnonymityChecker
import app.firestore3.FirestoreReferences
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExistsImp
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageImp
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploaderImp
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper.ImageUploadHelperImpl
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.coroutineScope

class ImageUploadWorkManager(
    context: Context,
    workerParams: WorkerParameters,
) :
    CoroutineWorker(context, workerParams) {
    private val TAG = ImageUploadWorkManager::class.qualifiedName

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        val imageDatabase = ImageAppDatabase.invoke(applicationContext)
        val firestore = FirestoreReferences(FirebaseFirestore.getInstance())
        val storage = StorageImp(FirebaseStorage.getInstance())
        val isDocumentExists = IsDocumentExistsImp()

        val imageUploader = ImageUploaderImp(
            appDatabase = imageDatabase,
            datastoreReference = firestore,
            storage = storage,
            isDocumentExists = isDocumentExists
        )

        val firebaseAnonymityChecker = FirebaseAnonymityChecker(
            auth = FirebaseAuth.getInstance()
        )

        val notAnonymousChecker = NotAnonymousCheckerImpl(
            isAnnonymous = firebaseAnonymityChecker
        )

        val imageUploadHelper = ImageUploadHelperImpl(
            notAnonymousChecker = notAnonymousChecker,
            imageUploadRepository = imageUploader
        )

        // doWork suspends here until the upload pass returns.
        imageUploadHelper.uploadImage()

        // Success is reported whatever the upload pass did, so WorkManager never schedules a retry
        // from this result.
        ListenableWorker.Result.success()
    }
}
