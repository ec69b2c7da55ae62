package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.KeyValueStore
import app.subscription2.PremiumInvalidator
import app.subscription2.PremiumInvalidatorImpl

/**
 * Builds the premium invalidator over the [KeyValueStore], binding it to the
 * [PremiumInvalidator] abstraction.
 */
internal object PremiumInvalidatorDefinition : (Scope, ParametersHolder) -> PremiumInvalidator {
    /**
     * Builds a new invalidator on every lookup, each over the KeyValueStore the container supplies
     * at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PremiumInvalidator =
        PremiumInvalidatorImpl(scope.get<KeyValueStore>())
}
