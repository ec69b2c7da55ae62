package com.melvoto.diary.ui.Activity.MainActivity

import android.app.Activity
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates
import com.melvoto.diary.Model.AppPreferences
import app.settings.SubscriptionHoldState

class MainActivityPresenter(private val inAppUpdates: InAppUpdates, private val sharedPreference: AppPreferences) :
        InAppUpdates.InAppUpdateListener {
    /**
     * Null until onCreate; callbacks that arrive before then are dropped.
     */
    private var view: View2? = null

    init {
        // Registered at construction, so update callbacks can arrive before onCreate supplies a
        // view.
        inAppUpdates.setOnListener(this)
    }

    /*
    * --- show the premium (In app Billing) activity ---
    * */
    private fun showPremiumPage() {
        view?.showPremiumActivity()
    }

    fun onCreate(view: View2, activity: Activity) {
        // The view is set before the update check, so a result from that check can reach it.
        this.view = view
        // adding update icon depending if there is a update
        inAppUpdates.checkIsUpdateAvailable(activity)
    }

    fun onResume(activity: Activity) {
        inAppUpdates.onResume(activity)
    }

    fun processActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        inAppUpdates.processActivityResult(activity, requestCode, resultCode)
    }

    override fun removeUpdateIconInAppUpdates() {
        view?.removeUpdateIconInAppUpdates()
    }

    fun requestAppUpdateNow(activity: Activity) {
        inAppUpdates.requestUpdateNow(activity)
    }

    override fun showUpdateIconInAppUpdates() {
        view?.showUpdateIconInAppUpdates()
    }

    fun validateBilling() {
        // The premium page shows only when no subscription hold state is available and the page
        // has not been seen. This method does not mark it seen.
        if (!SubscriptionHoldState.isAvailable() && !sharedPreference.isPremiumPageSeen()) {
            showPremiumPage()
        }
    }

    interface View2 {
        /*
        * --- show the premium (In app Billing) activity ---
        * */
        fun showPremiumActivity()

        /*
        * --- show icon that indicated there is a update ---
        * */
        fun showUpdateIconInAppUpdates()

        /*
        * --- remove icon that indicated there is a update ---
        * */
        fun removeUpdateIconInAppUpdates()
    }
}
