/*
 * When both a user id and a device id exist, writes a document for that user under the reference
 * from getSrtyReference; if either id is null nothing is written.
 */
package app.entry

import android.content.Context
import app.auth3.UserIdProvider
import app.firestore2.DocumentCreator
import app.firestore3.ReferenceProvider
import com.melvoto.diary.Model.DeviceIdProvider
import com.google.firebase.firestore.FieldValue

/**
 * When the user enters this will be reported
 */
class UserEntryCreator constructor(
        private val createNew: DocumentCreator,
        private val getUserId: UserIdProvider,
        private val datastoreReferences: ReferenceProvider) : UserEntryHandler {

    override fun enter(context: Context) {

        val uid: String? = getUserId.getUserId()
        if (uid != null) {
            val id = DeviceIdProvider.id(context)
            if (id != null) {
                val map = HashMap<String, Any>()
                // arrayUnion adds the device id only if it is not already in the array, so
                // entering again from the same device keeps one copy.
                map["id"] = FieldValue.arrayUnion(id)
                // The time is set by the Firestore server, not the device clock.
                map["logTime"] = FieldValue.serverTimestamp()
                createNew.createNew(datastoreReferences.getSrtyReference(), uid, map)
            }
        }


    }


}
