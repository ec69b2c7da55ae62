/*
 * Koin definition that builds the storage wrapper from one dependency taken from the scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageImp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Firebase Storage wrapped behind the [StorageApi] interface.
 */
internal object StorageApiDefinition : (Scope, ParametersHolder) -> StorageApi {
    /**
     * The argument's type is inferred from StorageImp's constructor, and a missing registration
     * for that type makes this lookup throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageApi =
        StorageImp(scope.get())
}
