/*
 * Creates HomeEntriesProcessorImpl for Koin from nine scope lookups, each resolving the type of
 * the constructor parameter it fills, so every one needs a definition.
 */
package com.melvoto.diary.Lastest

import home.entries.HomeEntriesProcessor
import home.entries.HomeEntriesProcessorImpl

internal object DaybookFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> HomeEntriesProcessor {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ) = HomeEntriesProcessorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
