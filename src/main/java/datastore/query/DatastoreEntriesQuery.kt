/*
 * Builds Cloud Firestore queries over a user's entries, templates and tag-filtered entries, and
 * over a locale-keyed list collection. Each method reads the id from UserIdProvider, gets a
 * collection reference from ReferenceProvider, adds filters and an ordering, and returns the Query
 * unrun for the caller to execute. When the user id is null, every method returns null.
 */
package datastore.query

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.Query

/**
 * entries query for cloud firestore
 */
class DatastoreEntriesQuery(
        val user: UserIdProvider,
        val datastoreReferences: ReferenceProvider
) : EntriesQuery {
    val TAG = DatastoreEntriesQuery::class.java.getSimpleName()

    override fun getAllEntries(): Query? {
        user.getUserId()?.let {
            val userReference = datastoreReferences.getEntriesReference(it)
            val query = userReference.orderBy("dt", Query.Direction.DESCENDING)
            return query
        }
        return null
    }

    /**
     * start and end are both inclusive bounds on dt, so a document with dt equal to end is
     * included; results run from highest dt down.
     */
    override fun getAllEntriesCalendar(start: Long, end: Long): Query? {
        user.getUserId()?.let {
            val userReference = datastoreReferences.getEntriesReference(it)
            val query = userReference
                .whereGreaterThanOrEqualTo("dt", start).whereLessThanOrEqualTo("dt", end)
                .orderBy("dt", Query.Direction.DESCENDING)
            return query
        }
        return null
    }

    override fun getTemplates(): Query? {
        user.getUserId()?.let {
            val userReference = datastoreReferences.getTemplatesReference(it)
            val query = userReference.orderBy("dt", Query.Direction.DESCENDING)
            return query
        }
        return null
    }

    /**
     * The user id only gates this query; the reference comes from the locale alone, and for
     * version 3 only documents whose version_support_list contains 3 match.
     */
    override fun getGaldeMex(locale: String, version: Int): Query? {
        val user_id = user.getUserId()
        if (user_id != null) {
            val galdeMexReference = datastoreReferences.getGaldeMexReference(locale)
            val query = galdeMexReference
                .whereArrayContains("version_support_list", version)
                .whereEqualTo("android",true) // to verify if guided list for android
                .whereEqualTo("list",true) // to verify if valid list
                .whereGreaterThanOrEqualTo("list_order",0)
                .orderBy("list_order", Query.Direction.ASCENDING)
            return query
        }
        return null
    }

    override fun getTagsQuery(tag_id: String): Query? {
        val user_id = user.getUserId()
        if (user_id != null) {
            val userReference = datastoreReferences.getEntriesReference(user_id)
            // The dt >= 0 bound leaves out documents whose dt is negative or absent.
            val query = userReference.whereArrayContains("tag", tag_id).whereGreaterThanOrEqualTo("dt", 0)
                    .orderBy("dt", Query.Direction.DESCENDING)
            return query
        }
        return null
    }
}
