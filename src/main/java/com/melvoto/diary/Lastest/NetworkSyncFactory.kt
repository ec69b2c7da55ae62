/*
 * Koin definition function that builds BillingPresenter as the BillingVerifier. It feeds it remote
 * configuration, a token provider, the network request client, a billing date validator and a
 * billing details saver, all resolved from the same scope.
 */
package com.melvoto.diary.Lastest

import app.auth2.TokenProvider
import app.billingdetails.BillingDetailsSaver
import app.billing3.BillingVerifier
import app.billing4.BillingDateValidator
import app.billing3.BillingPresenter
import app.config.RemoteConfig
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest

/**
 * Provides the billing verifier.
 */
internal object NetworkSyncFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BillingVerifier> {
    /**
     * The five lookups run in argument order, RemoteConfig first and BillingDetailsSaver last. If
     * any has no default definition, Koin throws and the later lookups never happen.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): BillingVerifier = BillingPresenter(
        remoteConfigFirebase = scope.get(
            RemoteConfig::class,
            null,
            null
        ),
        getAuthToken = scope.get(
            TokenProvider::class,
            null,
            null
        ),
        networkRequest = scope.get(
            NetworkRequest::class,
            null,
            null
        ),
        validateDateBilling = scope.get(
            BillingDateValidator::class,
            null,
            null
        ),
        saveBillingDetails = scope.get(
            BillingDetailsSaver::class,
            null,
            null
        )
    )
}
