/*
 * Wraps a Koin lookup of InAppPurchasePresenter in a zero-argument function. Each invoke resolves
 * the presenter from the Koin scope of the given component, using the stored qualifier and
 * parameters, so no lookup happens until the function is called.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class PurchasePresenterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(InAppPurchasePresenter::class, qualifier, parameters)
    }
}
