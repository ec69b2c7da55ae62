/*
 * Opens the Google Play subscriptions page with a view intent. It shows either the general list
 * or, given an sku_id, the entry for that subscription in the calling app's package.
 */
package subscriptions

import android.app.Activity
import android.content.Intent
import android.net.Uri

class PlayStoreSubscriptionsLauncher : SubscriptionsLauncher {

    private val SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"

    private fun startActivity(activity: Activity, uri: Uri) {
        val viewIntent = Intent(
            Intent.ACTION_VIEW,
            uri
        )
        // Throws ActivityNotFoundException if no installed app can handle the view intent; nothing
        // here catches it.
        activity.startActivity(viewIntent)
    }

    override fun show(activity: Activity) {
        val uri = Uri.parse(SUBSCRIPTIONS_URL)
        startActivity(activity, uri)
    }

    override fun show(activity: Activity, sku_id: String) {
        val uri = Uri.parse(SUBSCRIPTIONS_URL + "?sku=$sku_id&package=${activity.packageName}")
        startActivity(activity, uri)
    }
}
