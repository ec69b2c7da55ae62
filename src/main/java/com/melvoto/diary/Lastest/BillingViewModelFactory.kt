package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import org.koin.core.scope.Scope as DiScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.subscription2.PremiumInvalidator
import app.billing2.BillingRefresher
import app.billing2.PremiumBillingManager
import purchases.PurchaseValidator
import billing.BillingVerifier as SubscriptionStatusChecker

/**
 * Silences the long-parameter-list check for this constructor call. Named arguments keep the
 * wiring explicit. billingVerifier receives a SubscriptionStatusChecker, and context comes from
 * the scope's androidContext() rather than scope.get.
 */
@Suppress("LongParameterList")
internal val BillingViewModelFactory: (DiScope, DiParameters) -> BillingRefresher = { scope, _ ->
    PremiumBillingManager(
        context = scope.androidContext(),
        billingVerifier = scope.get<SubscriptionStatusChecker>(),
        purchaseValidator = scope.get<PurchaseValidator>(),
        inAppBilling = scope.get<InAppBilling>(),
        premiumInvalidator = scope.get<PremiumInvalidator>(),
        store = scope.get<SharedPreferenceStore>(),
    )
}
