/*
 * Registers DateFormatterImpl as the app.date.DateFormatter, built with no arguments and resolving
 * nothing from the scope.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: app.date.DateFormatter
 */
internal object DateFormatterFactory : Function2<Scope, ParametersHolder, app.date.DateFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): app.date.DateFormatter {
        // The ParametersHolder is ignored, so injection parameters have no effect.
        return app.date.DateFormatterImpl(

        )
    }
}
