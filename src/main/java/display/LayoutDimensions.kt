package display

import android.app.Activity
import android.util.DisplayMetrics

/**
 * Reads the size and density of the display the activity is shown on.
 */
class LayoutDimensions(private val activity: Activity) {
    private fun getMetrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    /** Display height in pixels. */
    fun getHeight(): Int = getMetrics().heightPixels

    /** Logical density, e.g. 3.0 on an xxhdpi screen. */
    fun getDensity(): Float = getMetrics().density
}
