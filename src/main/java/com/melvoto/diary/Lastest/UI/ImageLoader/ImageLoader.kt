package com.melvoto.diary.Lastest.UI.ImageLoader

import android.content.Context
import android.widget.ImageView

/**
 * Loads an entry image (a local ImageRoom, a CloudImage, a path, url or Uri) into an ImageView.
 * width and height resize the image when both are given.
 */
interface ImageLoader {
    fun loadImage(
        context: Context,
        image: Any,
        imageView: ImageView,
        width: Int?,
        height: Int?,
        centerCrop: Boolean = true,
        fitCenter: Boolean = false
    )
}
