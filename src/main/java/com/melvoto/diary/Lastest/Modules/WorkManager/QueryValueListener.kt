/*
 * Listener that finishes one suspended single-value read. It resumes the caller's continuation
 * with the snapshot converted to type, or with null when the read is cancelled or the conversion
 * throws. Failures are reported through the QueryReader's Crashlytics methods.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class QueryValueListener<T>(
    private val continuation: CancellableContinuation<T?>,
    private val type: Class<T>,
    private val queryReader: QueryReader,
) : ValueEventListener {
    /**
     * A cancelled or refused read reaches the caller as null, the same as an absent value, and the
     * DatabaseError is not logged.
     */
    override fun onCancelled(error: DatabaseError) {
        try {
            continuation.resume(null)
        } catch (e: java.lang.Exception) {
            queryReader.log("on onCancelled awaitQuerySingleValue")
            queryReader.logException(e)
            continuation.resume(null)
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        try {
            // A snapshot that cannot be mapped onto type throws here, so the catch logs it and the
            // caller gets null instead of an exception.
            val result: T? = snapshot.getValue(type)
            continuation.resume(result)
        } catch (e: java.lang.Exception) {
            queryReader.log("on onDataChange awaitQuerySingleValue")
            queryReader.logException(e)
            continuation.resume(null)
        }
    }
}
