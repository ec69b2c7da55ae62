/*
 * Downloads images on a background thread and writes each one as a JPEG file into a given
 * directory. doInBackground walks the keys of the first map passed to execute. For each URL it
 * loads a bitmap through Glide, re-encodes it and saves it, then publishes progress, which reaches
 * the listener on the main thread. When every entry has been processed, the listener receives the
 * map from URL to saved file.
 */
package com.melvoto.diary.Lastest.Activity.ExportAcitivty

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import com.melvoto.diary.Lastest.Modules.Image.GlideModule.GlideImageLoader
import com.melvoto.diary.Lastest.DateFormatter
import com.google.firebase.storage.StorageReference
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class ImageDownloadTask(
    val context: Context,
    val listener: DownloadListener,
    private val dir: File,
    val fileName: String
) :
    AsyncTask<HashMap<String, String>, Any, Any>() {

    private val TAG = ImageDownloadTask::class.java.simpleName
    /**
     * Filled only by saveToFile after a successful write, so URLs that failed are absent from the
     * map handed to the listener.
     */
    private val filesDownloaded = hashMapOf<String, File>()

    /**
     * Any failure while loading or encoding is printed and swallowed, so one bad URL skips only
     * that image; the JPEG is written at quality 100.
     */
    private fun downloadUrl(url: String) {
        try {
            val bmp = getGlideFirebaseImageUrl(url)
            val stream = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val byteArray = stream.toByteArray()
            saveToFile(byteArray, url)
        } catch (exeception: Exception) {
            exeception.printStackTrace()
        }
    }

    private fun getGlideFirebaseImagePath(ref: StorageReference): Bitmap {
        return GlideImageLoader
            .with(context)
            .asBitmap()
            .load(ref)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            .get()
    }

    /**
     * Int.MIN_VALUE for both sizes asks Glide for the original image size. get() blocks until
     * loading finishes, which is why this runs inside doInBackground.
     */
    private fun getGlideFirebaseImageUrl(url: String): Bitmap {
        return GlideImageLoader.with(context)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            .get()
    }

    override fun doInBackground(vararg params: HashMap<String, String>?): Any? {
        val urs = params[0] as HashMap<String, String>

        urs.entries.forEach {
            val url = it.key
            val reference = it.value
            downloadUrl(url)
            // Called once per entry whether or not the download succeeded, so the listener sees
            // one progress update per URL.
            publishProgress()
        }

        return 0
    }

    override fun onPostExecute(result: Any?) {
        super.onPostExecute(result)
        listener.completedFileDownload(filesDownloaded)
    }

    override fun onProgressUpdate(vararg values: Any?) {
        super.onProgressUpdate(*values)
        listener.updateDownloadProgress()
    }

    /**
     * The file name comes from the current date and time formatted by DateFormatter, not from the
     * URL; the URL is used only as the map key.
     */
    fun saveToFile(byteArray: ByteArray, url: String) {
        try {
            // Creates the directory and any missing parents; the false result when it already
            // exists is ignored.
            dir.mkdirs()

            val fileName = DateFormatter.getInstance().formatPhoto(Date())
            val fileOutputStream: FileOutputStream
            val file = File(dir, "$fileName.jpeg")
            if (!file.exists()) {
                file.createNewFile()
            }
            fileOutputStream = FileOutputStream(file)
            fileOutputStream.use { it.write(byteArray) }
            filesDownloaded[url] = file
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface DownloadListener {
        fun updateDownloadProgress()
        fun completedFileDownload(files: HashMap<String, File>)
    }
}
