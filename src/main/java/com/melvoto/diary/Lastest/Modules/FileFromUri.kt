package com.melvoto.diary.Lastest.Modules

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies the content behind a picked Uri (for example a gallery image) into a file in the app's
 * cache directory, keeping the name the provider reports.
 */
object FileFromUri {

    @JvmStatic
    @Throws(IOException::class)
    fun from(context: Context, uri: Uri): File {
        val file = File(context.cacheDir, getFileName(context, uri))
        val input = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open $uri")
        input.use { stream ->
            FileOutputStream(file).use { out -> stream.copyTo(out) }
        }
        return file
    }

    private fun getFileName(context: Context, uri: Uri): String {
        var name: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) name = cursor.getString(index)
                }
            }
        }
        // Without a reported name the last path segment is used.
        val base = (name ?: uri.lastPathSegment ?: "").substringAfterLast('/')
        return if (base.isEmpty() || base == "." || base == "..") "image" else base
    }
}
