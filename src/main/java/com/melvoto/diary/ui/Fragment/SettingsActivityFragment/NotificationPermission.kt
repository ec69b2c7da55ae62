package com.melvoto.diary.ui.Fragment.SettingsActivityFragment

/**
 * ------------------ enum to indicate where we should be executing the notification ------------------
 */
enum class NotificationPermission {
/**
 * Default in SettingsPresenter until enableNotificationWithPermision picks another.
 */
DailyCheckIn,
DailyReading
}
