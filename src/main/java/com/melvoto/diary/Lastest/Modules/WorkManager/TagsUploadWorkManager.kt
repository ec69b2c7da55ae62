/*
 * Background worker that uploads tags. Each run builds its dependency graph by hand from Firebase
 * singletons and the application context. It then runs TagsUploadHelperImp over a TagsUploaderImp.
 * One TagsEngine is created first and handed to both the tag creator and the uploader. The result
 * is success once uploadTags returns.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.anonymity.NotAnonymousCheckerImpl
import app.auth3.FirebaseAnonymityChecker
import app.auth3.FirebaseUserIdProvider
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.GetDocument.GetDocumentImp
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExistsImp
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelperImp
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploaderImp
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequestImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.config.RemoteConfigImpl
import app.firestore3.FirestoreReferences
import kotlinx.coroutines.coroutineScope
import app.network.SyncManagerImpl
import app.tags.TagsCreatorImpl
import tags.TagsLoader
import app.auth.token.FirebaseIdTokenFetcher
import app.tokenrequest.TokenRequestPresenter

class TagsUploadWorkManager(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    private val TAG = TagsUploadWorkManager::class.simpleName

    override suspend fun doWork(): Result {
        // coroutineScope keeps doWork suspended until every child coroutine started inside
        // uploadTags has finished, so success is not returned early.
        return coroutineScope {
            // get the firebase auth module
            val firebaseAuth = FirebaseAuth.getInstance()
            val firebaseAnonymityChecker = FirebaseAnonymityChecker(firebaseAuth)
            // The anonymity check over FirebaseAuth is passed to GetDocumentImp together with
            // remote config and the sync manager. It is the only auth value GetDocumentImp
            // receives here.
            val auth = NotAnonymousCheckerImpl(firebaseAnonymityChecker)
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val remoteConfigImpl = RemoteConfigImpl(remoteConfig)
            val syncManager = SyncManagerImpl(applicationContext)

            val getDocument =
                GetDocumentImp(remoteConfigImpl, auth, syncManager)

            // This single tagsEngine is shared by tagsCreator and tagsUploaderImp below. Building
            // a second one would give them separate instances, depending on what getInstance
            // returns.
            val tagsEngine: TagsEngine =
                TagsEngine.getInstance(
                    TagsLoader(
                        getDocument,
                        FirebaseUserIdProvider(
                            firebaseAuth,
                        ),
                        FirestoreReferences(
                            FirebaseFirestore.getInstance(),
                        ),
                    ),
                    TagsNameProcessor(
                        TagsAppDatabase.invoke(applicationContext),
                    ),
                )

            // The tag creator sends its requests through TokenRequestPresenter, which is given a
            // Firebase ID-token fetcher and NetworkRequestImpl. It writes results through its own
            // ProcessWriteTagsLocalDatabase.
            val tagsCreator =
                TagsCreatorImpl(
                    networkRequestWithIdToken =
                        TokenRequestPresenter(
                            FirebaseIdTokenFetcher(
                                FirebaseAuth.getInstance(),
                            ),
                            NetworkRequestImpl(applicationContext),
                        ),
                    remoteConfigFirebase =
                        RemoteConfigImpl(
                            FirebaseRemoteConfig.getInstance(),
                        ),
                    tagsEngine = tagsEngine,
                    processWriteTagsLocalDatabase =
                        ProcessWriteTagsLocalDatabase(
                            TagsAppDatabase.invoke(applicationContext),
                        ),
                )

            // TagsAppDatabase.invoke is called once per consumer in this method. Whether these
            // calls yield one shared database object is decided by that factory.
            val tagsUploaderImp =
                TagsUploaderImp(
                    context = applicationContext,
                    appDatabase = TagsAppDatabase.invoke(applicationContext),
                    datastoreReference =
                        FirestoreReferences(
                            firestore = FirebaseFirestore.getInstance(),
                        ),
                    isDocumentExists = IsDocumentExistsImp(),
                    tagsEngine = tagsEngine,
                    createNewTagsRestApi = tagsCreator,
                )

            // call this to run flows behind upload tags
            TagsUploadHelperImp(tagsUploaderImp).uploadTags()
            // doWork never returns retry or failure itself. If uploadTags throws, the exception
            // leaves doWork instead of reaching this line.
            Result.success()
        }
    }
}
