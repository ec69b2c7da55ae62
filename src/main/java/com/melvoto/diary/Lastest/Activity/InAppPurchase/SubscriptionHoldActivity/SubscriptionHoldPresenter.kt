/*
 * Presenter for the hold screen that registers itself as the verifier's listener on construction
 * and asks the verifier to re-check on every verifyHold call. The verifier answers through
 * removeHold, which closes the view, or subsciptioHoldOnSKUID, which stores the product id used
 * later by the payments redirect.
 */
package com.melvoto.diary.Lastest.Activity.InAppPurchase.SubscriptionHoldActivity

import android.app.Activity
import app.subscription.SubscriptionVerifier
import subscriptions.SubscriptionsLauncher
import com.melvoto.diary.Model.AppAnalytics

class SubscriptionHoldPresenter(
    val view: SubscriptionHoldView,
    private val appAnalytics: AppAnalytics,
    private val verifySubscriptionHold: SubscriptionVerifier,
    val redirectToPlaySubscriptionBilling: SubscriptionsLauncher,
) : SubscriptionVerifier.VerifierListener {
    private val TAG = SubscriptionHoldPresenter::class.simpleName
    private var skuId: String? = null

    interface SubscriptionHoldView {
        fun finishActivity()
    }

    private fun trackManagePayments() {
        appAnalytics.trackHoldPageRedirectToManagePayments()
    }

    init {
        verifySubscriptionHold.setOnListener(this)
    }

    fun onDestroy() {
    }

    fun onResume() {
        verifyHold()
    }

    fun verifyHold() {
        verifySubscriptionHold.verify()
    }

    override fun removeHold() {
        view.finishActivity()
    }

    override fun subsciptioHoldOnSKUID(value: String) {
        skuId = value
    }

    fun redirectToManagePayments(activity: Activity) {
        trackManagePayments()
        // With no stored id, the launcher's overload without an id is used, so a tap made before
        // the verifier reports an id still opens a page.
        skuId.let {
            if (skuId == null) {
                redirectToPlaySubscriptionBilling.show(activity)
            } else {
                redirectToPlaySubscriptionBilling.show(activity, it.toString())
            }
        }
    }
}
