package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: app.subscription.SubscriptionVerifier
 */
internal object SubscriptionVerifierFactory : Function2<Scope, ParametersHolder, app.subscription.SubscriptionVerifier> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): app.subscription.SubscriptionVerifier {
        // Six positional arguments; ReferenceProvider and DocumentLoader are the same types
        // ProcessGaldeMexFactory resolves, so both share whatever lifetime their definitions
        // give them.
        return app.subscription.SubscriptionVerifierImpl(
            scope.get<app.auth3.UserIdProvider>(),
            scope.get<app.billing4.BillingDateValidator>(),
            scope.get<app.billingdetails.BillingDetailsSaver>(),
            scope.get<app.firestore3.ReferenceProvider>(),
            scope.get<document.fetch.DocumentLoader>(),
            scope.get<com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore>()

        )
    }
}
