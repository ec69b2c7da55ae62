/*
 * Callback-based contract for sending a chat question and receiving the outcome through a
 * listener.
 */
package chat

interface ChatRepository {

  interface ChatListener {
    fun successChatRequest(response: String)
    fun failedChatRequest()
    fun noInternetConnectionChatRequest()
  }

  fun setOnListener(listener: ChatListener)
  fun request(question: String)
  fun onDestroy()
}
