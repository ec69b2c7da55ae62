package fileutil

import android.content.Context
import android.net.Uri
import com.melvoto.diary.Lastest.Modules.FileFromUri
import java.io.File

/**
 * Gives a readable file for a Uri: a file Uri is used in place, a content Uri (such as the
 * FileProvider Uri the camera wrote to) is copied into the cache directory.
 */
object UriFileUtil {
    fun getFile(context: Context, uri: Uri): File {
        val path = uri.path
        if (uri.scheme == "file" && path != null) {
            return File(path)
        }
        return FileFromUri.from(context, uri)
    }
}
