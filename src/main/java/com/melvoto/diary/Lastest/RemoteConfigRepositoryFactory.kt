/*
 * Supplies remoteconfig.RemoteConfigUpdater as RemoteConfigUpdaterImpl over the Firebase SDK's
 * FirebaseRemoteConfig.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: remoteconfig.RemoteConfigUpdater
 */
internal object RemoteConfigRepositoryFactory : Function2<Scope, ParametersHolder, remoteconfig.RemoteConfigUpdater> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): remoteconfig.RemoteConfigUpdater {
        // FirebaseRemoteConfig must itself be registered in Koin.
        return remoteconfig.RemoteConfigUpdaterImpl(
            scope.get<com.google.firebase.remoteconfig.FirebaseRemoteConfig>()

        )
    }
}
