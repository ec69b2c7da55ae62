package app.notification

/**
 * A push payload as parsed by Gson; field names match the payload's JSON keys. Every field has a
 * default, so a key missing from the payload keeps it.
 */
data class NotificationData(
    val type: String = "",
    val title: String? = null,
    val message: String? = null,
    val date: String? = null,
    val quote: String? = null,
    val offer: Boolean = false,
    val url: String? = null,
    val daybookCheckIn: Boolean = false,
    val engagement: Boolean = false
)
