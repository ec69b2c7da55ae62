/*
 * Declares deletion of a stored entry identified by its page id.
 */
package entrydelete

interface EntryDeleter {
    fun delete(
        pageId: String
    )
}
