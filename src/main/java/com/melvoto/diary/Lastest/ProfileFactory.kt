/*
 * Creates the BillingDateValidator as BillingDateValidatorImpl, passing one dependency that Koin
 * resolves from the scope by its parameter type.
 */
package com.melvoto.diary.Lastest

import app.billing4.BillingDateValidator
import app.billing4.BillingDateValidatorImpl

internal object ProfileFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> BillingDateValidator {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder) = BillingDateValidatorImpl(
        scope.get()
    )
}
