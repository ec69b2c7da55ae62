/*
 * Runs a keyword search in two asynchronous steps: fetch an ID token, then POST it with the
 * keyword to the remotely configured search URL. findDocumentsForKeyword stores the keyword, the
 * token callback builds the request, and the network callback parses the reply into page IDs for
 * the listener. The keyword field carries state between these callbacks, so a second search
 * started before the first token arrives overwrites the keyword the first one will send.
 */
package app.search

import app.auth.token.IdTokenFetcher
import app.config.RemoteConfig
import com.android.volley.Request
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.google.gson.Gson
import org.json.JSONObject
import java.util.ArrayList

class SearchEngineImpl(
        private val remoteConfigFirebase: RemoteConfig,
        private val networkRequest: NetworkRequest,
        private val getIdToken: IdTokenFetcher
): SearchEngine, NetworkRequest.NetworkRequestListener,
        IdTokenFetcher.IdTokenListener{
    // listener
    private var listener: SearchEngine.SearchListener? = null

    private val TAG = SearchEngineImpl::class.simpleName

    val gson = Gson()

    private var keyword: String? = null

    init {
        networkRequest.setOnListener(this)
        getIdToken.setOnListener(this)
    }

    private fun requestSearchEngine(idToken: String) {
        destroy()

        val list = arrayListOf<String>(keyword!!)

        val requestSearch = SearchRequest(
                token = idToken,
                search_word_list = list,
        )

        val bodyAddtToAceessOrRequest = gson.toJson(requestSearch)

        // The ID token travels inside the JSON body, so no apiKey is passed.
        networkRequest.request(
                url = remoteConfigFirebase.searchUrl(),
                apiKey = null,
                method = Request.Method.POST,
                json = bodyAddtToAceessOrRequest)
    }

    override fun failedNetworkRequest() {
        if (listener != null)
            listener!!.failedSearchResult()
    }

    override fun findDocumentsForKeyword(keyword: String) {
        this.keyword = keyword
        getIdToken.fetchIdToken()
    }

    /**
     * A null token ends the search as a failure without any network call.
     */
    override fun idToken(token: String?) {
        if (token != null) requestSearchEngine(token)
        else listener?.failedSearchResult()
    }

    override fun setOnListener(listener: SearchEngine.SearchListener) {
        this.listener = listener
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        val responseObj = gson.fromJson(jsonObject.toString(), SearchResponse::class.java)

        val statusCode = responseObj.statusCode
        val body = responseObj.body
        // Example: statusCode 200 with two entries, one with a null PAGE_ID, yields a one-item
        // list; status 500 or an empty list reports failure.
        if (
                statusCode != null &&
                statusCode == 200 &&
                body != null &&
                body.search_result != null &&
                body.search_result.size > 0
        ) {

            // If every PAGE_ID is null, searchResult still fires with an empty list.
            val listIDs = arrayListOf<String>()

            body.search_result.forEach {
                if (it.PAGE_ID != null)
                    listIDs.add(it.PAGE_ID)
            }

            if (listener != null)
                listener!!.searchResult(listIDs)

        } else if (listener != null)
            listener!!.failedSearchResult()

    }

    override fun destroy() {
        networkRequest.onDestroy()
    }

}
