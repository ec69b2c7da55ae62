/*
 * Wraps the FirebaseRemoteConfig instance resolved from the scope in RemoteConfigImpl and returns
 * it as the RemoteConfig interface, which OneSignalServiceFactory and ThreeSourceServiceFactory
 * both request.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.config.RemoteConfigImpl

object RemoteConfigServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> RemoteConfig {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): RemoteConfig =
        RemoteConfigImpl(
            scope.get(com.google.firebase.remoteconfig.FirebaseRemoteConfig::class, null, null)
        )
}
