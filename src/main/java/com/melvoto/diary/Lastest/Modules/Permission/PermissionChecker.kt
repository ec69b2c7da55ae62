package com.melvoto.diary.Lastest.Modules.Permission

import android.app.Activity

/**
 * Asks for the permission needed to read the user's pictures and reports the answer.
 */
interface PermissionChecker {

    interface ExternalStoragePermissionListener {
        fun permissionGranted()
        fun permissionDenied()
    }

    fun setOnListener(listener: ExternalStoragePermissionListener)

    /**
     * Reports at once when already granted; otherwise asks the user. message is shown when the
     * user refuses.
     */
    fun checkPermission(activity: Activity, message: String)
}

/** The name the Koin factory gives [PermissionChecker]. */
typealias PermissionManager = PermissionChecker
