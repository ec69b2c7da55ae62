package com.melvoto.diary.Lastest

import app.billing.verify.HistoryPurchaseVerifier
import app.billing.verify.PurchaseVerifier
import app.billing3.BillingVerifier
import kotlin.jvm.functions.Function2

/**
 * Provides purchase verification backed by the billing verifier.
 */
private object ImageUploaderFactory2 : Function2<vr.a_2, sr.a_2, PurchaseVerifier> {
	/**
	 * The billing verifier comes from scope. NetworkSyncFactory in this package builds
	 * BillingVerifier as a BillingPresenter.
	 */
	override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): PurchaseVerifier = HistoryPurchaseVerifier(
		billingVerifier = scope.f(
			BillingVerifier::class,
			null,
			null
		)
	)
}
