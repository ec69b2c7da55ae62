/*
 * Each interface event maps to a fixed event name passed to send. send builds the JSON body and
 * POSTs it through the token request to the URL taken from remote config. The class registers
 * itself as the token request's listener when constructed. onDestroy passes straight through to
 * the token request.
 */
package inapp

import app.config.RemoteConfig
import app.tokenrequest.TokenRequest
import com.android.volley.Request
import com.google.gson.Gson
import dateformat.DateParser
import inappanalytics.InAppMessageAnalytics
import org.json.JSONObject
import java.util.Date

/**
 * Reports in-app message events to the same analytics endpoint that hands out the in-app messages
 * (AppAnalyticsRequest): {"type":"in_app_message_log","data":{"dt":...,"event":...,"reason":...}}.
 * Replies are not needed, so both outcomes are ignored.
 */
class InAppMessageAnalyticsImpl(
    private val networkRequestWithIdToken: TokenRequest,
    private val remoteConfigFirebase: RemoteConfig
) : InAppMessageAnalytics, TokenRequest.TokenRequestListener {

    private val gson = Gson()

    init {
        // Makes this object receive the request's outcomes, which its two callbacks below ignore.
        networkRequestWithIdToken.setOnListener(this)
    }

    private fun send(event: String, reason: String? = null) {
        val data = HashMap<String, Any>()
        // The current time is formatted by DateParser as seventeen digits in the device time zone
        // and then read as a number, which fits in a Long.
        data["dt"] = DateParser.getInstance().format(Date()).toLong()
        data["event"] = event
        // The reason key is added only when one is given; of the events here, only failedRateApp
        // passes one.
        reason?.let { data["reason"] = it }
        val body = HashMap<String, Any>()
        body["type"] = "in_app_message_log"
        body["data"] = data
        // No extra headers are passed (null), and the token request handles the user's id token.
        networkRequestWithIdToken.request(
            remoteConfigFirebase.getCustomAppAnalyticsUrl(), null, Request.Method.POST, gson.toJson(body)
        )
    }

    override fun displayPremiumOffer() = send("display_premium_offer")

    override fun failedAlreadyPremium() = send("failed_already_premium")

    override fun failedAlreadyLoggedIn() = send("failed_already_logged_in")

    override fun displayRateApp() = send("display_rate_app")

    override fun failedRateApp(reason: String) = send("failed_rate_app", reason)

    override fun clickCreateAAccount() = send("click_create_account")

    override fun clickShareApp() = send("click_share_app")

    override fun onDestroy() {
        // Releases the token request.
        networkRequestWithIdToken.onDestroy()
    }

    override fun sucessNetworkRequest(success: JSONObject) {
    }

    override fun failedNetworkRequest() {
    }
}
