/*
 * Shows the one pending promotion held in PromotionState when validate is called with an activity
 * and the device is online. The promotion type chooses a branch. The account-creation and share
 * branches open a bottom-sheet activity filled with RemoteConfig texts, the premium branch opens
 * the premium route, and the rate branch hands off to RatePrompt. The pending promotion is cleared
 * after dispatch, so a later validate will not repeat it unless it is set again. RatePrompt
 * reports its outcome through the listener methods here, and each of them logs a page event and a
 * message-analytics result.
 */
package app.inappmessage

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.anonymity.NotAnonymousChecker
import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import promotion.PromotionState
import promotion.PromotionType
import app.settings.SubscriptionHoldState
import analytics.PageEventLogger
import com.melvoto.diary.Lastest.Activity.DisplayInAppMessageBottomSheet.DisplayInAppMessageBottomSheet
import inappanalytics.InAppMessageAnalytics
import premium2.PremiumRouter
import rating.RatePrompt

class InAppMessagePresenterImpl(
        private val inAppMessageState: PromotionState,
        private val internetConnectionValidator: NetworkStatusChecker,
        private val firebaseAnalyticsHelper: PageEventLogger,
        private val remoteConfigFirebase: RemoteConfig,
        private val isValidateUserNotAnnonymous: NotAnonymousChecker,
        private val inAppMessageAnalytics: InAppMessageAnalytics,
        private val rateApp: RatePrompt
) : InAppMessagePresenter, RatePrompt.RatePromptListener {

    private val TAG = InAppMessagePresenterImpl::class.java.simpleName

    /**
     * Event tag attached to every page event that logAnalytics sends.
     */
    private val INAPP_MESSAGE_DISPLAY_TAGS = "InAppMessage_Display_Android"
    /**
     * Extra key written by startInAppMessageActivity; the receiving activity needs the same key to
     * find the value.
     */
    private val KEY_IMAGE_URL = "INAPP_MESSAGE_IMAGE_URL"
    private val KEY_TEXT = "INAPP_MESSAGE_TEXT"
    private val KEY_CALL_TO_ACTION_TEXT = "INAPP_CALL_TO_ACTION_TEXT"
    private val KEY_IN_APP_MESSAGE_TYPE = "INAPP_MESSAGE_TYPE"
    private val ACTION_PREMIUM_SUBSCRIPTION_OFFER = "com.example.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER"

    /**
     * Registers for RatePrompt callbacks at construction, so the outcome of each rate call made in
     * rateApp comes back to this presenter.
     */
    init {
        rateApp.setOnListener(this)
    }

    /**
     * When no promotion is set or the device is offline, nothing happens and the promotion stays
     * pending for a later call, because clearing only happens in decodeInAppMessage.
     */
    override fun validate(activity: Activity) {
        val inAppType = inAppMessageState.inAppType
        if (inAppType != null) {
            if (internetConnectionValidator.isOnline()) {
                decodeInAppMessage(
                        inAppType = inAppType,
                        activity = activity
                )
            }
        }
    }

    /**
     * Any type not listed falls into the empty branch, yet it is still cleared below.
     */
    private fun decodeInAppMessage(inAppType: PromotionType, activity: Activity) {
        when (inAppType) {
            PromotionType.in_app_login -> {
                showCreateAccountPage(activity = activity)
            }
            PromotionType.rate_app -> {
                rateApp(activity = activity)
            }
            PromotionType.share_app -> {
                showSharePage(activity = activity)
            }
            PromotionType.in_app_premium_offer -> {
                showPremiumOffer(activity = activity)
            }
            else -> {
            }
        }
        // Clearing also runs when a branch shows nothing. Examples are an account offer to a user
        // who is not anonymous, or a premium offer while SubscriptionHoldState reports available.
        inAppMessageState.clear()
    }

    private fun logAnalytics(context: Context, pageName: String) {
        firebaseAnalyticsHelper.logPageEvent(context, pageName, INAPP_MESSAGE_DISPLAY_TAGS)
    }

    private fun rateApp(activity: Activity) {
        rateApp.rate(activity = activity)
    }

    private fun showCreateAccountPage(activity: Activity) {
        logAnalytics(activity, "Create_Account")
        // A user confirmed as not anonymous gets no sheet, only failure logs. An unknown, null
        // anonymity state counts as anonymous, so the sheet is shown.
        if (isValidateUserNotAnnonymous.notAnnonymous()) {
            failedAlreadyLoggedIn(activity = activity)
        } else {
            val createAccountImageUrl = remoteConfigFirebase.getInAppMessageCreateAccountImage()
            val createAccountMessage = remoteConfigFirebase.getInAppMessageCreateAccountMessage()
            val createAccountCallToAction = remoteConfigFirebase.getInAppMessageCreateAccountCallToAction()
            startInAppMessageActivity(
                    activity = activity,
                    imageUrl = createAccountImageUrl,
                    text = createAccountMessage,
                    callToActionText = createAccountCallToAction,
                    inAppMessageType = PromotionType.in_app_login
            )
        }
    }

    private fun showPremiumOffer(activity: Activity) {
        // Here only the page event and the failure analytics are recorded; no screen opens.
        if (SubscriptionHoldState.isAvailable()) {
            logAnalytics(activity, "Already_Premium")
            inAppMessageAnalytics.failedAlreadyPremium()
        } else {
            showPremiumOfferPage(activity)
        }
    }

    private fun showPremiumOfferPage(activity: Activity) {
        logAnalytics(activity, "Premium_Offer")
        PremiumRouter().open(activity, "InAppMessage", true, null)
        inAppMessageAnalytics.displayPremiumOffer()
    }

    private fun showSharePage(activity: Activity) {
        logAnalytics(activity, "Share_App")
        val shareAppImageUrl = remoteConfigFirebase.getInAppMessageShareImage()
        val shareAppMessage = remoteConfigFirebase.getInAppMessageShareMessage()
        val shareAppCallToAction = remoteConfigFirebase.getInAppMessageShareCallToAction()
        startInAppMessageActivity(
                activity = activity,
                imageUrl = shareAppImageUrl,
                text = shareAppMessage,
                callToActionText = shareAppCallToAction,
                inAppMessageType = PromotionType.share_app
        )
    }

    /**
     * Null texts are still put as extras. The type travels as its enum name; for example,
     * PromotionType.share_app becomes the string share_app.
     */
    private fun startInAppMessageActivity(
            activity: Activity,
            imageUrl: String?,
            text: String?,
            callToActionText: String?,
            inAppMessageType: PromotionType
    ) {
        val intent = Intent(activity, DisplayInAppMessageBottomSheet::class.java)
        intent.putExtra(KEY_IMAGE_URL, imageUrl)
        intent.putExtra(KEY_TEXT, text)
        intent.putExtra(KEY_CALL_TO_ACTION_TEXT, callToActionText)
        intent.putExtra(KEY_IN_APP_MESSAGE_TYPE, inAppMessageType.name)
        activity.startActivity(intent)
    }

    /**
     * Logs the refused account offer to both the page-event logger and the message analytics.
     */
    fun failedAlreadyLoggedIn(activity: Activity) {
        logAnalytics(activity, "Failed_Create_Account_LoggedIn")
        inAppMessageAnalytics.failedAlreadyLoggedIn()
    }

    /**
     * Each RatePrompt failure callback logs its own page event and passes a fixed reason string to
     * failedRateApp; for example, hitting the prompt limit sends limit_exceeded.
     */
    override fun failedAlreadyRatedVersion(activity: Activity) {
        logAnalytics(activity, "Failed_Rate_Already_Rated_Vexrsion")
        inAppMessageAnalytics.failedRateApp("rated_current_version")
    }

    override fun failedRatePromptLimitExceed(activity: Activity) {
        logAnalytics(activity, "Failed_Rate_Prompt_Limit_Excced")
        inAppMessageAnalytics.failedRateApp("limit_exceeded")
    }

    override fun failedRequestReviewFlow(activity: Activity) {
        logAnalytics(activity, "Failed_Request_Review_Flow")
        inAppMessageAnalytics.failedRateApp("Request_Review_Flow")
    }

    override fun failedToFetchAppVersion(activity: Activity) {
        logAnalytics(activity, "Failed_Fetch_App_Version")
        inAppMessageAnalytics.failedRateApp("fetch_app_version")
    }

    /**
     * Releases only the message analytics; the RatePrompt listener registered in init is not
     * removed here.
     */
    override fun onDestroy() {
        inAppMessageAnalytics.onDestroy()
    }

    /**
     * The rate success is logged only after RatePrompt reports that the prompt was shown, not when
     * rate is called.
     */
    override fun sucessfullyShowPrompt(activity: Activity) {
        logAnalytics(activity, "Rate_App")
        inAppMessageAnalytics.displayRateApp()
    }
}
