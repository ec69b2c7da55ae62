/*
 * Gson target for the suggestions reply: a status plus numbered suggestion strings.
 */
package app.chat.suggest

data class ChatSuggestResponse(
    val response_json: HashMap<String, String>,
    var status: String,
)
