/*
 * Koin definition function that hands out the PromotionState value.
 */
package com.melvoto.diary.Lastest

import promotion.PromotionState

/**
 * Provides the shared promotion state object.
 */
internal object ConstantServiceFactory2 : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PromotionState> {
    /**
     * The value named PromotionState is returned as is, so every call yields that same reference.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): PromotionState = PromotionState
}
