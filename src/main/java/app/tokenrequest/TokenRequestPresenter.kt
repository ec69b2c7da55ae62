/*
 * Sends a server request with the user's ID token added to its JSON body. request stores the
 * call's parameters, then asks IdTokenFetcher for a token; the token callback adds token and
 * platform fields and fires NetworkRequest, whose result is relayed to the listener. The
 * parameters live in fields shared across this two-step flow, so a second request made before the
 * token arrives replaces the first one's values.
 */
package app.tokenrequest

import app.auth.token.IdTokenFetcher
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import org.json.JSONObject

class TokenRequestPresenter(
        private val getIdToken: IdTokenFetcher,
        private val networkRequest: NetworkRequest
) : TokenRequest, IdTokenFetcher.IdTokenListener, NetworkRequest.NetworkRequestListener {

    private val TAG = TokenRequestPresenter::class.simpleName

    private var api_Key: String? = null
    private var method = 1
    private var listener: TokenRequest.TokenRequestListener? = null
    private var url = ""
    private var json = ""

    init {
        getIdToken.setOnListener(this)
        networkRequest.setOnListener(this)
    }

    private fun fetchIdToken() {
        getIdToken.fetchIdToken()
    }

    private fun requestServer() {
        networkRequest.request(
                url = url,
                apiKey = api_Key,
                method = method,
                json = json
        )
    }

    override fun request(
            url: String,
            apiKey: String?,
            method: Int,
            json: String
    ) {
        this.url = url
        this.api_Key = apiKey
        this.method = method
        this.json = json
        fetchIdToken()
    }

    override fun setOnListener(listener: TokenRequest.TokenRequestListener) {
        this.listener = listener
    }

    /**
     * A null token ends the flow as a failure without contacting the server. json must be a JSON
     * object string, or the JSONObject constructor throws here.
     */
    override fun idToken(idToken: String?) {
        if (idToken != null) {
            val jsonObj = JSONObject(json)
            jsonObj.put("token", idToken)
            jsonObj.put("platform", "android")
            json = jsonObj.toString()
            requestServer()
        } else {
            failedNetworkRequest()
        }
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        listener?.sucessNetworkRequest(jsonObject)
    }

    override fun failedNetworkRequest() {
        listener?.failedNetworkRequest()
    }

    override fun onDestroy() {
        networkRequest.onDestroy()
    }
}
