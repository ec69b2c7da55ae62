/*
 * Builds a new SettingsPresenter on each invoke from seven Koin scope dependencies: OneSignal tag
 * adding and removing, remote config, biometric checking, a shared-preference getter and store,
 * and push permission handling. The parameter holder is never read.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import app.config.RemoteConfig
import app.notifications.permission.PushPermission
import com.melvoto.diary.ui.Fragment.SettingsActivityFragment.SettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import security.biometric.BiometricChecker

object SettingsActivityFragmentFactory : Function2<Scope, ParametersHolder, SettingsPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): SettingsPresenter {
        // Shared preferences arrive through two types, GetDatabaseSharedPreference as
        // getDatabaseSharedPreference and SharedPreferenceStore as saveSharedPreference.
        // RemoteConfig here is the app.config type, not the legacy Model.Firebase one.
        return SettingsPresenter(
            oneSignalRemoveTags = scope.get(OneSignalRemoveTags::class),
            oneSignalAddTags = scope.get(OneSignalAddTags::class),
            remoteConfigFirebase = scope.get(RemoteConfig::class),
            checkBiometric = scope.get(BiometricChecker::class),
            getDatabaseSharedPreference = scope.get(GetDatabaseSharedPreference::class),
            saveSharedPreference = scope.get(SharedPreferenceStore::class),
            notificationOneSignalHelper = scope.get(PushPermission::class)
        )
    }
}
