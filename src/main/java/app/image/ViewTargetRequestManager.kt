/*
 * Listens to a view's attach and detach events and forwards them to a ViewTargetRequestDelegate.
 * The first attach after construction is skipped unless a detach came before it. Each later attach
 * with a delegate set marks restartedRequest and calls b(), and each detach calls a(). job is
 * volatile, so the value written by setJob is visible across threads.
 */
package app.image

import android.graphics.Bitmap
import android.view.View
import coil.memory.ViewTargetRequestDelegate
import collection.SimpleArrayMap
import lifecycle.ImageDownloader

class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    @Volatile
    private var job: ImageDownloader? = null
    private var requestDelegate: ViewTargetRequestDelegate? = null
    private var restartedRequest = false
    private var ignoreFirstAttach = true
    private val bitmapCache =
        SimpleArrayMap<Any, Bitmap>()

    override fun onViewAttachedToWindow(v: View) {
        if (ignoreFirstAttach) {
            ignoreFirstAttach = false
            return
        }
        if (requestDelegate != null) {
            restartedRequest = true
            requestDelegate?.b()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        ignoreFirstAttach = false
        requestDelegate?.a()
    }
    fun setJob(job: ImageDownloader?) {
        this.job = job
    }
}
