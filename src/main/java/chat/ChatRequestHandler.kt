/*
 * Sends chat questions as JSON POST requests through a token-aware network client and turns its
 * callbacks into chat outcomes. The handler registers itself as the client's listener on
 * construction, so setOnListener should be called before request for results to be delivered. A
 * request builds the body, sends it to the remotely configured URL, and later arrives back in
 * sucessNetworkRequest or failedNetworkRequest.
 */
package chat

import app.firestore3.ReferenceProvider
import app.tokenrequest.TokenRequest
import com.android.volley.Request
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import org.json.JSONObject

class ChatRequestHandler(
  private val firebaseAuth: FirebaseAuth,
  private val internetConnectionValidator: app.network.NetworkStatusChecker,
  private val networkRequestWithIdToken: TokenRequest,
  private val remoteConfigFirebase: app.config.RemoteConfig,
  private val datastoreReferences: ReferenceProvider
) : ChatRepository, TokenRequest.TokenRequestListener {

  private val TAG = ChatRequestHandler::class.java.simpleName

  private var listener: ChatRepository.ChatListener? = null
  private val gson = Gson()
  /**
   * Fetched once, on the first request that has a signed-in user, and then reused for every later
   * question from this instance.
   */
  private var sessionId: String? = null

  init {
    networkRequestWithIdToken.setOnListener(this)
  }

  override fun onDestroy() {
    this.networkRequestWithIdToken.onDestroy()
  }

  override fun request(question: String) {
    // Offline requests never reach the network and only trigger noInternetConnectionChatRequest.
    if (internetConnectionValidator.isOnline()) {
      val currentUser = firebaseAuth.currentUser

      if (currentUser != null) {
        if (sessionId == null)
          sessionId =
            this.datastoreReferences.getUniqueIdForChatSession(currentUser.uid)
        // Missing fields take the defaults: input_type "question", lng_cd "en", src 0.
        val chatRequestDataType = ChatRequestDataType(question, sessionId!!)
        val chatRequestType = ChatRequestType(chatRequestDataType)

        val body = gson.toJson(chatRequestType)
        networkRequestWithIdToken.request(
          remoteConfigFirebase.getChatQAUrl(),
          null,
          Request.Method.POST,
          body
        )
      } else failedNetworkRequest()
    } else
      this.listener?.noInternetConnectionChatRequest()
  }

  override fun setOnListener(listener: ChatRepository.ChatListener) {
    this.listener = listener
  }

  override fun sucessNetworkRequest(jsonObject: JSONObject) {

    val chatRequestResponse: ChatRequestResponse? =
      gson.fromJson(jsonObject.toString(), ChatRequestResponse::class.java)

    if (chatRequestResponse != null) {
      // Only a text reply with status "success" counts. For example, status "success" with
      // response_type "html" goes to failedChatRequest.
      if (chatRequestResponse.status != null && chatRequestResponse.status == "success" && chatRequestResponse.response_content != null && chatRequestResponse.response_type != null && chatRequestResponse.response_type == "text")
        this.listener?.successChatRequest(chatRequestResponse.response_content)
      else failedNetworkRequest()
    } else failedNetworkRequest()
  }

  override fun failedNetworkRequest() {
    this.listener?.failedChatRequest()
  }
}
