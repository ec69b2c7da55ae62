/*
 * Creates the WorkScheduler as a WorkSchedulerImpl that receives the scope's NotAnonymousChecker.
 */
package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters
import upload.work.WorkScheduler
import upload.work.WorkSchedulerImpl

/**
 * Resolution fails if no NotAnonymousChecker is registered in the scope.
 */
internal val WorkSchedulerFactory: (DiScope, DiParameters) -> WorkScheduler = { scope, _ ->
    WorkSchedulerImpl(scope.get<NotAnonymousChecker>())
}
