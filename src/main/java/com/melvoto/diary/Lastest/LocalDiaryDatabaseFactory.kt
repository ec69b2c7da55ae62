/*
 * Creates a LocalImageDatabase from the Android Context held by the Koin container.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidContext
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase

object LocalDiaryDatabaseFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> LocalImageDatabase {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): LocalImageDatabase {
        // androidContext() only succeeds when the container was started with an Android context;
        // otherwise this lookup fails.
        val context = scope.androidContext()
        return LocalImageDatabase(context)
    }
}
