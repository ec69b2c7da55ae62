/*
 * Builds the GetEntriesFromQuery service as a GetEntriesFromQueryImp, combining remote config, the
 * database shared-preference reader and the entries API, all three taken from the Koin scope.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQueryImp
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEntriesFromQueryFactory : (Scope, ParametersHolder) -> GetEntriesFromQuery{
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEntriesFromQuery {
        // remoteConfigFirebase is looked up by the general RemoteConfig type, so whichever
        // RemoteConfig definition the scope holds is the one used here.
        return GetEntriesFromQueryImp(
                remoteConfigFirebase=scope.get<RemoteConfig>(),
                getDatabaseSharedPreference=scope.get<GetDatabaseSharedPreference>(),
                getEntries=scope.get<GetEntriesApi>()
        )
    }
}
