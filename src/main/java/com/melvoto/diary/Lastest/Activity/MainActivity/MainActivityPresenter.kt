/*
 * Routes app startup between onboarding, sign-in, a notification-permission page and one of two
 * diary screens, Firestore or Realtime Database. onStart asks the login status. When logged out
 * and online, it resets the app and checks Play Services. Success sets the validate flag and
 * starts a remote-config update, and that update's completion opens onboarding or sign-in. When
 * logged in with the validate flag set, it asks the database switcher once, and the switcher's
 * callback stores the choice and redirects. Three fields carry state between these callbacks:
 * fetchingDatabase, isUserSignedInNow and shownOnBoardingPage.
 */
package com.melvoto.diary.Lastest.Activity.MainActivity

import android.app.Activity
import android.content.Intent

import com.melvoto.diary.Lastest.Activity.OnBoarding.OnBoardingActivity
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorContract
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.AppAnalytics
import app.auth.status.LoginStatus
import app.auth.AuthScreen
import auth.AuthProvider
import app.network.NetworkStatusChecker
import app.mimera.DatabaseSwitcher
import app.config.RemoteConfig
import app.notification.permission.NotificationPageGate
import usermapping.OneSignalUserMapper
import app.reminder.Validatable
import app.reset.AppResetter
import remoteconfig.RemoteConfigUpdater
import analytics.PageEventLogger
import userdata.UserSaver

/**
 * Acts as the listener for login status, Play Services checks, the database switcher and
 * remote-config updates, so each of those collaborators calls back into this presenter.
 */
class MainActivityPresenter(
        val view: MainActivityView,
        private val activity: Activity,
        private val tagsEngine: TagsEngine,
        private val authentication: LoginStatus,
        private val appAnalytics: AppAnalytics,
        private val getProvider: AuthProvider,
        private val googlePlayServicesValidator: GooglePlayServicesValidatorContract,
        private val internetConnectionValidator: NetworkStatusChecker,
        private val authenticationRedirectHelper: AuthScreen,
        private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
        private val databaseSharedPreference: SharedPreferenceStore,
        private val requestToFindUserDatabase: DatabaseSwitcher,
        private val resetAll: AppResetter,
        private val logDeviceInfo: UserSaver,
        private val oneSignalMapUserId: OneSignalUserMapper,
        private val fetchRemoteConfig: RemoteConfigUpdater,
        private val remoteConfigFirebase: RemoteConfig,
        private val firebaseAnalyticsHelper: PageEventLogger,
        private val notificationPage: NotificationPageGate,
        private val automaticRegisteringTags: Validatable
) : LoginStatus.LoginStatusListener, GooglePlayServicesValidatorContract.PlayServicesListener,
        DatabaseSwitcher.DatabaseSwitchListener, RemoteConfigUpdater.UpdateListener {


    interface MainActivityView {
        /**
         * newUser is true only on the first redirect after the database switcher has reported
         * which database the user has.
         */
        fun redirectToFirestore(newUser: Boolean)

        fun redirectToRealtimeDatabase(newUser: Boolean)

        fun noInternetConnection()

        fun failedGooglePlayServices()
        fun redirectToAuthenticationPage()
        fun showNotificationPermissionPage()

    }

    private val TAG = MainActivityPresenter::class.simpleName
    /**
     * Guards against a second findDatabase request while one is pending; only the two switcher
     * callbacks clear it.
     */
    private var fetchingDatabase: Boolean = false
    /**
     * Set to true only in the switcher callbacks and reset to false after every diary redirect, so
     * ordinary reopenings pass false to the view.
     */
    private var isUserSignedInNow: Boolean = false
    /**
     * Lets the sign-in screen know onboarding was just launched; it is passed to showAuth once and
     * then cleared.
     */
    private var shownOnBoardingPage: Boolean = false

    /**
     * Without these registrations none of the override callbacks below would ever be invoked.
     */
    init {
        authentication.setOnListener(this)
        googlePlayServicesValidator.setOnListener(this)
        requestToFindUserDatabase.setOnListener(this)
        fetchRemoteConfig.setOnListener(this)
    }

    /**
     * Clearing the validate flag stops later loggedIn calls from fetching again, and it also
     * triggers the OneSignal mapping and setPasswordManager. The same boolean is stored as the
     * new-database choice and passed to the device-info save, for example true for Firestore.
     */
    private fun completedFetchingDatabase(newDatabase: Boolean) {
        setValidateUserDatabase(false)
        databaseSharedPreference.setNewDatabase(newDatabase)
        logDeviceInfo.save(newDatabase)
        trackLogin()
    }

    /**
     * The flag is set after findDatabase is requested, so a repeated onStart cannot start a second
     * lookup.
     */
    private fun fetchUserDatabase() {
        if (!fetchingDatabase) {
            requestToFindUserDatabase.findDatabase()
            fetchingDatabase = true
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return internetConnectionValidator.isOnline()
    }

    /**
     * On the normal loggedIn path isUserSignedInNow is already false, so the view is told this is
     * not a new user.
     */
    private fun redirectToFirestore() {
        logFirestoreDatabase("open")
        view.redirectToFirestore(isUserSignedInNow)
        isUserSignedInNow = false
    }

    private fun redirectToRealtimeDatabase() {
        logRealtimeDatabase("open")
        view.redirectToRealtimeDatabase(isUserSignedInNow)
        isUserSignedInNow = false
    }

    private fun redirectToShowNotificationPermossionPage() {
        view.showNotificationPermissionPage()
    }

    /**
     * Passing false also maps the OneSignal user id and sets the password manager, while passing
     * true only stores the flag.
     */
    private fun setValidateUserDatabase(validate: Boolean) {
        if (!validate) oneSignalMapUserId.mapUserId()
        if (!validate) authenticationRedirectHelper.setPasswordManager()
        databaseSharedPreference.validateUserDatabase(validate)
    }

    private fun showAuthenticationPage() {
        authenticationRedirectHelper.showAuth(activity, shownOnBoardingPage)
        shownOnBoardingPage = false
    }

    private fun showOnBoardingPage() {
        shownOnBoardingPage = true
        databaseSharedPreference.setShownOnBoardingPage()
        val intent = Intent(activity, OnBoardingActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Login is tracked only when a provider name is available.
     */
    private fun trackLogin() {
        val authProvider = getProvider.getAuthenticationProvider()
        if (authProvider != null) appAnalytics.trackLogin(authProvider)
    }

    private fun validateAutomaticTagsRegistering() {
        automaticRegisteringTags.validate()
    }

    private fun validateMapUserId() {
        oneSignalMapUserId.validateMapUserId()
    }

    /****************************************
     * * Start : RemoteConfigUpdater.UpdateListener
     ****************************************/
    override fun completedFetching() {
        // This runs before the choice below, so it happens on both the onboarding and sign-in
        // paths.
        view.redirectToAuthenticationPage()

        // Onboarding needs the experiment on, onboarding enabled and the page not yet shown. For
        // example, with both config values true but onboarding already shown, control falls
        // through to the sign-in page.
        if (remoteConfigFirebase.isOnBoardingPageExperiement()) {
            firebaseAnalyticsHelper.logPageEvent(activity, "In", "Experiment_OnBoardingPage_Android")
            if (remoteConfigFirebase.isOnBoardingPage() && !getDatabaseSharedPreference.isOnBoardingPageShown()) {
                showOnBoardingPage()
                return
            }
        }
        showAuthenticationPage()
    }
    /****************************************
     * * End : RemoteConfigUpdater.UpdateListener
     ****************************************/


    /****************************************
     * * Start : PlayServicesListener
     ****************************************/
    override fun failedToFindGooglePlayServices() {
        view.failedGooglePlayServices()
    }

    override fun googlePlayServicesIsAvailable() {
        // Setting the flag to true makes the next loggedIn call look up the user's database, and
        // the config update's completion later calls completedFetching.
        setValidateUserDatabase(true)
        fetchRemoteConfig.update()
    }
    /****************************************
     * * End : PlayServicesListener
     ****************************************/


    fun logFirestoreDatabase(event: String) {
        firebaseAnalyticsHelper.logPageEvent(activity, event, "Firestore_DB")
    }

    fun logRealtimeDatabase(event: String) {
        firebaseAnalyticsHelper.logPageEvent(activity, event, "Realtime_DB")
    }


    /****************************************
     * * Start : LoginStatusListener
     ****************************************/
    override fun loggedIn() {
        // While the database still needs checking, a lookup needs the network; otherwise the
        // stored choice decides the screen.
        if (getDatabaseSharedPreference.isValidateUserDatabase()) {
            if (isNetworkAvailable()) {
                fetchUserDatabase()
            } else {
                view.noInternetConnection()
            }
        } else {
            validateMapUserId()
            // The notification page takes priority, and only after that does the stored Firestore
            // flag choose between the two diary screens.
            if (notificationPage.showNotificationPage()) {
                redirectToShowNotificationPermossionPage()
            } else if (getDatabaseSharedPreference.isFirestore()) {
                redirectToFirestore()
            } else {
                redirectToRealtimeDatabase()
            }
        }
    }

    /**
     * The reset runs before Play Services validation; when offline, nothing is reset.
     */
    override fun loggedOut() {
        if (isNetworkAvailable()) {
            resetAll.reset()
            googlePlayServicesValidator.validate(activity)
        } else {
            view.noInternetConnection()
        }
    }
    /****************************************
     * * End : LoginStatusListener
     ****************************************/

    fun onActivityResult() {
        // Re-runs the login check so a returning result screen is routed again.
        onStart()
    }


    fun onDestroy() {
        requestToFindUserDatabase.onDestroy()
    }

    fun onStart() {
        // The answer arrives through loggedIn or loggedOut.
        authentication.isUserLoggedIn()
    }

    /****************************************
     * * Start : DatabaseSwitchListener
     ****************************************/
    override fun redirectToFirestoreFromDatabase() {
        // Only the Firestore path fetches tags. fetchingDatabase is cleared before completion so a
        // later lookup is possible.
        validateAutomaticTagsRegistering()
        tagsEngine.fetchTags()
        fetchingDatabase = false
        completedFetchingDatabase(true)
        logFirestoreDatabase("first_open")
        isUserSignedInNow = true
        // If the notification page is shown instead, isUserSignedInNow stays true, so a later
        // redirectToFirestore from loggedIn still passes true once and then resets it.
        if (!notificationPage.showNotificationPage()) {
            view.redirectToFirestore(isUserSignedInNow)
            isUserSignedInNow = false
        } else {
            redirectToShowNotificationPermossionPage()
        }
    }

    override fun redirectToRealtimeDatabaseFromDatabase() {
        validateAutomaticTagsRegistering()
        fetchingDatabase = false
        completedFetchingDatabase(false)
        logRealtimeDatabase("first_open")
        isUserSignedInNow = true
        // Mirrors the Firestore callback but skips tag fetching and records false as the
        // new-database choice.
        if (!notificationPage.showNotificationPage()) {
            view.redirectToRealtimeDatabase(isUserSignedInNow)
            isUserSignedInNow = false
        } else {
            redirectToShowNotificationPermossionPage()
        }
    }
    /****************************************
     * * End : DatabaseSwitchListener
     ****************************************/
}
