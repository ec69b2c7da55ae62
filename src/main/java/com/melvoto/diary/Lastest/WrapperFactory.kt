package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.AppAnalytics
import di.DiScope
import app.navigation.AppHoldNavigator
import app.navigation.HoldNavigator
import parameters.DiParameters

/**
 * AppHoldNavigator depends on AppAnalytics, the type ModelFactory builds.
 */
internal val WrapperFactory: (DiScope, DiParameters) -> HoldNavigator = { scope, _ ->
    AppHoldNavigator(scope.get<AppAnalytics>())
}
