/*
 * Receives the user's answer to a push notification permission prompt.
 */
package app.notifications.permission

interface PushPermissionListener {
    fun userEnabledNotification()
    fun userRejectedNotification()
}
