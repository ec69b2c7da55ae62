package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pk.i_2

internal object TwoStageRateDefinition : (Scope, ParametersHolder) -> i_2 {
    /**
     * Each lookup calls i_2.z with the application context. Caller parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): i_2 =
        i_2.z(scope.androidApplication())
}
