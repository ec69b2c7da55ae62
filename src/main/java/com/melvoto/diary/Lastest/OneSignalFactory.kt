package com.melvoto.diary.Lastest

import app.mimera.DatabaseSwitchPresenter
import app.mimera.DatabaseSwitcher
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Model.AppPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OneSignalFactory : (Scope, ParametersHolder) -> DatabaseSwitcher {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DatabaseSwitcher {
        // tokenRequest receives an IdTokenFetcher; the explicit type argument selects that
        // definition rather than TokenRequest. Eight lookups run in the written order.
        return DatabaseSwitchPresenter(
            oneSignalRemoveTags=scope.get<OneSignalRemoveTags>(),
            onesignalAddTags=scope.get<OneSignalAddTags>(),
            remoteConfig=scope.get<app.config.RemoteConfig>(),
            tokenRequest=scope.get<app.auth.token.IdTokenFetcher>(),
            networkRequest=scope.get<NetworkRequest>(),
            timeZoneProvider=scope.get<app.timezone.TimeZoneProvider>(),
            appPreferences=scope.get<AppPreferences>(),
            userPremiumChecker=scope.get<app.premium.UserPremiumChecker>())
    }

}
