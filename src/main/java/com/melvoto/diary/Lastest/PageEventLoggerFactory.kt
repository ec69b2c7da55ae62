/*
 * Gives Koin FirebasePageEventLogger as the analytics.PageEventLogger. It takes no constructor
 * arguments, so it needs no other definitions.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: analytics.PageEventLogger
 */
internal object PageEventLoggerFactory : Function2<Scope, ParametersHolder, analytics.PageEventLogger> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): analytics.PageEventLogger {
        // Parameters are ignored.
        return analytics.FirebasePageEventLogger(

        )
    }
}
