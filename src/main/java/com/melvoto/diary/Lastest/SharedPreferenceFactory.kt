package com.melvoto.diary.Lastest

import app.datetime.CalendarDateTime
import app.datetime.DateTimeSource

internal object SharedPreferenceFactory : (vr.a_2, sr.a_2) -> DateTimeSource {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ): DateTimeSource {
        // Declared return type hides CalendarDateTime behind the DateTimeSource interface.
        return CalendarDateTime(
            scope.get()
        )
    }
}
