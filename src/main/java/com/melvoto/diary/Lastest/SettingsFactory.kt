/*
 * Provides BillingDetailsSaver by wrapping a single dependency, resolved from the scope Koin
 * passes in, in BillingDetailsSaverImpl; creation fails if that dependency's type has no
 * definition.
 */
package com.melvoto.diary.Lastest

import app.billingdetails.BillingDetailsSaver
import billingdetails.BillingDetailsSaverImpl

internal object SettingsFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BillingDetailsSaver {
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): BillingDetailsSaver {
        // One scope lookup, typed by the BillingDetailsSaverImpl parameter it fills.
        return BillingDetailsSaverImpl(
            scope.get()
        )
    }
}
