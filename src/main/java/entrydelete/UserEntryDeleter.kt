/*
 * Deletes a page's entry for the current user by resolving the user id, building the template
 * reference from it, and passing that reference to the document deleter.
 */
package entrydelete

import app.auth3.UserIdProvider
import app.document.DocumentDeleter
import app.firestore3.ReferenceProvider

class UserEntryDeleter(
    val getUserId: UserIdProvider,
    val datastoreReferences: ReferenceProvider,
    val deleteEntry: DocumentDeleter
) : EntryDeleter {
    override fun delete(
        pageId: String
    ) {
        // When there is no user id, nothing is deleted and no error is raised.
        getUserId.getUserId()?.let { userId ->
            deleteEntry.delete(
                datastoreReferences.getTemplateReference(userId, pageId)
            )
        }
    }
}
