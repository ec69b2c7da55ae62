/*
 * Opens a swipeable full-screen gallery over a list of image addresses, starting at the given
 * position, and has the injected ImageLoader draw each page.
 */
package app.fullscreen

import android.app.Activity
import android.widget.ImageView
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader
import com.stfalcon.imageviewer.StfalconImageViewer

class FullScreenImageViewerImpl(private val imageLoader: ImageLoader) : FullScreenImageViewer {

    /**
     * Each image is loaded fitted to the screen, not cropped.
     */
    override fun show(activity: Activity, images: List<String>, index: Int) {
        // The builder calls this lambda for each image it shows.
        StfalconImageViewer.Builder(activity, images) { imageView: ImageView, image: String ->
            imageLoader.loadImage(activity, image, imageView, null, null, false, true)
        }
            .withStartPosition(index)
            .show()
    }
}
