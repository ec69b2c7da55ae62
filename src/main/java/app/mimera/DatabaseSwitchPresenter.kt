/*
 * Decides whether the user's data lives in Firestore or the Realtime Database and tells a
 * DatabaseSwitchListener. findDatabase runs the premium check, and either premium callback fetches
 * an ID token. idToken then POSTs the token and time zone to a remote-config URL, and the
 * response's exist_flg picks the target. The retry flag lets one failure restart that whole chain,
 * while a second failure falls back to the remote-config default. Register the listener before
 * findDatabase, since redirects with no listener are dropped.
 */
package app.mimera

import app.auth.token.IdTokenFetcher
import app.config.RemoteConfig
import app.premium.UserPremiumChecker
import app.timezone.TimeZoneProvider
import com.android.volley.Request
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Model.AppPreferences
import com.google.gson.Gson
import org.json.JSONObject

class DatabaseSwitchPresenter(
    private val removeOneSignalRemoveTags: OneSignalRemoveTags,
    private val oneSignalAddTags: OneSignalAddTags,
    private val remoteConfigFirebase: RemoteConfig,
    private val getIdToken: IdTokenFetcher,
    private val networkRequest: NetworkRequest,
    private val getTimeZone: TimeZoneProvider,
    private val sharedPreferences: AppPreferences,
    private val isUserPremiumAlreadyFromDatabase: UserPremiumChecker
) :
    DatabaseSwitcher, IdTokenFetcher.IdTokenListener, NetworkRequest.NetworkRequestListener, UserPremiumChecker.PremiumListener {

    private val TAG = DatabaseSwitcher::class.qualifiedName

    private val gson: Gson
    private var listener: DatabaseSwitcher.DatabaseSwitchListener? = null
    /**
     * Set after a first failure and cleared on success or after the fallback, so each failed chain
     * is retried at most once.
     */
    private var retry: Boolean = false

    init {
        gson = Gson()
        getIdToken.setOnListener(this)
        networkRequest.setOnListener(this)
        isUserPremiumAlreadyFromDatabase.setOnListener(this)
    }

    override fun setOnListener(listener: DatabaseSwitcher.DatabaseSwitchListener) {
        this.listener = listener
    }

    override fun findDatabase() {
        // either premium callback leads to asking the server which database the user is on
        isUserPremiumAlreadyFromDatabase.validate()

    }

    private fun fetchIdToken() {
        getIdToken.fetchIdToken()
    }

    override fun idToken(token: String?) {
        if (token != null) {
            val userDatabaseRequest =
                UserDatabaseRequest(token, getTimeZone.getUserTimeZone())
            // Gson uses the field names as keys: token, timeZone, and platform "android".
            val jsonRequest = gson.toJson(userDatabaseRequest)
            networkRequest.request(
                remoteConfigFirebase.findUserDatabaseUrl(), null, Request.Method.POST, jsonRequest
            )
        } else {
            // A null token is handled like a failed request: one retry, then the default.
            failedNetworkRequest()
        }
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        val response =
            gson.fromJson(jsonObject.toString(), UserDatabaseResponse::class.java)
        if (response != null) {
            // Any value other than "Y" is routed to the Realtime Database.
            if (response.exist_flg == "Y") {
                switchToFirestore()
            } else {
                switchToRealtimeDatabase()
            }
            retry = false
        } else {
            failedNetworkRequest()
        }
    }

    override fun failedNetworkRequest() {
        // Example: the first failure sets retry and reruns findDatabase. If that also fails, retry
        // resets and remote config picks Firestore or the Realtime Database.
        if (!retry) {
            retry = true
            findDatabase()
        } else {
            retry = false
            if (remoteConfigFirebase.switchToDefaultFirestore()) {
                switchToFirestore()
            } else {
                switchToRealtimeDatabase()
            }
        }
    }

    override fun onDestroy() {
        networkRequest.onDestroy()
    }

    override fun userPremiumFromDatabase() {
        fetchIdToken()
    }

    override fun userNotPremiumFromDatabase() {
        fetchIdToken()
    }

    private fun switchToRealtimeDatabase() {
        // Before redirecting, clears the two OneSignal tags and adds the writing reminder tag
        // unless a daily reminder already exists.
        removeOneSignalRemoveTags.removeDaybookCheckIn()
        removeOneSignalRemoveTags.removeDaybookMapUid()
        if (!sharedPreferences.isDailyReminderCreated()) {
            oneSignalAddTags.addDaybookWritingReminder()
        }
        listener?.redirectToRealtimeDatabaseFromDatabase()
    }

    private fun switchToFirestore() {
        listener?.redirectToFirestoreFromDatabase()
    }
}
