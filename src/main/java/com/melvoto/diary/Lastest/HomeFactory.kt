/*
 * Wires the home screen presenter from the view handed in at resolution time and thirteen
 * collaborators taken from the scope. These cover navigation, rating, in-app updates, preferences,
 * remote config, dynamic links, local data clearing, shared-preference storage, email
 * verification, login and anonymity status, and device language. The object is stateless, so every
 * invoke yields a fresh HomePresenter. Whether the collaborators are shared between presenters
 * depends on how each one is defined in the container.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import app.auth.emailverification.EmailVerification
import app.auth.status.LoginStatus
import app.auth3.AnonymityChecker
import app.dynamiclink.DynamicLinkHandler
import app.navigation.HoldNavigator
import com.melvoto.diary.Lastest.Activity.HOME.HomePresenter
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Model.AppPreferences
import language.DeviceLanguage
import logout.LocalDataCleaner
import rating.TwoStageRate
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object HomeFactory : Function2<DiScope, DiParameters, HomePresenter> {

    /**
     * Index 0 of the parameter holder must hold a HomePresenter.HomeView, which the caller
     * supplies when it asks for the presenter. The fourteen arguments after it are matched to the
     * constructor by position.
     */
    override fun invoke(factory: DiScope, params: DiParameters): HomePresenter = HomePresenter(
        params.elementAt<HomePresenter.HomeView>(0, HomePresenter.HomeView::class),
        factory.get(HoldNavigator::class),
        factory.get(TwoStageRate::class),
        factory.get(InAppUpdates::class),
        factory.get(AppPreferences::class),
        factory.get(RemoteConfig::class),
        factory.get(DynamicLinkHandler::class),
        factory.get(LocalDataCleaner::class),
        factory.get(SharedPreferenceStore::class),
        factory.get(GetDatabaseSharedPreference::class),
        factory.get(EmailVerification::class),
        factory.get(LoginStatus::class),
        factory.get(AnonymityChecker::class),
        factory.get(DeviceLanguage::class),
    )
}
