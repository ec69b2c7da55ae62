/*
 * Suspends a coroutine until a Play services Task completes, using a TaskCompleteListener that
 * resumes the coroutine. It also exposes Crashlytics logging that the listener calls on failure.
 */
package com.melvoto.diary.Lastest.Modules.WorkManager

import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.suspendCancellableCoroutine

open class TaskAwaiter {
    private val TAG = TaskAwaiter::class.qualifiedName

    internal fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    internal fun logException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Yields null both for a failed task and for a successful task whose result is null.
     */
    suspend fun <T> awaitTask(task: Task<T>): T? {
        return suspendCancellableCoroutine { continuation ->
            task.addOnCompleteListener(
                TaskCompleteListener(
                    continuation,
                    this@TaskAwaiter,
                ),
            )
        }
    }
}
