/*
 * Contract for a server request carrying an ID token, reporting the JSON result or a failure
 * through TokenRequestListener.
 */
package app.tokenrequest

import org.json.JSONObject

interface TokenRequest {
    fun setOnListener(listener: TokenRequestListener)
    fun request(
            url: String,
            apiKey: String?,
            method: Int,
            json: String
    )

    fun onDestroy()

    interface TokenRequestListener {
        fun sucessNetworkRequest(success: JSONObject)
        fun failedNetworkRequest()
    }

}
