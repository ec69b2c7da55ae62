package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase

object CalendarDaysRepositoryFactory : (vr.a_2, sr.a_2) -> ProcessCalendarDaysDatabase {
    /**
     * CalendarDaysLocalFactory also takes CalendarDaysAppDatabase, but wraps it in a different
     * processor class.
     */
    override fun invoke(scope: vr.a_2, params: sr.a_2): ProcessCalendarDaysDatabase =
        ProcessCalendarDaysDatabase(scope.f(CalendarDaysAppDatabase::class, null, null))
}
