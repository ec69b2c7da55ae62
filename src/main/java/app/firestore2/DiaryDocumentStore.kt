/*
 * Writes diary entries under the current user's entries collection in Firestore and issues ids for
 * them. Without a user id, createNewDiary returns false and getDocumentId returns null, and
 * nothing is written.
 */
package app.firestore2

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import java.util.HashMap

/**
 * entriesの情報をfirestoreに追加する
 */
class DiaryDocumentStore(
    private val getUserId: UserIdProvider,
    private val datastoreReferences: ReferenceProvider
): DiaryCreator {

    //debug
    private val TAG = DiaryDocumentStore::class.qualifiedName

    /**
     * firestore にデータを書き込む
     * @param documentId
     * @param map
     */
    override fun createNewDiary(documentId: String, map: HashMap<String, Any>): Boolean {
        val userId = getUserId.getUserId()
        if (userId != null) {
            // set replaces the whole document and is not awaited, so true only means the write was
            // started.
            datastoreReferences.getEntriesReference(userId).document(documentId).set(map)
            return true
        }else{
            return false
        }
    }

    override fun getDocumentId(): String?{
        //idを発行する
        val userId = getUserId.getUserId()
        if (userId != null) {
            val reference = datastoreReferences.getUniqueId(userId)
            return reference
        }else{
            return null
        }
    }
}
