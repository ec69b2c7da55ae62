/*
 * Each DateFormatter injection gets a new DateFormatterImpl, which has no dependencies.
 */
package com.melvoto.diary.Lastest

import dateformat.DateFormatter
import dateformat.DateFormatterImpl
import org.koin.dsl.ModuleDeclaration

val calendarDefinition: ModuleDeclaration = {
    factory<DateFormatter> { DateFormatterImpl() }
}
