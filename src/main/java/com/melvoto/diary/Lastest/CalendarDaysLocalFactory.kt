/*
 * Builds a ProcessLocalDatabaseCalendar for Koin by resolving a CalendarDaysAppDatabase from the
 * calling scope and passing it to the constructor. The parameters holder is never read, so
 * parameters supplied at the call site have no effect.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessLocalDatabaseCalendar

object CalendarDaysLocalFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ProcessLocalDatabaseCalendar {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ProcessLocalDatabaseCalendar =
        ProcessLocalDatabaseCalendar(scope.get(CalendarDaysAppDatabase::class, null, null))
}
