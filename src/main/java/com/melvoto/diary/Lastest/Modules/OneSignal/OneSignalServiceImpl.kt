package com.melvoto.diary.Lastest.Modules.OneSignal

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Model.AppPreferences
import com.onesignal.OneSignal

/**
 * Sends the reminder tags. Hour and minute are joined with no separator or padding, as
 * app.notification.OneSignalNotificationEnabler does, e.g. 9 and 30 give "930".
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
        OneSignal.sendTag(OneSignalTagKeys.DAYBOOK_CHECK_IN_TIME, "$hour$minute")
    }

    override fun addDaybookWritingReminder() {
        OneSignal.sendTag(
            OneSignalTagKeys.DAILY_REMINDER_TIME,
            "${appPreferences.dailyReminderHour}${appPreferences.dailyReminderMinute}"
        )
    }
}
