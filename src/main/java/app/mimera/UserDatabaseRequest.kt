/*
 * Request body serialized to JSON, with platform defaulting to "android".
 */
package app.mimera

data class UserDatabaseRequest(
    val token: String,
    val timeZone: String,
    val platform: String = "android"
)
