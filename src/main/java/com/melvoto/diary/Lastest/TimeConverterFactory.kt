package com.melvoto.diary.Lastest

import di.DiScope
import parameters.DiParameters
import app.time.CalendarTimeConverter
import app.time.TimeConverter

/**
 * CalendarTimeConverter takes no dependencies; a new one is created per call.
 */
internal val TimeConverterFactory: (DiScope, DiParameters) -> TimeConverter = { scope, _ ->
    CalendarTimeConverter()
}
