/*
 * Supplies a CalendarMonthValidator that needs nothing from the scope or the parameters.
 */
package com.melvoto.diary.Lastest

import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.validation.CalendarMonthValidator

/**
 * Each invocation creates a new validator.
 */
internal val CalendarMonthValidatorFactory: (DiScope, DiParameters) -> CalendarMonthValidator = { scope, _ ->
    CalendarMonthValidator()
}
