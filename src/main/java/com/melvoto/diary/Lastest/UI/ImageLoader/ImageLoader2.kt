package com.melvoto.diary.Lastest.UI.ImageLoader

import android.content.Context
import android.widget.ImageView
import app.diary.CloudImage
import app.diary.LocalImage
import com.bumptech.glide.Glide
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import java.io.File

/**
 * Glide-backed [ImageLoader]. Local images load from their file path (LocalImage names a "file:"
 * location); cloud images from their url, or their storage path when no url is stored.
 */
class ImageLoader2 : ImageLoader {

    override fun loadImage(
        context: Context,
        image: Any,
        imageView: ImageView,
        width: Int?,
        height: Int?,
        centerCrop: Boolean,
        fitCenter: Boolean
    ) {
        val model: Any? = when (image) {
            is ImageRoom -> File(image.image_path)
            is CloudImage -> image.imageUrl ?: image.imagePath
            is LocalImage -> image.fileName
            else -> image
        }
        var request = Glide.with(context).load(model)
        if (width != null && height != null) request = request.override(width, height)
        if (centerCrop) request = request.centerCrop()
        if (fitCenter) request = request.fitCenter()
        request.into(imageView)
    }
}
