package app.navigation

import android.app.Activity

/**
 * Starts the subscription hold screen and records a hold source for subscription telemetry.
 */
interface HoldNavigator {
    /**
     * Implementations record src as the hold source for telemetry.
     */
    fun open(activity: Activity, src: String)
}
