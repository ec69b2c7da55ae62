package com.melvoto.diary.Lastest

import app.auth2.TokenProvider
import app.billing.details.BillingDetailsSaver
import app.billing3.BillingVerifier
import app.billing4.BillingDateValidator
import app.billing3.BillingPresenter
import app.config.RemoteConfig
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import kotlin.jvm.functions.Function2

/**
 * Provides the billing verifier.
 */
private object NetworkSyncFactory : Function2<vr.a_2, sr.a_2, BillingVerifier> {
    /**
     * Builds a BillingPresenter from five dependencies fetched in the order written. If any lookup
     * throws, the later ones are not requested. ImageUploaderFactory2 passes a BillingVerifier
     * from scope into HistoryPurchaseVerifier.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): BillingVerifier = BillingPresenter(
        remoteConfig = scope.f(
            RemoteConfig::class,
            null,
            null
        ),
        tokenProvider = scope.f(
            TokenProvider::class,
            null,
            null
        ),
        networkRequest = scope.f(
            NetworkRequest::class,
            null,
            null
        ),
        billingDateValidator = scope.f(
            BillingDateValidator::class,
            null,
            null
        ),
        billingDetailsSaver = scope.f(
            BillingDetailsSaver::class,
            null,
            null
        )
    )
}
