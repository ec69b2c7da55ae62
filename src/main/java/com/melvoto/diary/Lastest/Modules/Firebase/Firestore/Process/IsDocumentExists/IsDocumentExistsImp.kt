package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists

import app.firestore3.ReferenceProvider
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import kotlinx.coroutines.coroutineScope

class IsDocumentExistsImp : TaskAwaiter() , IsDocumentExists {
    private val TAG = (IsDocumentExistsImp::class.java).simpleName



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
    override suspend fun isDocumentExists(
        userId: String,
        document: String,
        documentReference: ReferenceProvider
    ): Boolean? {

        return coroutineScope {
            try {
                // Source.SERVER skips the local cache, so the answer comes from the server. When
                // offline the task fails and null is returned.
                val task: Task<DocumentSnapshot> = documentReference.getEntryReference(userId, document)
                    .get(Source.SERVER)
                // A null snapshot also gives null, not false.
                val documentSnapshot: DocumentSnapshot? = awaitTask(task)
                documentSnapshot?.exists()
            } catch (error: Exception) {
                // Any exception is recorded to Crashlytics and turned into null instead of
                // propagating to the caller.
                logException(error)
                null
            }
        }

    }
}
