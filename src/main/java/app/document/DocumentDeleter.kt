/*
 * Declares deleting a document either by its Firestore reference or by an id.
 */
package app.document

import com.google.firebase.firestore.DocumentReference

interface DocumentDeleter {
    fun delete(documentReference: DocumentReference)

    fun delete(documentId: String) : Boolean
}
