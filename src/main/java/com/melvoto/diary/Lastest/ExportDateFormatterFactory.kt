package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: export.ExportDateFormatter
 */
internal object ExportDateFormatterFactory : Function2<Scope, ParametersHolder, export.ExportDateFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): export.ExportDateFormatter {
        // Same class as the declared type, built with no dependencies each time this is invoked.
        return export.ExportDateFormatter(

        )
    }
}
