/*
 * Creates the PurchaseValidator implementation from a billing-details saver, a billing date
 * validator, the user id provider, a reference provider and a document loader, all resolved from
 * the scope.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import app.billing4.BillingDateValidator
import app.billingdetails.BillingDetailsSaver
import org.koin.core.scope.Scope as DiScope
import document.fetch.DocumentLoader
import app.firestore3.ReferenceProvider
import org.koin.core.parameter.ParametersHolder as DiParameters
import purchases.PurchaseValidator
import purchases.PurchaseValidatorImpl

/**
 * Parameters are ignored, so every caller receives a validator wired only from scope definitions.
 */
internal val SubscriptionRepositoryFactory: (DiScope, DiParameters) -> PurchaseValidator = { scope, _ ->
    PurchaseValidatorImpl(
        scope.get<BillingDetailsSaver>(),
        scope.get<BillingDateValidator>(),
        scope.get<UserIdProvider>(),
        scope.get<ReferenceProvider>(),
        scope.get<DocumentLoader>(),
    )
}
