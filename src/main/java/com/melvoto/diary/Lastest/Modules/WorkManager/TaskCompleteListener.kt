/*
 * Bridges Task completion to a suspended coroutine. Success resumes with task.result, and failure
 * logs any exception to Crashlytics through the TaskAwaiter before resuming with null.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class TaskCompleteListener<T>(
    private val continuation: CancellableContinuation<T?>,
    private val taskAwaiter: TaskAwaiter,
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // When the coroutine is already cancelled, the completion is ignored entirely, so a
        // failure at that point is not logged either.
        if (!continuation.isCancelled) {
            if (task.isSuccessful) {
                continuation.resume(
                    task.result,
                )
            } else {
                if (task.exception != null) {
                    taskAwaiter.log("on awaitTask ")
                    taskAwaiter.logException(task.exception!!)
                }

                // a failed task resumes with null instead of an exception
                continuation.resume(null)
            }
        }
    }
}
