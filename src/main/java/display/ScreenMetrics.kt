package display

import android.app.Activity
import android.util.DisplayMetrics

/**
 * Width of the display the activity is shown on, in pixels and in dp.
 */
class ScreenMetrics(activity: Activity) {
    private val metrics = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }

    val width: Int = metrics.widthPixels

    val widthIndp: Float = metrics.widthPixels / metrics.density
}
