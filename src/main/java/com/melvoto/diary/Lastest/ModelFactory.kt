package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.AppAnalytics
import org.koin.core.scope.Scope as DiScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * AppAnalytics is built from the scope's androidContext().
 */
internal val ModelFactory: (DiScope, DiParameters) -> AppAnalytics = { scope, _ ->
    AppAnalytics(scope.androidContext())
}
