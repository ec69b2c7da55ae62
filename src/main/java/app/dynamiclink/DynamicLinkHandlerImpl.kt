/*
 * Resolves a Firebase dynamic link from an Intent and passes the link, as a string, to whichever
 * listener is set at the time the lookup succeeds.
 */
package app.dynamiclink

import android.app.Activity
import android.content.Intent
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class DynamicLinkHandlerImpl : DynamicLinkHandler {
    private var listener: DynamicLinkHandler.DynamicLinkListener? = null

    private val TAG = DynamicLinkHandlerImpl::class.simpleName

    override fun processIntent(activity: Activity, intent: Intent) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity, {
                it?.let {
                    // The link is turned into text by a string template, so a null link arrives at
                    // the listener as the text null.
                    listener?.firebaseDynamicLinkResponse("${it.link}")
                }
            })
    }

    override fun setOnListener(listener: DynamicLinkHandler.DynamicLinkListener) {
        this.listener = listener
    }
}
