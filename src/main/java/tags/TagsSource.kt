/*
 * getTags starts a fetch whose outcome reaches the registered TagsListener as either three maps or
 * a failure.
 */
package tags

import java.util.HashMap

interface TagsSource {
    interface TagsListener {
        fun tags(tagsId: HashMap<String, String>, idTags: HashMap<String, String>, emoji : HashMap<String, String>)
        fun failed()
    }

    fun getTags()
    fun setOnListener(listener: TagsListener)
}
