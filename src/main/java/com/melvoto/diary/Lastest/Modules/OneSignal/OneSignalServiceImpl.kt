package com.melvoto.diary.Lastest.Modules.OneSignal

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Model.AppPreferences
import com.onesignal.OneSignal

/**
 * Sends the reminder tags. Hour and minute are two digits each, as the settings page sends them
 * through app.notification.OneSignalNotificationEnabler, e.g. 9 and 30 give "0930".
 */
class OneSignalServiceImpl(
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
    private val appPreferences: AppPreferences,
    private val remoteConfig: RemoteConfig
) : OneSignalAddTags {

    override fun addDaybookCheckIn() {
        // The stored check-in time, with the remote config default as fallback.
        val hour = getDatabaseSharedPreference.getHourDaybookCheckIn(remoteConfig.getDefaultDaybookCheckInHour())
        val minute = getDatabaseSharedPreference.getMinuteDaybookCheckIn(remoteConfig.getDefaultDaybookCheckInMinute())
        OneSignal.sendTag(OneSignalTagKeys.DAYBOOK_CHECK_IN_TIME, "${hour.toString().padStart(2, '0')}${minute.toString().padStart(2, '0')}")
    }

    override fun addDaybookWritingReminder() {
        OneSignal.sendTag(
            OneSignalTagKeys.DAILY_REMINDER_TIME,
            "${appPreferences.dailyReminderHour.toString().padStart(2, '0')}${appPreferences.dailyReminderMinute.toString().padStart(2, '0')}"
        )
    }
}
