/*
 * Koin definition function that builds HistoryPurchaseVerifier, passing the scope's
 * BillingVerifier as validateBillingToken.
 */
package com.melvoto.diary.Lastest

import app.billing.verify.HistoryPurchaseVerifier
import app.billing.verify.PurchaseVerifier
import app.billing3.BillingVerifier

/**
 * Provides purchase verification backed by the billing verifier.
 */
internal object ImageUploaderFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PurchaseVerifier> {
	/**
	 * The default BillingVerifier definition is resolved on every call, and the parameters are not
	 * read.
	 */
	override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): PurchaseVerifier = HistoryPurchaseVerifier(
		validateBillingToken = scope.get(
			BillingVerifier::class,
			null,
			null
		)
	)
}
