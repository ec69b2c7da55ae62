/*
 * Sends page events to Firebase Analytics, using the page name as the Firebase event name and the
 * event string as its item-name parameter.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebasePageEventLogger : PageEventLogger {
    override fun logPageEvent(context: Context, event: String, pageName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event)
        FirebaseAnalytics.getInstance(context).logEvent(pageName, bundle)
    }
}
