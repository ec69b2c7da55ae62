/*
 * Provides ContextValueProvider as a ContextValueProviderImpl built with no arguments, so creating
 * it needs nothing from the scope or the Koin parameters.
 */
package com.melvoto.diary.Lastest

import app.provider.ContextValueProvider
import app.provider.ContextValueProviderImpl

internal object SimpleServiceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ContextValueProvider {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = ContextValueProviderImpl()
}
