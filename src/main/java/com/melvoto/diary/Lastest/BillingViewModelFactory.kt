package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import di.DiScope
import diandroid.ScopeHelper
import parameters.DiParameters
import app.subscription2.PremiumInvalidator
import app.billing2.BillingRefresher
import app.billing2.PremiumBillingManager
import purchases.PurchaseValidator
import subscription.SubscriptionStatusChecker

/**
 * Silences the long-parameter-list check for this constructor call. Named arguments keep the
 * wiring explicit. billingVerifier receives a SubscriptionStatusChecker, and context comes from
 * ScopeHelper rather than scope.get.
 */
@Suppress("LongParameterList")
internal val BillingViewModelFactory: (DiScope, DiParameters) -> BillingRefresher = { scope, _ ->
    PremiumBillingManager(
        context = ScopeHelper.context(scope),
        billingVerifier = scope.get<SubscriptionStatusChecker>(),
        purchaseValidator = scope.get<PurchaseValidator>(),
        inAppBilling = scope.get<InAppBilling>(),
        premiumInvalidator = scope.get<PremiumInvalidator>(),
        store = scope.get<SharedPreferenceStore>(),
    )
}
