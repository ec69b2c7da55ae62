/*
 * Creates the CalendarDatesLoader as a CalendarDatesPresenter wired to remote config, a date-time
 * checker, a document loader, the user id provider and a reference provider, all taken from the
 * scope.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.calendar.CalendarDatesLoader
import app.calendar.CalendarDatesPresenter
import app.config.RemoteConfig
import datetime.DateTimeChecker
import org.koin.core.scope.Scope as DiScope
import document.fetch.DocumentLoader
import app.firestore3.ReferenceProvider
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * Parameters are ignored, and the positional arguments follow the presenter's constructor order.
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
