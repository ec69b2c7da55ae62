/*
 * Turns a one-shot Firebase Realtime Database read into a suspending call. readValue hands the
 * query to awaitQuerySingleValue, which registers a QueryValueListener holding the continuation,
 * the target class and this reader. The reader supplies Crashlytics logging to the listener.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.Query
import kotlinx.coroutines.suspendCancellableCoroutine

open class QueryReader {
    private val TAG = QueryReader::class.qualifiedName

    private suspend fun <T> awaitQuerySingleValue(
        query: Query,
        type: Class<T>,
    ): T? {
        return suspendCancellableCoroutine { continuation ->
            query.addListenerForSingleValueEvent(
                QueryValueListener(
                    continuation,
                    type,
                    this,
                ),
            )
        }
    }

    internal fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    internal fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * This is a member extension, so query.readValue(type) resolves only where a QueryReader is
     * the receiver, such as inside a subclass.
     */
    suspend fun <T> Query.readValue(
        type: Class<T>,
    ): T? {
        return awaitQuerySingleValue(
            this,
            type,
        )
    }
}
