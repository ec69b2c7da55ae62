package com.melvoto.diary.Lastest.Modules.OneSignal

/** The OneSignal tag keys the reminder tags are sent under. */
internal object OneSignalTagKeys {
    /** Same key as app.notification.OneSignalNotificationEnabler uses. */
    const val DAILY_REMINDER_TIME = "daily_reminder_time"
    const val DAYBOOK_CHECK_IN_TIME = "daybook_check_in_time"
    const val MAP_UID = "map_uid"
}
