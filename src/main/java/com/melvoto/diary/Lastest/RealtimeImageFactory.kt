package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepository
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploader
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploaderImp
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase

object RealtimeImageFactory : (vr.a_2, sr.a_2) -> RealtimeImageUploader {
    /**
     * There are four positional inputs: StorageApi, UserIdProvider, LocalImageDatabase and
     * RealtimeDiaryRepository. The last two are the types that LocalDiaryDatabaseFactory and
     * NodeExistsFactory return.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): RealtimeImageUploader =
        RealtimeImageUploaderImp(
            scope.f(StorageApi::class, null, null),
            scope.f(UserIdProvider::class, null, null),
            scope.f(LocalImageDatabase::class, null, null),
            scope.f(RealtimeDiaryRepository::class, null, null)
        )
}
