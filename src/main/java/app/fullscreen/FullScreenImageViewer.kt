package app.fullscreen

import android.app.Activity

/**
 * Shows images full screen, swipeable, starting at index.
 */
interface FullScreenImageViewer {
    fun show(activity: Activity, images: List<String>, index: Int)
}
