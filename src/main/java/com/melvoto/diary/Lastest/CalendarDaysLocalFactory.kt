package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessLocalDatabaseCalendar

object CalendarDaysLocalFactory : (vr.a_2, sr.a_2) -> ProcessLocalDatabaseCalendar {
    /**
     * CalendarDaysRepositoryFactory hands the same CalendarDaysAppDatabase type to
     * ProcessCalendarDaysDatabase.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): ProcessLocalDatabaseCalendar =
        ProcessLocalDatabaseCalendar(scope.f(CalendarDaysAppDatabase::class, null, null))
}
