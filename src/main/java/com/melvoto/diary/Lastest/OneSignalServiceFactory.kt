/*
 * Assembles the OneSignalAddTags implementation, OneSignalServiceImpl, from three scope
 * dependencies: GetDatabaseSharedPreference, AppPreferences and RemoteConfig, passed in that
 * order.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalServiceImpl
import com.melvoto.diary.Model.AppPreferences
import app.config.RemoteConfig

object OneSignalServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> OneSignalAddTags {
    /**
     * RemoteConfig is the same interface type that RemoteConfigServiceFactory returns; the lookup
     * goes through whatever definition the scope holds for it.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): OneSignalAddTags =
        OneSignalServiceImpl(
            scope.get(GetDatabaseSharedPreference::class, null, null),
            scope.get(AppPreferences::class, null, null),
            scope.get(RemoteConfig::class, null, null)
        )
}
