/*
 * Assembles the MainActivityPresenter from two caller-supplied parameters and a long list of
 * scoped services for login, analytics, Play services and network checks, database preferences,
 * remote config, reset, user mapping and notification gating. The object holds no state and only
 * forwards values. The view and the Activity come from the ParametersHolder, everything else comes
 * from Koin lookups, and each invoke produces a new presenter. Because it implements
 * Function2<Scope, ParametersHolder, T>, it fits Koin's definition shape directly.
 */
package com.melvoto.diary.Lastest

import analytics.PageEventLogger
import android.app.Activity
import auth.AuthProvider
import app.auth.AuthScreen
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityPresenter
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityPresenter.MainActivityView
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorContract
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.AppAnalytics
import app.config.RemoteConfig
import app.mimera.DatabaseSwitcher
import app.auth.status.LoginStatus
import app.network.NetworkStatusChecker
import app.notification.permission.NotificationPageGate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reminder.Validatable
import remoteconfig.RemoteConfigUpdater
import app.reset.AppResetter
import userdata.UserSaver
import usermapping.OneSignalUserMapper

/**
 * RemoteConfig here is the app.config type, the same one OnBoardingFactory uses, while
 * TemplateCreateFactory asks for a different RemoteConfig from com.melvoto.diary.Model.Firebase.
 */
internal object MainActivityFactory :
        Function2<Scope, ParametersHolder, MainActivityPresenter> {
    /**
     * Callers must pass the MainActivityView at index 0 and the Activity at index 1, because
     * elementAt reads by position. A missing or swapped parameter fails when the presenter is
     * built, not later.
     */
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): MainActivityPresenter {
      // Eighteen scope lookups run in sequence, and the first undeclared type aborts the whole
      // construction. Some argument names differ from their types, such as internetConnectionValidator for
      // NetworkStatusChecker and automaticRegisteringTags for Validatable.
      return MainActivityPresenter(
              view = parameters.elementAt<MainActivityView>(0, MainActivityView::class),
              activity = parameters.elementAt<Activity>(1, Activity::class),
              tagsEngine = scope.get<TagsEngine>(),
              authentication = scope.get<LoginStatus>(),
              appAnalytics = scope.get<AppAnalytics>(),
              getProvider = scope.get<AuthProvider>(),
              googlePlayServicesValidator = scope.get<GooglePlayServicesValidatorContract>(),
              internetConnectionValidator = scope.get<NetworkStatusChecker>(),
              authenticationRedirectHelper = scope.get<AuthScreen>(),
              getDatabaseSharedPreference = scope.get<GetDatabaseSharedPreference>(),
              databaseSharedPreference = scope.get<SharedPreferenceStore>(),
              requestToFindUserDatabase = scope.get<DatabaseSwitcher>(),
              resetAll = scope.get<AppResetter>(),
              logDeviceInfo = scope.get<UserSaver>(),
              oneSignalMapUserId = scope.get<OneSignalUserMapper>(),
              fetchRemoteConfig = scope.get<RemoteConfigUpdater>(),
              remoteConfigFirebase = scope.get<RemoteConfig>(),
              firebaseAnalyticsHelper = scope.get<PageEventLogger>(),
              notificationPage = scope.get<NotificationPageGate>(),
              automaticRegisteringTags = scope.get<Validatable>()
      )
    }
}
