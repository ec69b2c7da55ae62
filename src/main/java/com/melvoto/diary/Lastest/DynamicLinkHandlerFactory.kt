/*
 * Supplies a DynamicLinkHandlerImpl, which takes no constructor arguments.
 */
package com.melvoto.diary.Lastest

import org.koin.core.scope.Scope as DiScope
import app.dynamiclink.DynamicLinkHandler
import app.dynamiclink.DynamicLinkHandlerImpl
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * Each invocation returns a new handler, independent of scope and parameters.
 */
internal val DynamicLinkHandlerFactory: (DiScope, DiParameters) -> DynamicLinkHandler = { scope, _ ->
    DynamicLinkHandlerImpl()
}
