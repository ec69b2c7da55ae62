/*
 * Provides the InAppUpdates service, combining a Play Core AppUpdateManager for the application
 * with the app.config.RemoteConfig in scope.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: InAppUpdates
 */
internal object InAppUpdatesFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates {
        // The AppUpdateManager is created inline from the application context rather than fetched
        // with scope.get, so it cannot be swapped or shared through a Koin definition.
        // androidApplication() needs Koin started with a context.
        return com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdatesImpl(
            com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(scope.androidApplication()),
            scope.get<app.config.RemoteConfig>()

        )
    }
}
