package extensions

import android.view.View
import app.image.RequestDelegate
import app.image.ViewTargetRequestManager
import app.request.Metadata
import app.target.ViewRepository
import options.Options
import tags.ViewTags

/**
 * Return the [ViewTargetRequestManager] stored in this [View]'s tag, creating and attaching a new
 * one if none is set yet.
 */
val View.requestManager: ViewTargetRequestManager
    get() {
        val tag = getTag(ViewTags.TAG_ID)
        // The tag is read once without the lock; the lock on this view is taken only when no
        // manager is stored yet.
        return tag as? ViewTargetRequestManager ?: synchronized(this) {
            // Check again under the lock in case another thread set it meanwhile.
            var requestManager = getTag(ViewTags.TAG_ID) as? ViewTargetRequestManager
            if (requestManager == null) {
                requestManager = ViewTargetRequestManager()
                // Registering the manager as a listener gives it this view's attach and detach
                // callbacks from then on.
                addOnAttachStateChangeListener(requestManager)
                setTag(ViewTags.TAG_ID, requestManager)
            }
            requestManager
        }
    }

private val defaultOptions = Options.Builder().build()

/**
 * Pass [value] to the request manager of this delegate's view, if its target has a view.
 */
fun RequestDelegate.setMetadata(value: Metadata?) {
    (request as? ViewRepository)?.view?.requestManager?.setMetadata(value)
}
