/*
 * Supplies dateformat.ExportDateFormatter as the concrete class itself, not through a separate
 * interface, built with no arguments.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: dateformat.ExportDateFormatter
 */
internal object ExportDateFormatterFactory : Function2<Scope, ParametersHolder, dateformat.ExportDateFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): dateformat.ExportDateFormatter {
        // Parameters are unused.
        return dateformat.ExportDateFormatter(

        )
    }
}
