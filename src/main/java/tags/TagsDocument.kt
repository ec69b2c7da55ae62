/*
 * Wraps an optional map; TagsLoader uses it only to test whether a snapshot converts.
 */
package tags

import java.util.HashMap

data class TagsDocument(
        var map: HashMap<String, Any>? = null
)
