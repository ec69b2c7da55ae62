/*
 * Contract for turning an incoming Intent into a dynamic link string that is delivered to a
 * registered listener.
 */
package app.dynamiclink

import android.app.Activity
import android.content.Intent

interface DynamicLinkHandler {

    interface DynamicLinkListener {
        fun firebaseDynamicLinkResponse(link: String)
    }

    fun processIntent(activity: Activity, intent: Intent)

    fun setOnListener(listener: DynamicLinkListener)
}
