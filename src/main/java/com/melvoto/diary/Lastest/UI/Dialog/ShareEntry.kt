/*
 * Shares a diary entry's text and images through the system chooser. share launches a coroutine on
 * a main-thread scope, and loadImages resolves each image item to a local file on the IO
 * dispatcher. It then empties a cache folder, copies the files into it and wraps the copies as
 * FileProvider content URIs. The text and the number of URIs pick one of three send intents. The
 * last launched job is kept so cancelJob can stop it, and uncaught failures are only logged by the
 * scope's handler.
 */
package com.melvoto.diary.Lastest.UI.Dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.diary.CloudImage
import app.diary.LocalImage
import com.melvoto.diary.Lastest.Modules.Image.GlideModule.GlideImageLoader
import com.melvoto.diary.Lastest.Modules.ImageUploader.CloudUrlRegistry
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils

class ShareEntry {

    private val TAG = ShareEntry::class.simpleName

    /**
     * Children are deleted before the directory itself, since File.delete removes only empty
     * directories; a null listFiles result is skipped.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach { child ->
                deleteRecursive(child)
            }
        }
        if (fileOrDirectory.exists())
            fileOrDirectory.delete()
    }

    // Clears previously shared media before handing out a fresh cache directory
    private fun getCacheMediaFileDirectory(context: Context): File {
        val fileDirectory = File(context.cacheDir, "my_app/media/")

        // Removes copies made by any earlier share, so the folder holds only this call's files.
        deleteRecursive(fileDirectory)

        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }

        return fileDirectory
    }

    /**
     * SupervisorJob keeps one failed share from cancelling the scope, so later shares still run.
     * The handler logs errors instead of crashing, and Main means the chooser is started on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main +
            CoroutineExceptionHandler { _, throwable -> Log.e(TAG, "Share failed", throwable) })

    /**
     * Only the latest share is tracked; a new share replaces this reference without cancelling the
     * earlier job.
     */
    private var job: Job? = null

    /**
     * Blocks an IO thread on Glide's future until the image is available and returns the file
     * Glide holds; load failures are thrown from get().
     */
    suspend fun getFileFromGlide(context: Context, url: String) =
            withContext(Dispatchers.IO) {
                GlideImageLoader.with(context)
                        .asFile()
                        .load(url)
                        .submit()
                        .get()
            }

    private suspend fun getFileNameFromPath(context: Context, path: String) =
            when (val v = CloudUrlRegistry.get(path)) {
                null -> File(URI.create(path).path)
                else -> getFileFromGlide(context, v)
            }

    private suspend fun getImageFilesToFetch(context: Context, images: ArrayList<Any>) =
            withContext(Dispatchers.IO) {
                mutableListOf<File>().apply {
                    for (image in images) {
                        // Checks for cancellation between items, so cancelJob stops the loop
                        // before the next fetch.
                        ensureActive()

                        // Unknown item types and a CloudImage without a URL give null and are
                        // dropped, so the list can be shorter than the input.
                        val file = when(image) {
                            is ImageRoom -> getFileNameFromPath(context, image.image_path)
                            is String -> getFileNameFromPath(context, image)
                            is LocalImage -> getFileNameFromPath(context, image.fileName)
                            is CloudImage -> image.imageUrl?.let {  getFileFromGlide(context, it) }
                            else -> null
                        }

                        file?.let { add(it) }
                    }
                }.toList()

            }

    /**
     * Files that do not exist are skipped. Each copy gets a unique image-*.jpg name whatever its
     * real format. getUriForFile throws if the package's .provider authority is not configured for
     * this folder.
     */
    private suspend fun loadImages(context: Context, images: ArrayList<Any>) = withContext(Dispatchers.IO) {
        getImageFilesToFetch(context, images)
                .run {
                    // The folder is cleared only after all sources are resolved, so copies land in
                    // an empty folder.
                    getCacheMediaFileDirectory(context).let { cache ->
                        arrayListOf<Uri>().apply {
                            for (file in this@run) {
                                if (file.exists()) {
                                    File.createTempFile("image-", ".jpg", cache).apply {
                                        FileUtils.copyFile(file, this)
                                    }.let { cacheFile ->
                                        add(
                                                FileProvider.getUriForFile(context,
                                                        context.applicationContext.packageName + ".provider", cacheFile
                                                )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
    }

    private fun startActivity(context: Context, intent: Intent) {
        context.startActivity(Intent.createChooser(intent, null))
    }

    private fun getIntentText(text: String) = Intent().also {
        it.action = Intent.ACTION_SEND;
        it.putExtra(Intent.EXTRA_TEXT, text)
        it.type = "text/plain"
    }

    private fun getIntentTextWithImages(text: String, uri: ArrayList<Uri>) = Intent().also {
        it.action = Intent.ACTION_SEND_MULTIPLE
        it.putExtra(Intent.EXTRA_TEXT, text)
        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri)
        it.type = "*/*"
    }

    private fun getIntentImages(uri: ArrayList<Uri>) = Intent().also {
        it.action = Intent.ACTION_SEND_MULTIPLE
        it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uri)
        it.type = "image/jpg"
    }

    /**
     * Has no effect on a chooser already started.
     */
    fun cancelJob() {
        job?.cancel()
    }

    fun share(context: Context, title: String?, data: String?, images: ArrayList<Any>) {
        job = scope.launch {
            // Text is title, then a newline only when both are non-null, then data. Title "A" with
            // data "B" gives "A\nB"; a null title gives just "B".
            loadImages(context, images).let { attachments ->

                "${title ?: ""}${if (title is String && data is String) "\n" else ""}${data ?: ""}".let { text ->

                    when (attachments.size > 0) {
                        // With attachments, blank text sends images only; without attachments a
                        // text intent is sent even if the text is empty.
                        true -> {
                            when (text.isBlank()) {
                                true -> getIntentImages(attachments)
                                else -> getIntentTextWithImages(text, attachments)
                            }
                        }
                        else -> getIntentText(text)
                    }
                }.let { intent ->
                    startActivity(context, intent)
                }
            }
        }
    }

}
