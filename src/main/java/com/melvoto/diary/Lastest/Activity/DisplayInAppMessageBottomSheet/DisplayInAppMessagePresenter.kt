/*
 * Decides what the in-app message button does based on the PromotionType the activity sets, and
 * logs page events labelled with that type. Nothing is logged or acted on until setType supplies a
 * non-null type, so setType has to come before onCreate and clickToAction.
 */
package com.melvoto.diary.Lastest.Activity.DisplayInAppMessageBottomSheet

import android.app.Activity
import analytics.PageEventLogger
import app.auth3.AnonymityChecker
import inappanalytics.InAppMessageAnalytics
import promotion.PromotionType
import share.ActivitySharer

class DisplayInAppMessagePresenter(
    private val view: DisplayView,
    private val isAnnonymous: AnonymityChecker,
    private val inAppMessageAnalytics: InAppMessageAnalytics,
    private val shareApp: ActivitySharer,
    private val firebaseAnalyticsHelper: PageEventLogger
) {

    private val EVENT_INAPPMESSAGE_TAG = "Event_InAppMessage_Android"
    private val INAPP_MESSAGE_TAGS = "InAppMessage_Android"

    private var type: PromotionType? = null

    interface DisplayView {
        fun clickCreateAccount()
        fun alreadyLoggedIn()
        fun dismissView()
    }

    /**
     * The checker gives a tri-state result. true means anonymous, so the create-account analytics
     * fire and the view opens login; false means already logged in; null dismisses the view.
     */
    private fun createAccount() {
        val annonymouse = isAnnonymous.isAnnonymouse()
        if (annonymouse != null) {
            if (annonymouse == true) {
                inAppMessageAnalytics.clickCreateAAccount()
                view.clickCreateAccount()
            } else {
                view.alreadyLoggedIn()
            }
        } else {
            view.dismissView()
        }
    }

    private fun logAnalytics(activity: Activity, event: String) {
        type?.let {
            // For share_app the label becomes "share_app_InAppMessage_Android"; logEvent builds
            // the same pattern with the event tag instead.
            firebaseAnalyticsHelper.logPageEvent(activity, event, it.name + "_" + INAPP_MESSAGE_TAGS)
        }
    }

    private fun logEvent(activity: Activity, event: String) {
        type?.let {
            firebaseAnalyticsHelper.logPageEvent(activity, event, it.name + "_" + EVENT_INAPPMESSAGE_TAG)
        }
    }

    fun onCreate(activity: Activity) {
        logAnalytics(activity, "open")
    }

    fun onDestroy() {
        inAppMessageAnalytics.onDestroy()
    }

    private fun shareApp(activity: Activity) {
        inAppMessageAnalytics.clickShareApp()
        shareApp.share(activity)
    }

    fun clickToAction(activity: Activity) {
        type?.let {
            // Only in_app_login and share_app trigger an action. Any other type still logs the
            // click under both labels.
            when (it) {
                PromotionType.in_app_login -> createAccount()
                PromotionType.share_app -> shareApp(activity)
                else -> {}
            }

            logAnalytics(activity, "click_to_action")

            logEvent(activity, "click_to_action")
        }
    }

    fun getType(): PromotionType? {
        return type
    }

    fun setType(event: PromotionType?) {
        type = event
    }
}
