package com.melvoto.diary.Lastest

import di.DiScope
import parameters.DiParameters
import app.validation.CalendarMonthValidator

/**
 * The validator has no dependencies; the scope is never consulted.
 */
internal val CalendarMonthValidatorFactory: (DiScope, DiParameters) -> CalendarMonthValidator = { scope, _ ->
    CalendarMonthValidator()
}
