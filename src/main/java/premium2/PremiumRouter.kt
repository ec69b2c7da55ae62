/*
 * Opens a premium purchase screen and records an analytics event for the visit. open gets the
 * activity class from getPremiumActivity, which consults a remote config flag only for non-offer
 * visits. It then adds the source, the offer flag and any offer message as intent extras before
 * starting the activity.
 */
package premium2

import android.app.Activity
import android.content.Intent
import app.config.RemoteConfigImpl
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.InAppPurchaseActivity
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.NewInAppPurchaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class PremiumRouter {
    /**
     * These are intent extra keys, so any screen reading these extras must use identical strings.
     */
    private val ACTION_PREMIUM_SUBSCRIPTION_ROUTE = "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_ROUTE"
    private val ACTION_PREMIUM_SUBSCRIPTION_MESSAGE = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE"
    private val ACTION_PREMIUM_SUBSCRIPTION_OFFER = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER"

    private fun getPremiumActivity(offer: Boolean): Class<out Activity> {

        // Offer visits always go to InAppPurchaseActivity, and other visits use the new screen
        // only when the remote flag is on.
        if (!offer && isNewUI()) {
            return NewInAppPurchaseActivity::class.java
        }

        return InAppPurchaseActivity::class.java
    }

    private fun isNewUI(): Boolean {
        // Each check creates a fresh RemoteConfigImpl over the shared Firebase instance.
        return RemoteConfigImpl(FirebaseRemoteConfig.getInstance()).isNewPremiumPage()
    }

    fun open(
        activity: Activity,
        source: String,
        offer: Boolean,
        message: String? = null
    ) {
        val appAnalytics = AppAnalytics(activity)

        val premiumIntent = Intent(activity, getPremiumActivity(offer))
        if (offer) {
            // A message is attached only for offer visits and is dropped otherwise.
            if (message != null) {
                premiumIntent.putExtra(ACTION_PREMIUM_SUBSCRIPTION_MESSAGE, message)
            }
            appAnalytics.trackPremiumOfferPageOpen(source)
        } else {
            appAnalytics.trackPremium(source)
        }

        premiumIntent.putExtra(ACTION_PREMIUM_SUBSCRIPTION_ROUTE, source)
        premiumIntent.putExtra(ACTION_PREMIUM_SUBSCRIPTION_OFFER, offer)
        activity.startActivity(premiumIntent)
    }
}
