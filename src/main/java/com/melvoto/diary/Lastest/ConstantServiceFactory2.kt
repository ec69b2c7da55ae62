package com.melvoto.diary.Lastest

import kotlin.jvm.functions.Function2
import promotion.PromotionState

/**
 * Provides the shared promotion state object.
 */
private object ConstantServiceFactory2 : Function2<vr.a_2, sr.a_2, PromotionState> {
    /**
     * Returns the PromotionState object itself, so every call yields the same instance.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): PromotionState = PromotionState
}
