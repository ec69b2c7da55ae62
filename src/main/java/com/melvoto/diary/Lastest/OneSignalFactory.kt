/*
 * Builds a DatabaseSwitchPresenter, returned as a DatabaseSwitcher, from the OneSignal tag-removal
 * and tag-adding helpers, remote config, an ID-token fetcher, a network request client, a
 * time-zone provider, app preferences and a premium-status checker. Each dependency is a separate
 * scope lookup, so the presenter can be created only when every one of these types is registered.
 */
package com.melvoto.diary.Lastest

import app.mimera.DatabaseSwitchPresenter
import app.mimera.DatabaseSwitcher
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Model.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no fields, so its single instance can serve every resolution without sharing
 * any state between calls.
 */
internal object OneSignalFactory : (Scope, ParametersHolder) -> DatabaseSwitcher {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseSwitcher {
        // getIdToken receives an IdTokenFetcher; the explicit type argument selects that
        // definition rather than TokenRequest. Eight lookups run in the written order.
        return DatabaseSwitchPresenter(
            removeOneSignalRemoveTags=scope.get<OneSignalRemoveTags>(),
            oneSignalAddTags=scope.get<OneSignalAddTags>(),
            remoteConfigFirebase=scope.get<app.config.RemoteConfig>(),
            getIdToken=scope.get<app.auth.token.IdTokenFetcher>(),
            networkRequest=scope.get<NetworkRequest>(),
            getTimeZone=scope.get<app.timezone.TimeZoneProvider>(),
            sharedPreferences=scope.get<AppPreferences>(),
            isUserPremiumAlreadyFromDatabase=scope.get<app.premium.UserPremiumChecker>())
    }

}
