/*
 * Builds the GetEntriesApi from five dependencies taken from the scope: remote config, date-time
 * checking, the local preference store, the anonymity check and network status.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: GetEntriesApi
 */
internal object GetEntriesFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi {
        // Arguments are positional in GetEntriesImp's constructor order. Every get runs at
        // construction, so one missing definition makes the whole GetEntriesApi resolution fail.
        return com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesImp(
            scope.get<app.config.RemoteConfig>(),
            scope.get<datetime.DateTimeChecker>(),
            scope.get<com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore>(),
            scope.get<app.anonymity.NotAnonymousChecker>(),
            scope.get<app.network.NetworkStatusChecker>()

        )
    }
}
