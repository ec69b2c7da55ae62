/*
 * Builds the userdata.UserSaver as a FirebaseUserSaver from the application context, the app
 * version, the user id source and the entry handler.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: userdata.UserSaver
 */
internal object UserSaverFactory : Function2<Scope, ParametersHolder, userdata.UserSaver> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): userdata.UserSaver {
        // androidApplication() needs Koin started with an Android context. AppVersionProvider
        // comes from AppVersionProviderFactory.
        return userdata.FirebaseUserSaver(
            scope.androidApplication(),
            scope.get<com.melvoto.diary.Model.AppVersionProvider>(),
            scope.get<app.auth3.UserIdProvider>(),
            scope.get<app.entry.UserEntryHandler>()

        )
    }
}
