/*
 * Supplies the app-specific external Pictures directory, or the internal files directory when
 * getExternalFilesDir returns null.
 */
package app.pictures

import android.content.Context
import android.os.Environment

import java.io.File

class ExternalPicturesDirectoryProvider : PicturesDirectoryProvider {
    override fun get(context: Context): File {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: context.filesDir
    }
}
