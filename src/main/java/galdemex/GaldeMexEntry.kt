package galdemex

/**
 * One guide as stored in its Firestore document (read with toObject, hence the defaults).
 */
data class GaldeMexEntry(
    var template_id: String? = null,
    var name: String? = null,
    var category: String? = null,
    var premium_only: Boolean = false,
    var version: Int = 0,
    var api_details: ApiDetails? = null
)
