package com.melvoto.diary.Lastest

import billingdetails.BillingDetailsSaver
import billingdetails.BillingDetailsSaverImpl

internal object SettingsFactory : (vr.a_2, sr.a_2) -> BillingDetailsSaver {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ): BillingDetailsSaver {
        // Two scope lookups, typed by the BillingDetailsSaverImpl parameters they fill.
        return BillingDetailsSaverImpl(
            scope.get(),
            scope.get()
        )
    }
}
