package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepository
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepositoryImp
import com.google.firebase.database.c_2

object NodeExistsFactory : (vr.a_2, sr.a_2) -> RealtimeDiaryRepository {
    /**
     * RealtimeDiaryRepositoryImp takes a single c_2 dependency. RealtimeImageFactory asks for this
     * same interface type.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): RealtimeDiaryRepository =
        RealtimeDiaryRepositoryImp(
            scope.f(c_2::class, null, null)
        )
}
