/*
 * Supplies Koin with an AppVersionProvider, built from a constructor that takes no arguments, so
 * this definition needs nothing else from the graph.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: AppVersionProvider
 */
internal object AppVersionProviderFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Model.AppVersionProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Model.AppVersionProvider {
        // Each invoke makes a new instance; whether callers share one depends on how the
        // definition is registered.
        return com.melvoto.diary.Model.AppVersionProvider(

        )
    }
}
