/*
 * Gives Koin the SharedPreferenceStore binding, backed by a DatabaseSharedPreference built from
 * the application context rather than from any other resolved dependency.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: SharedPreferenceStore
 */
internal object DatabaseSharedPreferenceFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore {
        // androidApplication() works only if Koin was started with an Android context, and
        // otherwise throws. GetEntries, GetDocuments and the reminder validator all request this
        // store.
        return com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference(
            scope.androidApplication()

        )
    }
}
