package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.AppAnalytics
import di.DiScope
import diandroid.ScopeHelper
import parameters.DiParameters

/**
 * AppAnalytics is built from the context that ScopeHelper extracts from the scope.
 */
internal val ModelFactory: (DiScope, DiParameters) -> AppAnalytics = { scope, _ ->
    AppAnalytics(ScopeHelper.context(scope))
}
