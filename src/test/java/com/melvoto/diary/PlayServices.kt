package com.melvoto.diary

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The simulated device's Play services: missing unless a test installs them. */
@Implements(GoogleApiAvailability::class)
class PlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = status

    companion object {
        @JvmStatic
        var status = ConnectionResult.SERVICE_MISSING
    }
}
