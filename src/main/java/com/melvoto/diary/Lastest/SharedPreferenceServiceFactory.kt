/*
 * Builds the OneSignalUserMapper as OneSignalUserMapperImpl, combining the UserIdProvider with two
 * preference stores, SharedPreferenceStore and GetDatabaseSharedPreference, in that argument
 * order. OneSignalServiceFactory also injects GetDatabaseSharedPreference, so both factories
 * receive the scope's definition for that type.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import usermapping.OneSignalUserMapper
import usermapping.OneSignalUserMapperImpl

object SharedPreferenceServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> OneSignalUserMapper {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): OneSignalUserMapper =
        OneSignalUserMapperImpl(
            scope.get(UserIdProvider::class, null, null),
            scope.get(SharedPreferenceStore::class, null, null),
            scope.get(GetDatabaseSharedPreference::class, null, null)
        )
}
