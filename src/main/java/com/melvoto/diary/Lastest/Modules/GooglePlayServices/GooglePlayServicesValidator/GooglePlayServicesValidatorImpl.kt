/*
 * Checks whether Google Play Services can be used and reports the answer to the one listener set
 * through setOnListener. The result arrives on that listener inside validate.
 */
package com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Asks [GoogleApiAvailability] whether Play Services is installed and usable.
 */
class GooglePlayServicesValidatorImpl : GooglePlayServicesValidatorContract {

    private var listener: GooglePlayServicesValidatorContract.PlayServicesListener? = null

    override fun setOnListener(listener: GooglePlayServicesValidatorContract.PlayServicesListener) {
        this.listener = listener
    }

    override fun validate(activity: Activity) {
        // Any result other than SUCCESS, for example a missing or outdated Play Services, counts
        // as a failure. If no listener is set, the result is dropped.
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
        if (result == ConnectionResult.SUCCESS) {
            listener?.googlePlayServicesIsAvailable()
        } else {
            listener?.failedToFindGooglePlayServices()
        }
    }
}

/** The Koin binding's name for [GooglePlayServicesValidatorImpl]. */
typealias GooglePlayServicesValidatorContractImpl = GooglePlayServicesValidatorImpl
