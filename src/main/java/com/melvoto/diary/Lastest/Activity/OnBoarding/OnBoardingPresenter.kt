/*
 * Reports onboarding analytics for the activity and exposes one remote-config flag that decides
 * which onboarding items are shown.
 */
package com.melvoto.diary.Lastest.Activity.OnBoarding

import android.app.Activity
import analytics.PageEventLogger
import app.config.RemoteConfig

class OnBoardingPresenter(
    val view: OnBoardingView,
    val remoteConfigFirebase: RemoteConfig,
    private val firebaseAnalyticsHelper: PageEventLogger
) {
    private val TAG = OnBoardingPresenter::class.java.simpleName
    private fun logAnalytics(activity: Activity, page: String) {
        firebaseAnalyticsHelper.logPageEvent(activity, page, "OnBoardingPage_Action_Android")
    }

    fun isGaldeMex() = remoteConfigFirebase.isGaldeMex()

    /**
     * Page numbers are logged as text, e.g. page 2 becomes "2" under the action event name.
     */
    fun logPage(activity: Activity, pageNumber: Int) = logAnalytics(activity, pageNumber.toString())

    /**
     * Logs the screen opening under a separate event name from the per-page actions.
     */
    fun onCreate(activity: Activity) {
        firebaseAnalyticsHelper.logPageEvent(activity, "Open", "OnBoardingPage_Android")
    }

    interface OnBoardingView
}
