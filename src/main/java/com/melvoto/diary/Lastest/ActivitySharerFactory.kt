/*
 * Builds the share.ActivitySharer that Koin hands out, as an ActivitySharerImpl wrapped around the
 * app.config.RemoteConfig resolved from the same scope.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: ActivitySharer
 */
internal object ActivitySharerFactory : Function2<Scope, ParametersHolder, share.ActivitySharer> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): share.ActivitySharer {
        // Resolution fails if no app.config.RemoteConfig definition is reachable from this scope.
        return share.ActivitySharerImpl(
            scope.get<app.config.RemoteConfig>()

        )
    }
}
