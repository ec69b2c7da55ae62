/*
 * Builds the calendar-days presenter on demand: the lambda ignores its parameters and resolves a
 * dates loader, a month validator and a local calendar cache from the scope.
 */
package com.melvoto.diary.Lastest

import app.calendar.CalendarDatesLoader
import app.calendar2.CalendarDaysContract
import app.calendar2.CalendarDaysPresenter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessLocalDatabaseCalendar
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.validation.CalendarMonthValidator

/**
 * The arguments are positional, so their order must match the CalendarDaysPresenter constructor.
 */
internal val CalendarDaysFactory: (DiScope, DiParameters) -> CalendarDaysContract = { scope, _ ->
    CalendarDaysPresenter(
        scope.get<CalendarDatesLoader>(),
        scope.get<CalendarMonthValidator>(),
        scope.get<ProcessLocalDatabaseCalendar>(),
    )
}
