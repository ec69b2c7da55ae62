/*
 * Koin definition that builds the subscription cache cleaner from three registered collaborators
 * and exposes it only as Clearable.
 */
package com.melvoto.diary.Lastest

import app.cleanup.Clearable
import app.cleanup.SubscriptionCacheCleaner
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.lorvotro.galdemex.GaldeMexRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.subscription2.PremiumInvalidator

/**
 * A stateless object, so it can be passed directly as the definition lambda for Clearable.
 */
internal object ClearableDefinition : (Scope, ParametersHolder) -> Clearable {
    /**
     * Each collaborator is resolved from the scope by type, and caller parameters are ignored; if
     * any of the three is unregistered, Koin throws and no cleaner is built.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Clearable =
        SubscriptionCacheCleaner(
            removeBillingDetailsCache = scope.get<PremiumInvalidator>(),
            databaseSharedPreference = scope.get<SharedPreferenceStore>(),
            galdeMexModule = scope.get<GaldeMexRepository>(),
        )
}
