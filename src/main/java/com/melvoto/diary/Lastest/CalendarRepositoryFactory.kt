/*
 * Provides the BillingVerifier contract by building a SubscriptionVerifier from four
 * scope-resolved dependencies: EvleNex, a billing date validator, a premium invalidator and the
 * shared-preference store.
 */
package com.melvoto.diary.Lastest

import billing.BillingVerifier
import billing.SubscriptionVerifier
import app.billing4.BillingDateValidator
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import org.koin.core.scope.Scope as DiScope
import app.evlenex.EvleNex
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.subscription2.PremiumInvalidator

/**
 * Every scope.get here needs a registered definition, or Koin fails the whole resolution.
 */
internal val CalendarRepositoryFactory: (DiScope, DiParameters) -> BillingVerifier = { scope, _ ->
    SubscriptionVerifier(
        scope.get<EvleNex>(),
        scope.get<BillingDateValidator>(),
        scope.get<PremiumInvalidator>(),
        scope.get<SharedPreferenceStore>(),
    )
}
