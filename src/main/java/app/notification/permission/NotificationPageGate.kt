/*
 * Decides whether the app should show the notification permission page.
 */
package app.notification.permission

interface NotificationPageGate {
    fun showNotificationPage(): Boolean
}
