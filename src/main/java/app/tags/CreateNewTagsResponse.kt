/*
 * Gson target for the tag creation reply: a status plus the created tags keyed by map key.
 */
package app.tags

data class CreateNewTagsResponse(
    var status: String?,
    var tag_json: HashMap<String, CreateNewTagsType>?
) {


    override fun toString(): String {
        return "CreateNewTagsRestApiResponse(status=$status, tag_json=$tag_json)"
    }
}
