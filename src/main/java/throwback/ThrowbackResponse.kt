package throwback

import java.util.HashMap

/**
 * Gson target for the server reply: a status string and a map from page id to date.
 */
data class ThrowbackResponse(
    var response_json: HashMap<String, Long>? = null,
    var status: String? = null
)
