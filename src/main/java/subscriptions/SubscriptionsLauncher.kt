/*
 * Contract for opening the subscription management screen, either in general or for one
 * subscription given by sku_id.
 */
package subscriptions

import android.app.Activity

interface SubscriptionsLauncher {
    fun show(activity: Activity)
    fun show(activity: Activity, sku_id: String)
}
