package com.melvoto.diary.Lastest.NetworkRequest

import org.json.JSONObject

/**
 * Sends one JSON request to the app's backend and reports the JSON answer, or a failure, to the
 * listener set last.
 */
interface NetworkRequest {

    interface NetworkRequestListener {
        fun sucessNetworkRequest(jsonObject: JSONObject)
        fun failedNetworkRequest()
    }

    fun setOnListener(listener: NetworkRequestListener)

    /**
     * method is a com.android.volley.Request.Method value (1 = POST); apiKey, when given, goes in
     * the x-api-key header.
     */
    fun request(url: String, apiKey: String?, method: Int, json: String)

    fun onDestroy()
}
