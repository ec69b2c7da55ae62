/*
 * Koin definition that answers each lookup of the result-handler abstraction with the no-argument
 * implementation.
 */
package com.melvoto.diary.Lastest

import app.activityresult.ActivityResultHandler
import app.activityresult.ActivityResultHandlerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds [ActivityResultHandlerImpl] to the [ActivityResultHandler] abstraction.
 */
internal object ActivityResultHandlerDefinition : (Scope, ParametersHolder) -> ActivityResultHandler {
    /**
     * Neither the scope nor the caller parameters are read, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityResultHandler =
        ActivityResultHandlerImpl()
}
