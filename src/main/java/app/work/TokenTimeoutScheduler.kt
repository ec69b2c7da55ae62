/*
 * Schedules a stop of each started work token after timeoutMs, 90 minutes by default, and lets
 * callers cancel it. The map, guarded by lock, links each token to its scheduled Runnable so
 * cancelTimeout can find and cancel that same instance.
 */
package app.work

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class TokenTimeoutScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90L),
) {
    private val lock = Any()
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    fun cancelTimeout(token: StartStopToken) {
        // The map is touched only under lock; scheduler calls run outside it.
        val runnable = synchronized(lock) {
            runnables.remove(token)
        }
        if (runnable != null) {
            runnableScheduler.cancel(runnable)
        }
    }

    fun startTimeout(token: StartStopToken) {
        val runnable = Runnable { launcher.stopWorkWithReason(token, 3) }
        synchronized(lock) {
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMs, runnable)
    }
}
