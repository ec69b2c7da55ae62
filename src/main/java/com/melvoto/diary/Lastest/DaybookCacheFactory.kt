package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import di.DiScope
import inapp.InAppMessageAnalytics
import inapp.InAppMessageAnalyticsImpl
import parameters.DiParameters
import app.tokenrequest.TokenRequest

/**
 * Builds InAppMessageAnalyticsImpl as InAppMessageAnalytics; it needs only a TokenRequest and
 * RemoteConfig.
 */
internal val DaybookCacheFactory: (DiScope, DiParameters) -> InAppMessageAnalytics = { scope, _ ->
    InAppMessageAnalyticsImpl(
        scope.get<TokenRequest>(),
        scope.get<RemoteConfig>(),
    )
}
