package com.melvoto.diary.Lastest.NetworkRequest

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.JsonObjectRequest
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * NetworkRequest on Volley. Answers arrive on the main thread; onDestroy cancels the pending
 * requests and keeps the listener for the next one.
 */
class NetworkRequestImpl(private val context: Context) : NetworkRequest {

    private var listener: NetworkRequest.NetworkRequestListener? = null
    private var queue: RequestQueue? = null

    override fun setOnListener(listener: NetworkRequest.NetworkRequestListener) {
        this.listener = listener
    }

    override fun request(url: String, apiKey: String?, method: Int, json: String) {
        val body = try {
            JSONObject(json)
        } catch (e: JSONException) {
            listener?.failedNetworkRequest()
            return
        }
        val request = object : JsonObjectRequest(method, url, body,
            { response -> listener?.sucessNetworkRequest(response) },
            { _ -> listener?.failedNetworkRequest() }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                if (apiKey != null) headers["x-api-key"] = apiKey
                return headers
            }
        }
        request.tag = this
        // Built on HurlStack directly: Volley.newRequestQueue also names the Apache HTTP client,
        // which Android no longer ships.
        val requestQueue = queue ?: RequestQueue(
            DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack())
        ).also { queue = it; it.start() }
        requestQueue.add(request)
    }

    override fun onDestroy() {
        queue?.cancelAll(this)
        queue?.stop()
        queue = null
    }
}
