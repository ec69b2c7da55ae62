/*
 * Provides HoldNavigator as AppHoldNavigator, handing it the AppAnalytics instance resolved from
 * the scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.AppAnalytics
import org.koin.core.scope.Scope as DiScope
import app.navigation.AppHoldNavigator
import app.navigation.HoldNavigator
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * AppAnalytics needs its own definition in the scope, otherwise this get throws.
 */
internal val WrapperFactory: (DiScope, DiParameters) -> HoldNavigator = { scope, _ ->
    AppHoldNavigator(scope.get<AppAnalytics>())
}
