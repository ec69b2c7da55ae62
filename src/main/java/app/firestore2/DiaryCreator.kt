package app.firestore2

import java.util.HashMap

/**
 * firestore の entries にcollectionを増やす
 */
interface DiaryCreator {

    /**
     * firestoreにcollectionを作る
     * @param documentId　Uniqueなidを与える
     * @return 追加に成功したらtrue それ以外はfalse
     */
    fun createNewDiary(documentId: String, map: HashMap<String, Any>): Boolean

    /**
     * 書きたいエントリの情報を作る
     * @return 何も返せないのであれば null
     */
    fun getDocumentId(): String?
}
