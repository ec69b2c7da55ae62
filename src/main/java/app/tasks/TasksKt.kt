/*
 * Lets a coroutine suspend until a Play services Task finishes, then returns its result or throws.
 * A task that is already complete is handled at once. Otherwise a completion listener, run on
 * DirectExecutor, resumes the coroutine.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

public suspend fun <T> Task<T>.await(): T = awaitImpl(cancellationToken = null)

private suspend fun <T> Task<T>.awaitImpl(cancellationToken: CancellationTokenSource?): T =
    if (isComplete) {
        // The exception is checked before cancellation, so a failed task rethrows its own
        // exception.
        exception?.let { throw it }
        if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    } else {
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener(
                DirectExecutor,
                OnCompleteListener { task ->
                    val e = task.exception
                    if (e == null) {
                        // A cancelled task with no exception cancels the coroutine instead of
                        // resuming it.
                        if (task.isCanceled) cont.cancel() else cont.resume(task.result)
                    } else {
                        cont.resumeWithException(e)
                    }
                }
            )

            // await passes null, so this hook is only added when a token source is given.
            cancellationToken?.let { cancellationTokenSource ->
                cont.invokeOnCancellation { cancellationTokenSource.cancel() }
            }
        }
    }
