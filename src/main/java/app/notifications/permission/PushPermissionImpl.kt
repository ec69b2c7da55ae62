package app.notifications.permission

import android.os.Build
import com.onesignal.h1_2
import com.onesignal.t3_2

class PushPermissionImpl : PushPermission {
    private val TAG = PushPermission::class.java.simpleName
    override fun promptPushNotificationPermission(listener: PushPermissionListener) {
        t3_2.j1(true) { accepted ->
            if (accepted) {
                listener.userEnabledNotification()
            } else {
                listener.userRejectedNotification()
            }
        }
    }

    override fun isPermissionGranted(): Boolean {
        // Below SDK 33 this returns true without any lookup.
        if (Build.VERSION.SDK_INT >= 33) {
            val state: h1_2? = t3_2.a0()
            // A null state also counts as granted.
            if (state != null) {
                return state.a()
            }
        }
        return true
    }
}
