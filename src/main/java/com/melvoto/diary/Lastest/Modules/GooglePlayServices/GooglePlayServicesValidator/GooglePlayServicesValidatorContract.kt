package com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator

import android.app.Activity

/**
 * Checks that Google Play Services is available on the device and reports the result.
 */
interface GooglePlayServicesValidatorContract {

    fun setOnListener(listener: PlayServicesListener)

    fun validate(activity: Activity)

    interface PlayServicesListener {
        fun googlePlayServicesIsAvailable()
        fun failedToFindGooglePlayServices()
    }
}
