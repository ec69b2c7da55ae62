/*
 * Maps date.pattern.DatePatterns to DefaultDatePatterns, built with no arguments and needing no
 * other definitions.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: date.pattern.DatePatterns
 */
internal object DatePatternsFactory : Function2<Scope, ParametersHolder, date.pattern.DatePatterns> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): date.pattern.DatePatterns {
        // A new DefaultDatePatterns is built on each invoke.
        return date.pattern.DefaultDatePatterns(

        )
    }
}
