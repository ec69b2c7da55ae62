/*
 * Builds a ProcessCalendarDaysDatabase from the CalendarDaysAppDatabase resolved in the calling
 * scope, the same dependency CalendarDaysLocalFactory uses. Parameters passed at the call site are
 * ignored.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase

object CalendarDaysRepositoryFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ProcessCalendarDaysDatabase {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ProcessCalendarDaysDatabase =
        ProcessCalendarDaysDatabase(scope.get(CalendarDaysAppDatabase::class, null, null))
}
