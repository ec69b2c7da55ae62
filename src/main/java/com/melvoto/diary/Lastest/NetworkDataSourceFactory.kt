package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkDataSourceFactory : Function2<Scope, ParametersHolder, app.search.SearchEngine> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.search.SearchEngine {
        // Remote config is resolved before the other two dependencies.
        val remoteConfig = scope.get<app.config.RemoteConfig>()
        // networkRequest and getIdToken infer their lookup type from the constructor, so
        // changing those parameter types changes what is resolved.
        return app.search.SearchEngineImpl(
            remoteConfigFirebase = remoteConfig,
            networkRequest = scope.get(),
            getIdToken = scope.get()
        )
    }
}
