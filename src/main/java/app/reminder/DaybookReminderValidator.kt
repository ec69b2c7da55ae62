/*
 * Turns on a default reminder for a user who has neither a daily writing reminder nor a check-in
 * reminder yet. validate reads the OneSignal device state and goes on only when a user id exists.
 * The stored flags then decide whether anything is done, and remote config plus the database flags
 * choose between a check-in reminder and the timed writing reminder. Either path ends by recording
 * the OneSignal id in Crashlytics.
 */
package app.reminder

import app.config.RemoteConfig
import app.notification.OneSignalNotificationEnabler
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import com.melvoto.diary.Model.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal

/***********************************************************************
 * <h1>DaybookReminderValidator</h1>
 * Enables the default daybook reminder and registers its One Signal
 * tags when no reminder has been created yet.
 ***********************************************************************/
class DaybookReminderValidator(
    private val oneSignalRemoveTags: OneSignalRemoveTags,
    private val databaseSharedPreference: SharedPreferenceStore,
    private val onesignalNotificationEnabler: OneSignalNotificationEnabler,
    private val oneSignalAddTags: OneSignalAddTags,
    private val remoteConfigFirebase: RemoteConfig,
    private val sharedPreferences: AppPreferences,
    private val getDatabaseSharedPreference: GetDatabaseSharedPreference
) : Validatable {

    private val TAG = DaybookReminderValidator::class.simpleName

    /**
     * If either reminder flag is already set, nothing happens, so an existing reminder setup is
     * left as it is.
     */
    private fun checkNotificationIsEnabled(userId: String) {
        if (
            !sharedPreferences.isDailyWritingCreated &&
            !getDatabaseSharedPreference.isDaybookCheckInReminderCreated
        ) {
            // The check-in path needs both remote config switches on and at least one of the two
            // database flags; failing any of these falls back to the timed writing reminder.
            if (remoteConfigFirebase.isGaldeMex() && remoteConfigFirebase.isDefaultDayookCheckInreminder() &&
                (getDatabaseSharedPreference.isValidateUserDatabase ||
                    getDatabaseSharedPreference.isFirestore)
            ) {
                enableGaldeMexDaybookCheckInReminder(userId)
            } else {
                enableDaybookReminder(userId)
            }
        }
    }

    /**
     * <h1>Enable daybook reminder</h1>
     * This enables the daily writing reminder at the saved reminder time
     */
    private fun enableDaybookReminder(userId: String) {
        // Hour and minute are two digits each, as the settings page sends them, e.g. 9 and 30
        // give "0930", 21 and 45 give "2145".
        onesignalNotificationEnabler.enable(
            "${sharedPreferences.dailyReminderHour.toString().padStart(2, '0')}${sharedPreferences.dailyReminderMinute.toString().padStart(2, '0')}"
        )
        sharedPreferences.dailyReminder = true
        logPlayerId(userId)
    }

    /**
     * Adds the check-in tag and stores the local flag, then removes the writing reminder tag,
     * leaving check-in as the tagged reminder.
     */
    private fun enableGaldeMexDaybookCheckInReminder(userId: String) {
        oneSignalAddTags.addDaybookCheckIn()
        databaseSharedPreference.daybookCheckIn = true
        oneSignalRemoveTags.removeDaybookWritingReminder()

        logPlayerId(userId)
    }

    /**
     * Stores the id as a custom key and records a non-fatal exception, so each newly enabled
     * reminder shows up as an event in Crashlytics.
     */
    private fun logPlayerId(userId: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("onesignal_player_id", userId)
        crashlytics.recordException(Exception("New User Onesignal Tags Registered"))
    }

    override fun validate() {
        val deviceState = OneSignal.getDeviceState()
        if (deviceState?.userId != null) {
            deviceState.userId?.let { checkNotificationIsEnabled(it) }
        }
    }
}
