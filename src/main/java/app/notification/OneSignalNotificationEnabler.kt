package app.notification

import com.onesignal.OneSignal

/**
 * Turns the daily writing reminder push on: keeps the OneSignal push subscription enabled and tags
 * the device with the reminder time (hour and minute, two digits each, e.g. "0930"), which the server uses
 * to pick when to send the reminder.
 */
class OneSignalNotificationEnabler {
    fun enable(hourMinute: String) {
        OneSignal.disablePush(false)
        OneSignal.sendTag("daily_reminder_time", hourMinute)
    }
}
