/*
 * Defines how to look up the documents for a tag and deliver their strings, ordered, through a
 * registered listener.
 */
package app.documenttags

interface DocumentTagFetcher {

    interface DocumentTagListener {
        fun documentsToFetch(documents: java.util.ArrayList<String>)
    }

    fun setOnListener(documentTagListener: DocumentTagListener)

    fun getDocumentToFetch(document: String?, tag: String)

    fun onDestroy()
}
