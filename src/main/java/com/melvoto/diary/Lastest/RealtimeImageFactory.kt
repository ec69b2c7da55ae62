/*
 * Builds the RealtimeImageUploader from four collaborators resolved from the scope: StorageApi,
 * UserIdProvider, LocalImageDatabase and RealtimeDiaryRepository. It has the most dependencies of
 * these factories, and resolving it fails if any one of the four types has no definition in the
 * scope.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepository
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploader
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploaderImp
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase

object RealtimeImageFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> RealtimeImageUploader {
    /**
     * The argument order must match the RealtimeImageUploaderImp constructor: storage, user id
     * provider, local image database, then realtime repository.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): RealtimeImageUploader =
        RealtimeImageUploaderImp(
            scope.get(StorageApi::class, null, null),
            scope.get(UserIdProvider::class, null, null),
            scope.get(LocalImageDatabase::class, null, null),
            scope.get(RealtimeDiaryRepository::class, null, null)
        )
}
