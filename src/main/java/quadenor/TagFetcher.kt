/*
 * Declares loading a tag's entries by id, reported to a listener as entries or failure.
 */
package quadenor

interface TagFetcher {

    fun setOnListener(listener: TagFetcherListener)

    fun getTags(tagId: String)

    fun onDestroy()
    interface TagFetcherListener {
        fun entries(tagId: String, entries: HashMap<String, Long>, fromCache: Boolean)
        fun failed(tagId: String)
    }
}
