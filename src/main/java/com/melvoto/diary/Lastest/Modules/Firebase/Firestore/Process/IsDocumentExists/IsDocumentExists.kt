package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists

import app.firestore3.ReferenceProvider

/**
 * Callers must treat null apart from false. Null means the check did not complete, not that the
 * document is absent.
 */
interface IsDocumentExists {
    /**
     * checks for existence of the document
     *
     * @param userId - who is the user id
     * @param document - document id
     * @param documentReference - reference
     *
     * @return true - exists
     *          false - doesn't exist
     *          null - indicates error might have occurred
     */
    suspend fun isDocumentExists(userId: String, document: String, documentReference: ReferenceProvider): Boolean?
}
