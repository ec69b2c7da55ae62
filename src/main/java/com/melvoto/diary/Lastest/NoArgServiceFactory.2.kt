/*
 * Creates a NoArgService with no dependencies, and every invocation builds a separate instance.
 */
package com.melvoto.diary.Lastest

import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters
import service.NoArgService

internal val NoArgServiceFactory: (DiScope, DiParameters) -> NoArgService = { scope, _ ->
    NoArgService()
}
