package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import com.google.firebase.database.c_2
import app.database.FirebaseDatePagesSource
import app.database.PagesByDateSource

object DatabaseBackedServiceFactory : (vr.a_2, sr.a_2) -> PagesByDateSource {
    /**
     * FirebaseDatePagesSource takes the c_2 instance first and the UserIdProvider second.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): PagesByDateSource =
        FirebaseDatePagesSource(
            scope.f(c_2::class, null, null),
            scope.f(UserIdProvider::class, null, null)
        )
}
