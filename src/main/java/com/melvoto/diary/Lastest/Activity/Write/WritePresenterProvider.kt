/*
 * Function object that resolves WriteActivityPresenter from the Koin scope of the supplied
 * component each time it is invoked. It forwards the optional qualifier and lazy parameter factory
 * and returns the result as Any.
 */
package com.melvoto.diary.Lastest.Activity.Write

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class WritePresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get<Any>(
            WriteActivityPresenter::class,
            this@WritePresenterProvider.qualifier,
            this@WritePresenterProvider.parameters
        )
    }
}
