package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalServiceImpl
import com.melvoto.diary.Model.AppPreferences
import app.config.RemoteConfig

object OneSignalServiceFactory : (vr.a_2, sr.a_2) -> OneSignalAddTags {
    /**
     * OneSignalServiceImpl takes GetDatabaseSharedPreference, AppPreferences and RemoteConfig in
     * that order. UserPremiumCheckerImpl also takes AppPreferences, and ThrowbackRepositoryImpl
     * also takes RemoteConfig.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): OneSignalAddTags =
        OneSignalServiceImpl(
            scope.f(GetDatabaseSharedPreference::class, null, null),
            scope.f(AppPreferences::class, null, null),
            scope.f(RemoteConfig::class, null, null)
        )
}
