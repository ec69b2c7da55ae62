/*
 * Builds the RealtimeDiaryRepository binding as a RealtimeDiaryRepositoryImp over the scope's
 * FirebaseDatabase. This factory and DatabaseBackedServiceFactory both pull FirebaseDatabase from
 * the scope by type with no qualifier, so they receive whatever definition the scope resolves for
 * that type.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepository
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepositoryImp
import com.google.firebase.database.FirebaseDatabase

object NodeExistsFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> RealtimeDiaryRepository {
    /**
     * RealtimeDiaryRepositoryImp takes a single FirebaseDatabase dependency. RealtimeImageFactory asks for this
     * same interface type.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): RealtimeDiaryRepository =
        RealtimeDiaryRepositoryImp(
            scope.get(FirebaseDatabase::class, null, null)
        )
}
