package app.image

import android.content.Context

/**
 * Pixel size the entry lists load page images at: a square a quarter of the screen width wide.
 * Both stay 0 until setContext is called.
 */
class ImageSize {
    var width: Int = 0
        private set
    var height: Int = 0
        private set

    fun setContext(context: Context) {
        val side = context.resources.displayMetrics.widthPixels / 4
        width = side
        height = side
    }
}
