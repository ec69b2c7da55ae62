package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TwoStageRate

internal object TwoStageRateDefinition : (Scope, ParametersHolder) -> TwoStageRate {
    /**
     * Each lookup calls TwoStageRate.with the application context. Caller parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TwoStageRate =
        TwoStageRate.with(scope.androidApplication())
}
