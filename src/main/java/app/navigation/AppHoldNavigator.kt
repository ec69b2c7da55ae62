/*
 * Records the hold source with analytics, then launches SubscriptionHoldActivity from the given
 * activity.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import com.melvoto.diary.Lastest.Activity.InAppPurchase.SubscriptionHoldActivity.SubscriptionHoldActivity
import com.melvoto.diary.Model.AppAnalytics

/**
 * Tracks the hold source and opens the subscription hold screen.
 */
class AppHoldNavigator(
    val appAnalytics: AppAnalytics
) : HoldNavigator {
    override fun open(activity: Activity, src: String) {
        // Tracking comes first, so the source is recorded even if startActivity throws.
        appAnalytics.trackHold(src)
        activity.startActivity(Intent(activity, SubscriptionHoldActivity::class.java))
    }
}
