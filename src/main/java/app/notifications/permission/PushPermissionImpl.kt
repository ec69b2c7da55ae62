/*
 * Uses OneSignal to prompt for push permission, passing the user's answer to the listener's enable
 * or reject callback.
 */
package app.notifications.permission

import android.os.Build
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal

class PushPermissionImpl : PushPermission {
    private val TAG = PushPermission::class.java.simpleName
    override fun promptPushNotificationPermission(listener: PushPermissionListener) {
        OneSignal.promptForPushNotifications(true) { accepted ->
            if (accepted) {
                listener.userEnabledNotification()
            } else {
                listener.userRejectedNotification()
            }
        }
    }

    override fun isPermissionGranted(): Boolean {
        // Below API 33 there is no runtime notification permission, so it counts as granted, and a
        // null device state also falls back to true.
        if (Build.VERSION.SDK_INT >= 33) {
            val state: OSDeviceState? = OneSignal.getDeviceState()
            if (state != null) {
                return state.areNotificationsEnabled()
            }
        }
        return true
    }
}
