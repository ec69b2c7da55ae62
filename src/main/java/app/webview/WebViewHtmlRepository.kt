/*
 * Posts a JSON body naming a type through a token-authenticated request and turns the reply into a
 * url for the registered HtmlListener. The init block registers this object as the request's
 * listener, so replies arrive at sucessNetworkRequest or failedNetworkRequest. setOnListener has
 * to be called before a reply comes in; until then results are silently skipped.
 */
package app.webview

import app.tokenrequest.TokenRequest
import app.tokenrequest.TokenRequest.TokenRequestListener
import com.android.volley.Request
import com.google.gson.Gson
import org.json.JSONObject

class WebViewHtmlRepository(private val networkRequestWithIdToken: TokenRequest) : WebViewHtmlSource,
    TokenRequestListener {

    //region PROPERTIES
    private var listener: WebViewHtmlSource.HtmlListener? = null

    private val TAG: String? = WebViewHtmlRepository::class.simpleName

    private var gson: Gson = Gson()
    //endregion

    //region NETWORK REQUEST LISTENER
    override fun failedNetworkRequest() {
        listener?.failedGetHtml()
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {

        val getWebViewHtmlDataResponse = gson.fromJson(
            jsonObject.toString(),
            GetWebViewHtmlDataResponse::class.java
        )

        val responseJson = getWebViewHtmlDataResponse?.response_json
        // Only a status of exactly "success" together with a response_json passes; any other
        // reply, including one whose fields parse to null, is reported as a failure.
        if (
            getWebViewHtmlDataResponse != null &&
            getWebViewHtmlDataResponse.status != null &&
            getWebViewHtmlDataResponse.status == "success" &&
            responseJson != null
        ) {

            val url = responseJson.url
            // A success without a url is still reported as a failure, so listeners never receive
            // null.
            if (url != null) {
                listener?.sucessGetHtml(url)
            } else {
                failedNetworkRequest()
            }

        } else {
            failedNetworkRequest()
        }
    }
    //endregion

    init {
        networkRequestWithIdToken.setOnListener(this)
    }

    override fun get(url: String, type: String) {

        val getWebViewHtmlData = GetWebViewHtmlData(type)

        networkRequestWithIdToken.request(
            url,
            null,
            Request.Method.POST,
            gson.toJson(getWebViewHtmlData)
        )

    }

    override fun onDestroy() {
        networkRequestWithIdToken.onDestroy()
    }

    override fun setOnListener(listener: WebViewHtmlSource.HtmlListener) {
        this.listener = listener
    }
}
