package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: RemoteConfig
 */
internal object FirebaseModelFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Model.Firebase.RemoteConfig> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Model.Firebase.RemoteConfig {
        // Yields com.melvoto.diary.Model.Firebase.RemoteConfig, a different key from the
        // app.config.RemoteConfig other factories request.
        return com.melvoto.diary.Model.Firebase.RemoteConfig()
    }
}
