/*
 * Fetches chat suggestions and reports them to a single listener. request() checks connectivity,
 * then posts a Gson-serialized ChatSuggestType to the remotely configured URL through the token
 * request helper. That helper calls back into this object because init registers the presenter as
 * its listener. A reply is parsed into ChatSuggestResponse and, when valid, turned into an ordered
 * list; every other outcome ends in failedChatSuggestions or noInternetConnectionChatSuggest.
 * Callbacks go through a nullable listener, so setOnListener must come before request() or the
 * results are dropped.
 */
package app.chat.suggest

import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import app.tokenrequest.TokenRequest
import com.android.volley.Request
import com.google.gson.Gson
import org.json.JSONObject

class ChatSuggestPresenter(
    private val internetConnectionValidator: NetworkStatusChecker,
    private val networkRequestWithIdToken: TokenRequest,
    private val remoteConfigFirebase: RemoteConfig,
) : ChatSuggestRequester, TokenRequest.TokenRequestListener {
    private val TAG = ChatSuggestPresenter::class.simpleName
    private val gson: Gson = Gson()
    private var listener: ChatSuggestRequester.ChatSuggestListener? = null

    init {
        networkRequestWithIdToken.setOnListener(this)
    }

    override fun failedNetworkRequest() {
        listener?.failedChatSuggestions()
    }

    override fun onDestroy() {
        networkRequestWithIdToken.onDestroy()
    }

    override fun request() {
        if (internetConnectionValidator.isOnline()) {
            val chatSuggestType = ChatSuggestType()
            networkRequestWithIdToken.request(
                remoteConfigFirebase.getChatSuggestionsUrl(),
                null,
                Request.Method.POST,
                gson.toJson(chatSuggestType),
            )
        } else {
            listener?.noInternetConnectionChatSuggest()
        }
    }

    override fun setOnListener(listener: ChatSuggestRequester.ChatSuggestListener) {
        this.listener = listener
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        val chatSuggestResponse = gson.fromJson(jsonObject.toString(), ChatSuggestResponse::class.java)

        // Gson can leave Kotlin non-null fields null, hence the explicit null checks; only a
        // status of "success" counts as a good reply.
        if (chatSuggestResponse != null && chatSuggestResponse.status != null && chatSuggestResponse.status == "success") {
            if (chatSuggestResponse.response_json != null && chatSuggestResponse.response_json != null && chatSuggestResponse.response_json.size > 0) {
                val size = chatSuggestResponse.response_json.size
                val chatSuggestions = ArrayList<String>()
                // Keys must run from "1" to size without gaps; for size 3 this reads "1", "2",
                // "3", so the list follows numeric key order, not map order.
                for (index in 1..size) {
                    val suggestion = chatSuggestResponse.response_json[index.toString()]!!
                    chatSuggestions.add(suggestion)
                }
                listener?.successChatSuggestions(chatSuggestions)
            } else {
                failedNetworkRequest()
            }
        } else {
            failedNetworkRequest()
        }
    }
}
