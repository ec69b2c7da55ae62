/*
 * Binds TimeConverter to CalendarTimeConverter, which needs no dependencies.
 */
package com.melvoto.diary.Lastest

import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.time.CalendarTimeConverter
import app.time.TimeConverter

/**
 * Each invocation returns a new converter.
 */
internal val TimeConverterFactory: (DiScope, DiParameters) -> TimeConverter = { scope, _ ->
    CalendarTimeConverter()
}
