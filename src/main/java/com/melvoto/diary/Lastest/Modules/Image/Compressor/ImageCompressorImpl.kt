package com.melvoto.diary.Lastest.Modules.Image.Compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.pictures.PicturesDirectoryProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Scales the picture down so its longer side is at most [MAX_SIDE_PREMIUM] (premium) or
 * [MAX_SIDE] pixels and stores it as JPEG at [QUALITY].
 */
class ImageCompressorImpl(
    private val context: Context,
    private val picturesDirectoryProvider: PicturesDirectoryProvider
) : ImageCompressor {

    override fun compress(isPremium: Boolean, file: File, path: String): File {
        val maxSide = if (isPremium) MAX_SIDE_PREMIUM else MAX_SIDE

        // Read the size first, then decode with the largest power-of-two sample that keeps the
        // longer side at or above maxSide.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return file

        val longerSide = maxOf(decoded.width, decoded.height)
        val bitmap = if (longerSide > maxSide) {
            val scale = maxSide.toFloat() / longerSide
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true)
        } else {
            decoded
        }

        val directory = File(picturesDirectoryProvider.get(context).path + path)
        if (!directory.exists()) directory.mkdirs()
        val compressed = File(directory, file.name)
        FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return compressed
    }

    companion object {
        const val MAX_SIDE = 1280
        const val MAX_SIDE_PREMIUM = 2048
        const val QUALITY = 80
    }
}
