/*
 * Builds a new MainActivityPresenter on each invoke from the in-app update and app preference
 * dependencies in the Koin scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.ui.Activity.MainActivity.MainActivityPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainActivityFactory2 : Function2<Scope, ParametersHolder, MainActivityPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): MainActivityPresenter {
        // No view or definition parameter is used, so the presenter can be resolved without
        // arguments.
        return MainActivityPresenter(
            inAppUpdates = scope.get(InAppUpdates::class),
            sharedPreference = scope.get(AppPreferences::class),
        )
    }
}
