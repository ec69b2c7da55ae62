/*
 * Name and emoji of one created tag inside a tag creation reply.
 */
package app.tags

data class CreateNewTagsType(
    var name: String?,
    var emoji: String?
) {
    override fun toString(): String {
        return "CreateNewTagsType(name=$name, emoji=$emoji)"
    }
}
