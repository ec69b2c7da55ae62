package com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates

import android.app.Activity

/**
 * Google Play in-app updates: tells the listener whether an update should be offered, and starts
 * it on request.
 */
interface InAppUpdates {

    interface InAppUpdateListener {
        fun showUpdateIconInAppUpdates()
        fun removeUpdateIconInAppUpdates()
    }

    fun setOnListener(listener: InAppUpdateListener)

    fun checkIsUpdateAvailable(activity: Activity)

    fun onResume(activity: Activity)

    fun requestUpdateNow(activity: Activity)

    fun processActivityResult(activity: Activity, requestCode: Int, resultCode: Int)
}
