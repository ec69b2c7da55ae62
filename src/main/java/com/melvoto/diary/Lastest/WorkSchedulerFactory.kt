package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import di.DiScope
import parameters.DiParameters
import upload.work.WorkScheduler
import upload.work.WorkSchedulerImpl

/**
 * The scheduler receives NotAnonymousChecker, the only dependency it takes.
 */
internal val WorkSchedulerFactory: (DiScope, DiParameters) -> WorkScheduler = { scope, _ ->
    WorkSchedulerImpl(scope.get<NotAnonymousChecker>())
}
