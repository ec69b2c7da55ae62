/*
 * Routes throwables to a process-wide reporter that stays off until enable() is called. report
 * records the given object in a weakly held set, passes the throwable to b_2 and c_2 when h0_2.p()
 * returns true, and then hands it to dispatchCrash. dispatchCrash, gated by isEnabled, posts a
 * task to the main thread that wraps the throwable and passes it back into report, keyed by that
 * task.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.h0_2
import java.util.Collections
import java.util.WeakHashMap
import qb.b_2
import qb.c_2

object FensaTix {

    private var enabled = false
    /**
     * Backed by a WeakHashMap, so being in this set does not keep an object alive, and
     * isReported(o) answers only while o is still reachable.
     */
    private val reportedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        this.enabled = true
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }


    @JvmStatic
    fun isReported(o: Any): Boolean {
        return reportedObjects.contains(o)
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        if (!enabled) {
            return
        }
        // Recorded before any forwarding, so an isReported check on o during the calls below
        // already returns true.
        reportedObjects.add(o)
        if (h0_2.p()) {
            b_2.c(e)
            c_2.a_2.b(e, fensatix.FensaTix).g()
        }
        dispatchCrash(e)
    }

    @JvmStatic
    fun dispatchCrash(throwable: Throwable?) {

        if (FensaTix.isEnabled()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // The runnable itself is the key, and it returns early once it has been
                    // reported.
                    if (isReported(this)) {
                        return
                    }
                    try {
                        if (isReported(this)) {

                            return
                        }
                        try {
                            // The throw and catch turn the throwable into a RuntimeException that
                            // report receives together with this runnable.
                            throw RuntimeException(throwable)
                        } catch (e: Throwable) {
                            FensaTix.report(e, this)
                        }
                    } catch (e: Throwable) {
                        FensaTix.report(e, this)
                    }
                }
            })

        }
    }

}
