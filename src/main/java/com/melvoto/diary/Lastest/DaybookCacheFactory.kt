/*
 * Yields the InAppMessageAnalytics implementation, built from a token request and remote config
 * resolved in the scope.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import org.koin.core.scope.Scope as DiScope
import inappanalytics.InAppMessageAnalytics
import inapp.InAppMessageAnalyticsImpl
import org.koin.core.parameter.ParametersHolder as DiParameters
import app.tokenrequest.TokenRequest

/**
 * The scope's TokenRequest comes first, matching the constructor's positional order.
 */
internal val DaybookCacheFactory: (DiScope, DiParameters) -> InAppMessageAnalytics = { scope, _ ->
    InAppMessageAnalyticsImpl(
        scope.get<TokenRequest>(),
        scope.get<RemoteConfig>(),
    )
}
