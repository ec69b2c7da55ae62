/*
 * Shape of the chat reply that Gson parses from the response JSON.
 */
package chat

data class ChatRequestResponse(
  val response_content: String?,
  var response_type: String?,
  var status: String
)
