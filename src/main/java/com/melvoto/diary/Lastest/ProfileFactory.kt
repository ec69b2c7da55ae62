package com.melvoto.diary.Lastest

import app.billing4.BillingDateValidator
import app.billing4.BillingDateValidatorImpl

/**
 * BillingDateValidatorImpl depends on one value, looked up from the scope by type.
 */
internal object ProfileFactory : (vr.a_2, sr.a_2) -> BillingDateValidator {
    override fun invoke(scope: vr.a_2, parameters: sr.a_2) = BillingDateValidatorImpl(
        scope.get()
    )
}
