/*
 * Provides a PagesByDateSource backed by FirebaseDatePagesSource, pulling the FirebaseDatabase and
 * the UserIdProvider out of the current Koin scope by type with no qualifier. Both must already
 * have definitions in the scope, otherwise scope.get cannot resolve them when this factory runs.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import com.google.firebase.database.FirebaseDatabase
import app.database.FirebaseDatePagesSource
import app.database.PagesByDateSource

object DatabaseBackedServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> PagesByDateSource {
    /**
     * FirebaseDatePagesSource takes the FirebaseDatabase instance first and the UserIdProvider second.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PagesByDateSource =
        FirebaseDatePagesSource(
            scope.get(FirebaseDatabase::class, null, null),
            scope.get(UserIdProvider::class, null, null)
        )
}
