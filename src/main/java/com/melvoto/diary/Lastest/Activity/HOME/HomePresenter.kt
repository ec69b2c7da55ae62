/*
 * Coordinates the home screen by turning login, email-verification, dynamic-link and in-app-update
 * events, plus incoming intents, into calls on HomeView. The constructor registers the presenter
 * as listener on four collaborators, so their results come back through the overridden callbacks
 * and not as return values. Remote config flags and shared-preference values decide which premium,
 * guide and banner screens may open. The hosting activity must forward its lifecycle calls and
 * activity results so that in-app updates and the rating prompt are started and released in order.
 */
package com.melvoto.diary.Lastest.Activity.HOME

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melvoto.diary.AppRating.AppRateManager
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Model.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config.RemoteConfig
import app.navigation.HoldNavigator
import app.settings.SubscriptionHoldState
import app.dynamiclink.DynamicLinkHandler
import app.auth.emailverification.EmailVerification
import app.auth.status.LoginStatus
import app.auth3.AnonymityChecker
import language.DeviceLanguage
import logout.LocalDataCleaner
import rating.TwoStageRate

// presenter for the home page
class HomePresenter(
    private val view: HomePresenter.HomeView,
    private val openSubscriptionHoldActivity: HoldNavigator,
    private val twoStageRate: TwoStageRate,
    private val inAppUpdates: InAppUpdates,
    private val sharedPreference: AppPreferences,
    private val remoteConfigFirebase: RemoteConfig,
    private val firebaseDynamicLinksProcess: DynamicLinkHandler,
    private val clearAllDatabase: LocalDataCleaner,
    private val databaseSharedPreference: SharedPreferenceStore,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val emailVerified: EmailVerification,
    private val authentication: LoginStatus, // check if the user is logged in
    private val isAnnonymous: AnonymityChecker,
    private val deviceDetails: DeviceLanguage
) : LoginStatus.LoginStatusListener,
    EmailVerification.Listener,
    DynamicLinkHandler.DynamicLinkListener,
    InAppUpdates.InAppUpdateListener {

    private val TAG = HomePresenter::class.simpleName

    /**
     * Created only by oneTimeFunctionCallsAfterLogin and kept so onDestroy can remove its
     * listener; it stays null if that call never ran or its constructor threw.
     */
    private var appstoreRating: AppRateManager? = null // popup to ask for rating

    /**
     * Intent extra key that holds the optional quote for a new entry from the ADD_ENTRY action.
     */
    private val ACTION_ADD_ENTRY_QUOTE = "com.melvoto.diary.ADD_ENTRY.QUOTE"
    private val ACTION_PREMIUM_SUBSCRIPTION_MESSAGE =
        "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE"
    private val ACTION_PREMIUM_SUBSCRIPTION_OFFER =
        "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER"
    private val ACTION_THROWBACK =
        "com.melvoto.diary.THROWBACK"

    // connect the view with the presenter
    interface HomeView {
        fun failedGooglePlayServices()
        fun showToast(msg: String) // show toast message
        fun noInternetConnection() // when there is no internet

        fun firstOpen() // first time opening the app
        fun showLoginPage() // show login page
        fun createNewEntry(message: String?) // create a new entry
        fun startPremiumActivity(message: String?, offer: Boolean?, route: String)
        fun redirectEmailVerificationPage(redirect: Boolean)
        fun emailVerified()
        fun emailNotVerified()
        fun loggedIn()
        fun showUpdateIconInAppUpdates()
        fun removeUpdateIconInAppUpdates()
        fun openEntry(entryId: String)

        fun startExportActivity(link: String)
        fun setAnnonymous(annonymous_: Boolean)

        fun openThrowbackPage(date: String)

        fun validateBottomBanner()

        fun showCalendarTab()
        fun userPremiumFromDatabase()
        fun showGuideTab()
        fun openGuideId(id: String, index: Int?)
    }

    /**
     * Registration happens in init, so the collaborators can call back as soon as the presenter
     * exists, before checkAuthentication is called.
     */
    init {
        // login status
        authentication.setOnListener(this)
        emailVerified.setOnListener(this)
        firebaseDynamicLinksProcess.setOnListener(this)
        inAppUpdates.setOnListener(this)
    }

    fun checkAuthentication() {
        // check if user is logged in
        authentication.isUserLoggedIn()
    }

    /**
     * Anonymous users skip the email check entirely; only non-anonymous users start it, and its
     * answer arrives later through emailVerified or emailNotVerified.
     */
    override fun loggedIn() {
        view.loggedIn()
        if (isUserAnnonymous()) {
            view.setAnnonymous(true)
        } else {
            view.setAnnonymous(false)
            emailVerified.isVerified(false)
        }
    }

    override fun emailVerified() {
        view?.emailVerified()
    }

    override fun emailNotVerified() {
        view?.emailNotVerified()
        // The page is shown once: a stored true suppresses it, while false or null both count as
        // not seen.
        if (getDatabaseSharedPreference.isUserSeenVerificationPage() != true) {
            view?.redirectEmailVerificationPage(true)
        }
    }

    override fun loggedOut() {
        clearDatabases()
        // Clearing the seen flag makes the verification page appear again after the next
        // non-anonymous login.
        databaseSharedPreference.setSeenEmailVerification(false)
        view.showLoginPage()
    }

    private fun clearDatabases() {
        clearAllDatabase.clearAll()
    }

    private fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // functions called after successful login
    fun oneTimeFunctionCallsAfterLogin(context: Context) {
        // Failures are only reported to Crashlytics, so a broken rating prompt cannot stop the
        // home screen.
        try {
            appstoreRating = AppRateManager(context)
            appstoreRating?.checkAppRateIfMeetCondition()
        } catch (e: Exception) {
            logException(e)
        }
    }

    // app started
    fun onCreate(activity: Activity) {
        inAppUpdates.checkIsUpdateAvailable(
            activity
        )
    }

    fun onDestroy() {
        try {
            appstoreRating?.let {
                it.removeListener()
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    fun onResume(activity: Activity) {
        inAppUpdates.onResume(
            activity
        )
    }

    fun requestAppUpdateNow(activity: Activity) {
        inAppUpdates.requestUpdateNow(
            activity
        )
    }

    fun incrementRateEvent() {
        try {
            twoStageRate.incrementEvent()
        } catch (e: Exception) {
            logException(e)
        }
    }

    private fun openThrowbackDate(date: String) {
        view.openThrowbackPage(date)
    }

    /**
     * Each known action is matched in order and the first match wins; any other action goes to the
     * dynamic link handler.
     */
    fun checkDeepLink(activity: Activity, intent: Intent) {
        if (intent.action != "") {
            if (intent.action == "com.melvoto.diary.TODAY") {
                incrementRateEvent()
                view.showCalendarTab()
            } else if (intent.action == "com.melvoto.diary.ADD_ENTRY") {
                incrementRateEvent()
                view?.createNewEntry(intent.getStringExtra(ACTION_ADD_ENTRY_QUOTE))
            } else if (intent.action == "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION") {
                // While the subscription hold state is available, the premium page is not opened
                // from this action.
                if (!SubscriptionHoldState.isAvailable()) {
                    view.firstOpen()
                    view?.startPremiumActivity(
                        intent.getStringExtra(ACTION_PREMIUM_SUBSCRIPTION_MESSAGE),
                        intent.getBooleanExtra(ACTION_PREMIUM_SUBSCRIPTION_OFFER, false),
                        "DEEPLINK"
                    )
                }
            } else if (intent.action == "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN") {
                // firstOpen runs for this action even when the hold state or the seen flag
                // prevents the premium page.
                view.firstOpen()
                if (!SubscriptionHoldState.isAvailable()) {
                    if (!sharedPreference.isPremiumPageSeen()) {
                        showPremiumPage()
                    }
                }
            } else if (intent.action == "com.melvoto.diary.GUIDE.DAYBOOK_CHECK_IN") {
                intent.getStringExtra("url")?.let { url ->
                    val index: Int = intent.getIntExtra("index", -1)
                    if (index != -1) {
                        parseGuidedId(url, index)
                    } else {
                        parseGuidedId(url)
                    }
                }
            } else if (intent.action == "com.melvoto.diary.GUIDE") {
                intent.getStringExtra("url")?.let { url ->
                    parseGuidedId(url)
                }
            } else if (intent.action == ACTION_THROWBACK) {
                intent.getStringExtra("dt")?.let {
                    openThrowbackDate(it)
                }
            } else {
                // Repeats the outer test; for an action that matched none of the known names, this
                // counts a rate event and hands the intent to the dynamic link handler, whose
                // answer returns through firebaseDynamicLinkResponse.
                if (intent.action != "") {
                    incrementRateEvent()
                    firebaseDynamicLinksProcess.processIntent(activity, intent)
                }
            }
        }

        // Runs after every intent, including ones with no matching action.
        view.validateBottomBanner()
    }

    override fun firebaseDynamicLinkResponse(link: String) {
        // Prefixes are tested in order, so the premium offer prefix must stay before the general
        // premium prefix, which it starts with; an offer link would otherwise open the plain
        // premium page.
        if (link.startsWith("https://www.daybook.today/download/")) {
            view?.startExportActivity(link)
        } else if (link.startsWith("https://daybook.app/edit/")) {
            // Everything after the edit prefix is taken as the entry id; a link with nothing after
            // the prefix yields an empty id.
            val entryId = link.replace("https://daybook.app/edit/", "")
            view?.openEntry(entryId)
        } else if (link.startsWith("https://daybook.app/premium/offer")) {
            if (!SubscriptionHoldState.isAvailable()) {
                // An offer link is only honoured when remote config enables it; otherwise the user
                // sees a toast, unless the hold state blocks both.
                if (remoteConfigFirebase.isPremiumOfferDeeplink()) {
                    view.startPremiumActivity(
                        remoteConfigFirebase.messagePremiumOfferDeepLink(),
                        true,
                        "DYNAMICLINK"
                    )
                } else {
                    view.showToast("Link is not valid!")
                }
            }
        } else if (link.startsWith("https://daybook.app/premium/")) {
            if (!SubscriptionHoldState.isAvailable()) {
                view?.startPremiumActivity(null, false, "DYNAMICLINK")
            }
        } else if (link.startsWith("https://daybook.app/guide/")) {
            parseGuidedId(link)
        } else if (link.startsWith("https://daybook.app/throwback/")) {
            var date: String = link.replace("https://daybook.app/throwback/", "")
            // Removes every slash from the rest of the link, so a tail of "12/34/" becomes "1234"
            // before it reaches the view.
            date = date.replace("/", "")
            openThrowbackDate(date)
        }
    }

    /**
     * Does nothing unless the isGaldeMex remote flag is on. A url that does not start with the
     * guide prefix is left unchanged by replace and is passed whole as the guide id.
     */
    private fun parseGuidedId(url: String, index: Int? = null) {
        if (isGaldeMex()) {
            val guideId = url.replace("https://daybook.app/guide/", "")
            // A url that is exactly the guide prefix leaves an empty id, so the guide tab is shown
            // and not a single guide.
            if (guideId == "") {
                view.showGuideTab()
            } else {
                view.openGuideId(guideId, index)
            }
        }
    }

    /**
     * True only when the banner is enabled remotely and the stored id differs from the current
     * remote id; for example stored "A" and remote "B" gives true.
     */
    fun showBottomBanner(): Boolean {
        if (remoteConfigFirebase.isHomeBottomBanner()) {
            if (getDatabaseSharedPreference.getBottomBannerPremiumId() != remoteConfigFirebase.getHomeBottomBannerId()) {
                return true
            }
            return false
        }
        return false
    }

    fun openBottomPremiumBanner() {
        // Saving the current remote id makes showBottomBanner return false afterwards, until
        // remote config supplies a different id.
        databaseSharedPreference.setBottomPremiumBannerId(remoteConfigFirebase.getHomeBottomBannerId())
        view?.startPremiumActivity(getBottomBannerMessage(), true, "BOTTOMBANNER")
    }

    fun getBottomBannerMessage(): String {
        return remoteConfigFirebase.getHomeBottomBannerMessage()
    }

    fun getBottomBannerTitle(): String {
        return remoteConfigFirebase.getHomeBottomBannerTitle()
    }

    /**
     * Reached only from the FIRST_OPEN action, after the hold state and premium-page-seen checks
     * pass.
     */
    private fun showPremiumPage() {
        view.startPremiumActivity(null, false, "FIRSTOPEN")
    }

    fun showPremiumButtonInHomePage(): Boolean {
        return remoteConfigFirebase.isPremiumButtonHomePage()
    }

    fun isGaldeMex(): Boolean {
        return remoteConfigFirebase.isGaldeMex()
    }

    fun isChat(): Boolean {
        return remoteConfigFirebase.isChat()
    }

    /**
     * Reads the flag that openDaybookChat sets, so the two are used together to track the first
     * chat opening.
     */
    fun isOpenDaybookChat(): Boolean {
        return getDatabaseSharedPreference.isFirstTimeOpenChat()
    }

    fun openDaybookChat() {
        databaseSharedPreference.setOpenDaybookChat()
    }

    fun isEnglishLanguage(): Boolean {
        return deviceDetails.isEnglish()
    }

    fun openHold(activity: Activity, src: String) {
        openSubscriptionHoldActivity.open(activity = activity, src = src)
    }

    /**
     * The checker is called once for the null test and again for the value; a null result counts
     * as anonymous.
     */
    fun isUserAnnonymous(): Boolean {
        if (isAnnonymous.isAnnonymouse() != null) {
            return isAnnonymous.isAnnonymouse()!!
        }
        return true
    }

    fun refreshUserEmailVerification() {
        // Passes true, where loggedIn passes false, to the same verification check; its result
        // again comes back through the email callbacks.
        emailVerified.isVerified(true)
    }

    override fun showUpdateIconInAppUpdates() {
        view.showUpdateIconInAppUpdates()
    }

    override fun removeUpdateIconInAppUpdates() {
        view.removeUpdateIconInAppUpdates()
    }

    /**
     * Forwards the activity result so InAppUpdates can handle the result of an update flow it
     * started.
     */
    fun processActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        inAppUpdates.processActivityResult(activity, requestCode, resultCode)
    }
}
