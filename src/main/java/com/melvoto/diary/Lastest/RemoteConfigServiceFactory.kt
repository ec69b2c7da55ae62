package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.config.RemoteConfigImpl

object RemoteConfigServiceFactory : (vr.a_2, sr.a_2) -> RemoteConfig {
    /**
     * ThreeSourceServiceFactory and OneSignalServiceFactory both take RemoteConfig.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): RemoteConfig =
        RemoteConfigImpl(
            scope.f(com.google.firebase.remoteconfig.a_2::class, null, null)
        )
}
