/*
 * Provides AnalyticsRequester as AppAnalyticsRequest, combining an anonymity checker, a token
 * request, remote config, promotion state and a context value provider resolved from the scope.
 */
package com.melvoto.diary.Lastest

import app.analytics.AnalyticsRequester
import app.analytics.AppAnalyticsRequest
import app.auth3.AnonymityChecker
import app.config.RemoteConfig
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters
import promotion.PromotionState
import app.provider.ContextValueProvider
import app.tokenrequest.TokenRequest

/**
 * If any of the five is unregistered, scope.get throws and no requester is built.
 */
internal val AnalyticsRequesterFactory: (DiScope, DiParameters) -> AnalyticsRequester = { scope, _ ->
    AppAnalyticsRequest(
        scope.get<AnonymityChecker>(),
        scope.get<TokenRequest>(),
        scope.get<RemoteConfig>(),
        scope.get<PromotionState>(),
        scope.get<ContextValueProvider>(),
    )
}
