/*
 * Parses a notification's JSON payload once at construction, then decides whether its type should
 * be acted on and which navigation to trigger. isDataTypeSupported checks per-type conditions
 * against preferences, subscription hold state and remote config, and for guided-journal check-ins
 * may post a custom notification itself. findIntentForNotificationTypes maps the type to one
 * listener call, with startMainActivity for unknown types. setOnListener must be called before
 * routing, since each navigation goes through the listener and a null listener makes routing do
 * nothing.
 */
package app.notification

import android.content.Context
import app.config.RemoteConfigImpl
import app.notification.custom.DaybookCheckInNotification
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase
import com.melvoto.diary.Model.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

class NotificationRouter(
            private val jsonString: String
) {
    /**
     * Navigation targets the router chooses between; the host screen implements them.
     */
    interface NotificationListener {
        fun startMainActivity()
        fun startMainActivityWithAddEntryAction()
        fun startMainActivityWithAddEntryAction(quote: String)
        fun startMainActivityWithThrowback(date: String)
        fun startMainActivityWithPremiumSubsciption(offer: Boolean, message: String?)
        fun startGuideActivity(url: String?)
    }

    private val TAG = NotificationRouter::class.qualifiedName

    private var listener: NotificationListener? = null
    private val TYPE_SUPPORTED_KEYWORD_THROWBACK = "throwback"
    private val TYPE_SUPPORTED_KEYWORD_DAILYREMINDER = "dailyreminder"
    private val TYPE_SUPPORTED_KEYWORD_CHURNPUSH = "churnpush"
    private val TYPE_SUPPORTED_KEYWORD_PREMIUM_SUBSCRIPTION = "premiumsubscription"
    private val TYPE_SUPPORTED_KEYWORD_GUIDED_JOURNAL = "galdemex"

    /**
     * Stays empty when the payload does not parse; empty matches no keyword, so the support check
     * returns false and routing opens the main activity.
     */
    private var type: String = ""

    private var notificationData: NotificationData? = null

    // Check type in notification
    init {
        // Gson fills NotificationData by field name; malformed JSON throws here and fails
        // construction.
        val gson = Gson()
        jsonString?.let {
            notificationData = gson.fromJson(
                jsonString,
                NotificationData::class.java)
            notificationData?.let {
                this.type = it.type
            }
        }
    }

    private fun isFirestore(context: Context): Boolean {
        return SharedPreferenceDatabase(context).isFirestore()
    }

    private fun getThrowbackDate(): String? {
        notificationData?.let {
            return it.date
        }
        return null
    }

    fun getQuote(): String? {
        notificationData?.let {
            return it.quote
        }
        return null
    }

    fun getMessage(): String? {
        notificationData?.let {
            return it.message
        }
        return null
    }

    fun getOffer(): Boolean {
        notificationData?.let {
            return it.offer
        }
        return false
    }

    fun getGaldeMexUrl(): String? {
        notificationData?.let {
            if (it.url != null) return it.url
        }
        return null
    }

    /**
     * Builds a new RemoteConfigImpl over the FirebaseRemoteConfig instance on each call rather
     * than holding one.
     */
    private fun isGaldeMex(): Boolean {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigImpl: RemoteConfigImpl =
            RemoteConfigImpl(
                firebaseRemoteConfig
            )
        return remoteConfigImpl.isGaldeMex()
    }

    fun setOnListener(listener: NotificationListener) {
        this.listener = listener
    }

    /**
     * Returns true only when the type is known and its condition holds: daily reminders need daily
     * writing enabled, churn push always passes, premium subscription needs the hold state
     * unavailable, and throwback needs the Firestore flag.
     */
    fun isDataTypeSupported(context: Context): Boolean {
        type?.let {
            if (type == TYPE_SUPPORTED_KEYWORD_DAILYREMINDER) {
                if (AppPreferences(context).isDailyWritingEnabled()) return true
            } else if (type == TYPE_SUPPORTED_KEYWORD_CHURNPUSH) {
                return true
            } else if (type == TYPE_SUPPORTED_KEYWORD_PREMIUM_SUBSCRIPTION) {
                if (!SubscriptionHoldState.isAvailable) {
                    return true
                }
            } else if (type == TYPE_SUPPORTED_KEYWORD_GUIDED_JOURNAL) {
                // A guided-journal payload returns true only with a URL and daybookCheckIn false;
                // a check-in payload instead posts a DaybookCheckInNotification when the check-in
                // reminder preference or engagement flag is set, and the method still returns
                // false so the caller does not route it.
                if (isFirestore(context) && isGaldeMex()) {
                    notificationData?.let {
                        if (it.url != null) {
                            if (!it.daybookCheckIn) return true
                            if (SharedPreferenceDatabase(context).isDaybookCheckInReminder() || it.engagement) {
                                DaybookCheckInNotification(
                                    it
                                ).showCustomNotification(
                                    context
                                )
                            }
                        }
                    }
                }
            } else if (type == TYPE_SUPPORTED_KEYWORD_THROWBACK) {
                if (isFirestore(context)) return true
            }
        }
        return false
    }

    /**
     * Routes the notification to the listener action that matches its type.
     */
    fun findIntentForNotificationTypes(context: Context) {
        when {
            // With a quote and QuoteReminderCheck approving, the quote goes to the add-entry
            // action; otherwise, quote or not, the plain add-entry action runs.
            type == TYPE_SUPPORTED_KEYWORD_DAILYREMINDER -> {
                getQuote()?.let {
                    if (QuoteReminderCheck().isReminderQuote(context)) {
                        listener?.startMainActivityWithAddEntryAction(it)
                        return
                    }
                    listener?.startMainActivityWithAddEntryAction() ?: return
                } ?: listener?.startMainActivityWithAddEntryAction() ?: return
            }
            type == TYPE_SUPPORTED_KEYWORD_CHURNPUSH -> listener?.startMainActivityWithAddEntryAction() ?: return
            type == TYPE_SUPPORTED_KEYWORD_PREMIUM_SUBSCRIPTION -> {
                // getOffer gives false and getMessage null when no payload parsed.
                listener?.startMainActivityWithPremiumSubsciption(getOffer(), getMessage())
                return
            }
            type == TYPE_SUPPORTED_KEYWORD_GUIDED_JOURNAL -> {
                listener?.startGuideActivity(getGaldeMexUrl())
                return
            }
            type == TYPE_SUPPORTED_KEYWORD_THROWBACK -> {
                // A throwback without a date opens the main activity instead.
                getThrowbackDate()?.let {
                    listener?.startMainActivityWithThrowback(it) ?: return
                } ?: listener?.startMainActivity() ?: return
            }
            else -> listener?.startMainActivity() ?: return
        }
    }
}
