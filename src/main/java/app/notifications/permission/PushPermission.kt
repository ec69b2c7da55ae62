/*
 * Asks for push notification permission and reports whether it is granted.
 */
package app.notifications.permission

interface PushPermission {
    fun promptPushNotificationPermission(listener: PushPermissionListener)
    fun isPermissionGranted(): Boolean
}
