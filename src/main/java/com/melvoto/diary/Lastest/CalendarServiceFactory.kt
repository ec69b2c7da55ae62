package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.calendar.CalendarDatesLoader
import app.calendar.CalendarDatesPresenter
import app.config.RemoteConfig
import datetime.DateTimeChecker
import di.DiScope
import document.fetch.DocumentLoader
import app.firestore3.ReferenceProvider
import parameters.DiParameters

/**
 * Builds a new CalendarDatesPresenter on every call. DiParameters is ignored, and the dependencies
 * are passed positionally in constructor order.
 */
internal val CalendarServiceFactory: (DiScope, DiParameters) -> CalendarDatesLoader = { scope, _ ->
    CalendarDatesPresenter(
        scope.get<RemoteConfig>(),
        scope.get<DateTimeChecker>(),
        scope.get<DocumentLoader>(),
        scope.get<UserIdProvider>(),
        scope.get<ReferenceProvider>(),
    )
}
