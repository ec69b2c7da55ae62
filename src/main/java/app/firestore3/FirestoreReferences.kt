/*
 * Maps user data to Firestore paths under user/{userId}. Entries, tags, chat, templates, settings,
 * billing, calendar and gtag collections all branch from getUserDocumentReference, so changing
 * that root moves every user-scoped path at once. Only getGaldeMexReference and getSrtyReference
 * build paths outside a user document. The three unique-id methods only produce ids and write
 * nothing.
 */
package app.firestore3

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

class FirestoreReferences(val firestore: FirebaseFirestore) : ReferenceProvider {

    /**
     * Returns the instance given to the constructor, so callers and these references share one
     * Firestore client.
     */
    override val database: FirebaseFirestore
        get() = firestore

    /**
     * document() without a path yields a reference with a client-generated id; no document is
     * created, so the id only names a later write.
     */
    override fun getUniqueId(userId: String): String {
        return getEntriesReference(userId).document().id
    }

    /**
     * Same approach as getUniqueId, but the id is drawn from the chat collection.
     */
    override fun getUniqueIdForChatSession(userId: String): String {
        return getChatCollectionReference(userId).document().id
    }

    override fun getUniqueTagId(userId: String): String {
        return getTagsCollectionReference(userId).document().id
    }

    /**
     * Billing state for a user sits in one fixed document named "0", so every call returns the
     * same document.
     */
    override fun getBillingDocumentReference(userId: String): DocumentReference {
        return getBillingReference(userId).document("0")
    }

    override fun getBillingReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("purch")
    }

    override fun getCalendarReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("cal")
    }

    override fun getEntryReference(userId: String, document: String): DocumentReference {
        return getEntriesReference(userId).document(document)
    }

    override fun getEntriesReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("entry")
    }

    override fun getGTagReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("gtag")
    }

    /**
     * Not user-scoped: the locale becomes the collection name, e.g. "en" gives guide/app/en.
     */
    override fun getGaldeMexReference(locale: String): CollectionReference {
        return firestore.collection("guide")
            .document("app")
            .collection(locale)
    }

    override fun getNotificationSettings(userId: String): DocumentReference {
        return getSettingsReference(userId).document("notify")
    }

    override fun getSettingsReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("settings")
    }

    /**
     * A fixed path, identical for every user.
     */
    override fun getSrtyReference(): CollectionReference {
        return firestore.collection("scrty")
            .document("p")
            .collection("u")
    }

    /**
     * Uses the same private helper as getUniqueTagId, so generated tag ids and tag reads address
     * one collection.
     */
    override fun getTagsReference(userId: String): CollectionReference {
        return getTagsCollectionReference(userId)
    }

    override fun getTemplateReference(userId: String, document: String): DocumentReference {
        return getTemplatesReference(userId).document(document)
    }

    override fun getTemplatesReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("template")
    }

    private fun getChatCollectionReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("chat")
    }

    private fun getTagsCollectionReference(userId: String): CollectionReference {
        return getUserDocumentReference(userId).collection("tag")
    }

    /**
     * userId is used verbatim as the document id.
     */
    private fun getUserDocumentReference(userId: String): DocumentReference {
        return firestore.collection("user").document(userId)
    }
}
