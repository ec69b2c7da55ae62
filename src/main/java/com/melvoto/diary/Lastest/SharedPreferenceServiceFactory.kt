package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import usermapping.OneSignalUserMapper
import usermapping.OneSignalUserMapperImpl

object SharedPreferenceServiceFactory : (vr.a_2, sr.a_2) -> OneSignalUserMapper {
    /**
     * OneSignalUserMapperImpl takes the user id provider, SharedPreferenceStore and
     * GetDatabaseSharedPreference in that order, matching its constructor. Callers see only
     * OneSignalUserMapper.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): OneSignalUserMapper =
        OneSignalUserMapperImpl(
            scope.f(UserIdProvider::class, null, null),
            scope.f(SharedPreferenceStore::class, null, null),
            scope.f(GetDatabaseSharedPreference::class, null, null)
        )
}
