package galdemex

/**
 * The api_details map of a web guide document: the request url that answers with the guide's page
 * (asked with the user's token) and the guide type sent with it. Guides answered in the app have
 * none.
 */
data class ApiDetails(
    var url: String? = null,
    var type: String? = null
)
