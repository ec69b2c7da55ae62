/*
 * Supplies the NotAnonymousChecker used by GetEntries and GaldeMex processing, wrapping the
 * app.auth3.AnonymityChecker resolved from scope.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: app.anonymity.NotAnonymousChecker
 */
internal object NotAnonymousCheckerFactory : Function2<Scope, ParametersHolder, app.anonymity.NotAnonymousChecker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): app.anonymity.NotAnonymousChecker {
        // Fails if no AnonymityChecker definition is reachable.
        return app.anonymity.NotAnonymousCheckerImpl(
            scope.get<app.auth3.AnonymityChecker>()

        )
    }
}
