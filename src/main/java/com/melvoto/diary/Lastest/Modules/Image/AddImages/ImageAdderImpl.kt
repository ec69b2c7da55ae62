/*
 * addImage keeps the fragment and asks PermissionChecker for the picture permission. The grant
 * callback, registered once at construction, opens the picker from that fragment. The fragment's
 * onActivityResult must be passed on here, where the picked Uri is copied, compressed and sent to
 * the listener. onDestroy ends both the stored fragment and the work still running.
 */
package com.melvoto.diary.Lastest.Modules.Image.AddImages

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Lastest.Modules.FileFromUri
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.Permission.PermissionChecker
import com.melvoto.diary.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the gallery picker once the picture permission is granted, then copies and compresses the
 * chosen picture off the main thread and reports it on the main thread.
 */
class ImageAdderImpl(
    private val imageCompressor: ImageCompressor,
    private val permissionChecker: PermissionChecker
) : ImageAdder {

    private var listener: ImageAdder.ImageAdderListener? = null
    /**
     * Set by addImage and read by the grant callback; once onDestroy clears it, a late grant opens
     * nothing.
     */
    private var fragment: Fragment? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        permissionChecker.setOnListener(object : PermissionChecker.ExternalStoragePermissionListener {
            override fun permissionGranted() {
                val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                fragment?.startActivityForResult(intent, REQUEST_PICK_IMAGE)
            }

            override fun permissionDenied() {
            }
        })
    }

    override fun setOnListener(listener: ImageAdder.ImageAdderListener) {
        this.listener = listener
    }

    override fun addImage(fragment: Fragment) {
        this.fragment = fragment
        val activity = fragment.requireActivity()
        permissionChecker.checkPermission(activity, activity.getString(R.string.permissionDialogUserDenyOnce))
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        // A pick from any other request code, a cancelled pick, or a result without a Uri reaches
        // no listener.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        scope.launch {
            try {
                val compressed = withContext(Dispatchers.IO) {
                    // The Uri's content is first copied into the cache directory under the
                    // provider's display name, and that copy is what gets compressed.
                    imageCompressor.compress(SubscriptionHoldState.isAvailable, FileFromUri.from(activity, uri), PICTURES_PATH)
                }
                listener?.imagesSelected("file:" + compressed.path)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onDestroy() {
        fragment = null
        // After cancel, this scope starts nothing more, so results arriving later never reach the
        // listener.
        scope.cancel()
    }

    companion object {
        const val REQUEST_PICK_IMAGE = 7001
        const val PICTURES_PATH = "/Pictures/Daybook"
    }
}
