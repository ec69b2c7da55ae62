/*
 * Maps app.navigation2.TagNavigator to TagsFragmentNavigator, built with no arguments and
 * resolving nothing.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: TagNavigator
 */
internal object TagNavigatorFactory : Function2<Scope, ParametersHolder, app.navigation2.TagNavigator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): app.navigation2.TagNavigator {
        // Parameters go unused.
        return app.navigation2.TagsFragmentNavigator(

        )
    }
}
