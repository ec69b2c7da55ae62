/*
 * Turns a tapped push into a fresh launch of MainActivityMigration1. The push's extra data goes to
 * NotificationRouter as JSON text. The router picks the case and calls back one of the start
 * methods here, and each of those builds the same intent with its own action and extras.
 */
package app.notification

import android.content.Context
import android.content.Intent
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject

/**
 * OneSignal's opened handler: a tapped push's data goes to NotificationRouter, whose listener
 * calls open the launcher with the action and extras that it hands on to the home.
 */
class NotificationOpener(private val context: Context) :
    OneSignal.OSNotificationOpenedHandler,
    NotificationRouter.NotificationListener {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        // A push without additional data still reaches the router, as an empty JSON object, so the
        // router decides what to open.
        val router = NotificationRouter((result.notification.additionalData ?: JSONObject()).toString())
        // The listener is set first so that callbacks made during findIntentForNotificationTypes
        // reach this object.
        router.setOnListener(this)
        router.findIntentForNotificationTypes(context)
    }

    private fun startLauncher(action: String?, extras: Intent.() -> Unit = {}) {
        val intent = Intent(context, MainActivityMigration1::class.java)
        intent.action = action
        // extras runs with the intent as receiver, after the action is set; the default adds
        // nothing.
        intent.extras()
        // The context may not be an activity, and starting from one needs NEW_TASK; CLEAR_TASK
        // drops the existing task so the home starts fresh with this action.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    override fun startMainActivity() = startLauncher(null)

    override fun startMainActivityWithAddEntryAction() = startLauncher("com.melvoto.diary.ADD_ENTRY")

    override fun startMainActivityWithAddEntryAction(quote: String) =
        startLauncher("com.melvoto.diary.ADD_ENTRY") { putExtra("com.melvoto.diary.ADD_ENTRY.QUOTE", quote) }

    override fun startMainActivityWithThrowback(date: String) =
        startLauncher("com.melvoto.diary.THROWBACK") { putExtra("dt", date) }

    /**
     * message may be null, and it is then put as a null string extra.
     */
    override fun startMainActivityWithPremiumSubsciption(offer: Boolean, message: String?) =
        startLauncher("com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION") {
            putExtra("com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER", offer)
            putExtra("com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE", message)
        }

    override fun startGuideActivity(url: String?) = startLauncher("com.melvoto.diary.GUIDE") { putExtra("url", url) }
}
