/*
 * Builds CalendarDaysAppDatabase by calling its invoke operator with the Android context
 * registered in Koin. Resolution fails if Koin was started without an Android context.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysAppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI factory for the calendar-days database.
 */
internal object CalendarDaysDatabaseFactory : Function2<Scope, ParametersHolder, CalendarDaysAppDatabase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalendarDaysAppDatabase {
        return CalendarDaysAppDatabase.invoke(scope.androidContext())
    }
}
