/*
 * Parsed server reply: exist_flg "Y" selects Firestore, and map_uid is optional.
 */
package app.mimera

data class UserDatabaseResponse(
    val exist_flg: String,
    val status: String,
    val map_uid: String? = null
)
