/*
 * Holds one process-wide isOpen flag that starts false and is shared without synchronization.
 */
package app.notifications.permission

object AppOpenState {
    var isOpen = false
}
