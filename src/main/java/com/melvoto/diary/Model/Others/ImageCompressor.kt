package com.melvoto.diary.Model.Others

import android.content.Context
import app.pictures.ExternalPicturesDirectoryProvider
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressorImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The older screens' compressor: compresses off the main thread with [ImageCompressorImpl] (the
 * premium size while a subscription is active) and reports the result on the main thread.
 */
class ImageCompressor {

    private var listener: ImagePickerCallback? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun setOnListener(listener: ImagePickerCallback) {
        this.listener = listener
    }

    /** directory is a folder below the pictures directory, e.g. "/Pictures/Daybook". */
    fun compress(context: Context, image: File, directory: String) {
        scope.launch {
            try {
                val compressed = withContext(Dispatchers.IO) {
                    ImageCompressorImpl(context.applicationContext, ExternalPicturesDirectoryProvider())
                        .compress(SubscriptionHoldState.isAvailable, image, directory)
                }
                listener?.outputImage(compressed)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun onDestroy() {
        listener = null
        scope.cancel()
    }
}
