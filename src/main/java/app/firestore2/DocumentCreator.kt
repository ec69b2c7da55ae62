package app.firestore2

import com.google.firebase.firestore.CollectionReference
import java.util.HashMap

/**
 * firestoreのcollectionを増やす（主に）
 */
interface DocumentCreator {

    /**
     * firestoreにcollectionを作る
     * @param collectionReference 指定したいコレクションぶんの参照
     * @param documentId　Uniqueなidを与える
     * @return 追加に成功したらtrue それ以外はfalse
     */
    fun createNew(collectionReference: CollectionReference, documentId: String, map: HashMap<String, Any>): Boolean

    /**
     * 書きたいエントリの情報を作る
     * @return 何も返せないのであれば null
     */
    fun getDocumentId(): String?
}
