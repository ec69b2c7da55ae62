/*
 * Shows the notification permission page only on Android 13 (API 33, TIRAMISU) or later, when the
 * stored flag says the page has not been seen and push permission is not yet granted.
 */
package app.notification.permission

import android.os.Build
import app.notifications.permission.PushPermission
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference

class NotificationPageGateImpl(
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val notificationOneSignalHelper: PushPermission,
) : NotificationPageGate {
    override fun showNotificationPage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !getDatabaseSharedPreference.isNotificationPermissionPageSeen() &&
        !notificationOneSignalHelper.isPermissionGranted()
}
