package app.entry

import android.content.Context
import app.auth3.UserIdProvider
import app.firestore2.DocumentCreator
import app.firestore3.ReferenceProvider
import com.melvoto.diary.Model.DeviceIdProvider
import com.google.firebase.firestore.l_2

/**
 * When the user enters this will be reported
 */
class UserEntryCreator constructor(
        private val createNew: DocumentCreator,
        private val getUserId: UserIdProvider,
        private val datastoreReferences: ReferenceProvider) : UserEntryHandler {

    override fun enter(context: Context) {

        val uid: String? = getUserId.getUserId()
        // Nothing is written unless both a user id and a device id are available. A missing one is
        // skipped without any error.
        if (uid != null) {
            val id = DeviceIdProvider.id(context)
            if (id != null) {
                val map = HashMap<String, Any>()
                map["id"] = l_2.a(id)
                map["logTime"] = l_2.d()
                createNew.createNew(datastoreReferences.getSrtyReference(), uid, map)
            }
        }


    }


}
