/*
 * Chooses the permission by SDK level, asks for it through Dexter, and forwards the answer to the
 * listener last passed to setOnListener. The listener is held in a field and read only when Dexter
 * calls back, so setOnListener must run before checkPermission. If it has not, the result reaches
 * no one, although the denial toast still shows.
 */
package com.melvoto.diary.Lastest.Modules.Permission

import android.Manifest
import android.app.Activity
import android.os.Build
import android.widget.Toast
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Asks for the image-reading permission through Dexter: READ_MEDIA_IMAGES from Android 13,
 * READ_EXTERNAL_STORAGE before.
 */
class PermissionCheckerImpl : PermissionChecker {

    /**
     * Holds one listener at a time; a later setOnListener call replaces the earlier one.
     */
    private var listener: PermissionChecker.ExternalStoragePermissionListener? = null

    override fun setOnListener(listener: PermissionChecker.ExternalStoragePermissionListener) {
        this.listener = listener
    }

    override fun checkPermission(activity: Activity, message: String) {
        // TIRAMISU is API 33. For example, a device on API 32 asks for READ_EXTERNAL_STORAGE, and
        // one on API 33 or above asks for READ_MEDIA_IMAGES.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        Dexter.withActivity(activity)
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    listener?.permissionGranted()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // The message toast appears on every denial, before the listener is told.
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    listener?.permissionDenied()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Continues the request at once, with no rationale screen of its own shown
                    // first.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }
}

/** The name the Koin factory gives [PermissionCheckerImpl]. */
typealias PermissionManagerImpl = PermissionCheckerImpl
