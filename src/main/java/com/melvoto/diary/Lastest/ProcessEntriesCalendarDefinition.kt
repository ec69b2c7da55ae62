/*
 * Each CalendarEntriesProcess request builds a new ProcessEntriesCalendarImp, resolving ten
 * constructor arguments from the Koin graph.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar.CalendarEntriesProcess
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar.ProcessEntriesCalendarImp
import org.koin.dsl.ModuleDeclaration

val processEntriesCalendarDefinition: ModuleDeclaration = {
    factory<CalendarEntriesProcess> {
        // Each get() takes its type from the matching constructor parameter, so adding or removing
        // a parameter means adding or removing a get() here.
        ProcessEntriesCalendarImp(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
