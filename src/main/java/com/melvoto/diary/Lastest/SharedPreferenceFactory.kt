/*
 * Supplies DateTimeSource as a CalendarDateTime built around one scope lookup, whose requested
 * type is inferred from CalendarDateTime's constructor parameter.
 */
package com.melvoto.diary.Lastest

import app.datetime.CalendarDateTime
import app.datetime.DateTimeSource

internal object SharedPreferenceFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> DateTimeSource {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): DateTimeSource {
        return CalendarDateTime(
            scope.get()
        )
    }
}
