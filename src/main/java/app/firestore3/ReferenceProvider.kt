/*
 * Declares the Firestore paths and generated ids that callers use, so they never build path
 * strings themselves.
 */
package app.firestore3

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Builds Firestore paths. Methods taking a userId address data under that user's own document;
 * getGaldeMexReference and getSrtyReference are shared by all users.
 */
interface ReferenceProvider {

    val database: FirebaseFirestore

    /**
     * In FirestoreReferences these ids come from the entries collection and are generated locally
     * without writing a document.
     */
    fun getUniqueId(userId: String): String

    fun getUniqueIdForChatSession(userId: String): String

    fun getUniqueTagId(userId: String): String

    fun getBillingDocumentReference(userId: String): DocumentReference

    fun getBillingReference(userId: String): CollectionReference

    fun getCalendarReference(userId: String): CollectionReference

    fun getEntriesReference(userId: String): CollectionReference

    /**
     * document is the entry's id within the user's entries collection; getTemplateReference takes
     * its argument the same way.
     */
    fun getEntryReference(userId: String, document: String): DocumentReference

    fun getGTagReference(userId: String): CollectionReference

    /**
     * The only method keyed by locale rather than by user id.
     */
    fun getGaldeMexReference(locale: String): CollectionReference

    fun getNotificationSettings(userId: String): DocumentReference

    fun getSettingsReference(userId: String): CollectionReference

    fun getSrtyReference(): CollectionReference

    fun getTagsReference(userId: String): CollectionReference

    fun getTemplateReference(userId: String, document: String): DocumentReference

    fun getTemplatesReference(userId: String): CollectionReference

}
