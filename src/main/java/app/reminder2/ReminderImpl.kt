/*
 * Sends a forgot-passcode email request. remind stores the email and passcode and asks the
 * TokenProvider for a token. When the token arrives, result posts a JSON body to the endpoint read
 * from RemoteConfig through NetworkRequest. The class registers itself as listener on both the
 * token provider and the network request in init. Its failed override handles token errors, and
 * failedNetworkRequest handles request errors. Server replies are parsed as ReminderResponse and
 * mapped to sentSuccessfully, failed or networkFailed on the Reminder listener.
 */
package app.reminder2

import android.content.Context
import app.auth2.TokenProvider
import app.config.RemoteConfig
import com.android.volley.Request
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Model.DeviceIdProvider
import com.google.gson.Gson
import org.json.JSONObject

class ReminderImpl(
private val context: Context,
private val getAuthToken: TokenProvider,
private val networkRequest: NetworkRequest,
private val remoteConfigFirebase: RemoteConfig
) :
Reminder, TokenProvider.TokenListener, NetworkRequest.NetworkRequestListener {
    private var listener: Reminder.ReminderListener? = null

    private val TAG = ReminderImpl::class.java.simpleName

    /**
     * Holds the values between remind and the asynchronous token result; a second remind before
     * the result arrives replaces them.
     */
    private var email: String = ""
    private var passcode: String = ""

    private var gson = Gson()

    init {
        getAuthToken.setOnListener(listener = this)
        networkRequest.setOnListener(listener = this)
    }

    private fun failedResponse() {
        listener?.failed()
    }

    override fun setOnListener(listener: Reminder.ReminderListener) {
        this.listener = listener
    }

    override fun remind(email: String, passcode: String) {
        this.email = email
        this.passcode = passcode
        getAuthToken.get()
    }

    /**
     * A token failure reaches the Reminder listener as networkFailed, the same as a failed
     * request.
     */
    override fun failed() {
        // Token failed.
        failedNetworkRequest()
    }

    override fun result(token: String) {

        val deviceInfo = ReminderDeviceInfo(
            DeviceIdProvider.id(context),
            email = this.email,
            passcode = this.passcode
        )

        // The serialized body has the shape token, then data with device_id, email and passcode,
        // then type EmailForgotPasscode.
        val reminderPass = ReminderRequest(token = token, data = deviceInfo)

        // apiKey is null here, so the token travels only inside the JSON body.
        networkRequest.request(
            url = remoteConfigFirebase.forgotPasscodeEndPoint(),
            apiKey = null,
            method = Request.Method.POST,
            json = gson.toJson(reminderPass)
        )
    }

    /**
     * Success requires a non-null status that contains the substring success. A null parse, a null
     * status or any other status calls failed.
     */
    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        gson.fromJson(jsonObject.toString(), ReminderResponse::class.java)
            ?.let { responseCreatePasscode ->
                responseCreatePasscode.status?.let { status ->
                    if (status.contains("success")) {
                        // Reports the email stored by the most recent remind call.
                        listener?.sentSuccessfully(email = email)
                    } else {
                        failedResponse()
                    }

                } ?: run {
                    failedResponse()
                }
            } ?: run {
            failedResponse()
        }
    }

    override fun failedNetworkRequest() {
        listener?.networkFailed()
    }

}
