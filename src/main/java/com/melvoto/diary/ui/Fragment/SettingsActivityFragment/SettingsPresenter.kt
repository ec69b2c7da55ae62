package com.melvoto.diary.ui.Fragment.SettingsActivityFragment

import android.content.Context
import app.config.RemoteConfig
import app.notifications.permission.PushPermission
import app.notifications.permission.PushPermissionListener
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import security.biometric.BiometricChecker

/**
 * ---------------- Presenter for Settings Fragment ------------------
 */
class SettingsPresenter(private val oneSignalRemoveTags: OneSignalRemoveTags,
                        private val oneSignalAddTags: OneSignalAddTags,
                        private val remoteConfigFirebase: RemoteConfig,
                        private val checkBiometric: BiometricChecker,
                        private val getDatabaseSharedPreference: GetDatabaseSharedPreference,
                        private val saveSharedPreference: SharedPreferenceStore,
                        private  val notificationOneSignalHelper: PushPermission
) : PushPermissionListener {
    private var view: View2? = null
    private val TAG = SettingsPresenter::class.java.simpleName

    /**
     * Remembers which setting asked for permission, so userEnabledNotification can report to the
     * right view method. Defaults to DailyCheckIn.
     */
    private var permissionForNotification = NotificationPermission.DailyCheckIn

    /**
     * -> add the daybook check in tag (into one signal)
     */
    private fun addDaybookCheckInTag() {
        oneSignalAddTags.addDaybookCheckIn()
    }

    fun enableNotificationWithPermision(permissionForNotification: NotificationPermission) {
        // Stored before prompting because the answer arrives through the listener callback. A
        // second request before that answer overwrites the first.
        this.permissionForNotification = permissionForNotification
        notificationOneSignalHelper.promptPushNotificationPermission(this)
    }

    /**
     * get user rejected the notification message
     */
    fun getUserRejectedNotificationMessage(): String {
        return remoteConfigFirebase.getUserDeclinedNotificationMessage()
    }

    /**
     * returns the hour to check in
     */
    fun hourDaybookCheckIn(): Int {
        // Returns the stored hour, with the remote config default as fallback.
        // minuteDaybookCheckIn follows the same rule.
        return getDatabaseSharedPreference.getHourDaybookCheckIn(remoteConfigFirebase.getDefaultDaybookCheckInHour())
    }

    /**
     * checks if biometric is enable on the app
     */
    fun isBiometricEnabled(): Boolean {
        return getDatabaseSharedPreference.isBiometric()
    }

    /**
     * is reminder turn on
     */
    fun isDaybookCheckInReminderOn(): Boolean {
        // Without notification permission this reports off, whatever the stored preference says.
        return if (isPermissionGranted()) {
            getDatabaseSharedPreference.isDaybookCheckInReminder()
        } else {
            return false
        }
    }

    /**
     * ----------------- is the current user a guided journal user or no -------------
     */
    fun isGaldeMex(): Boolean {
        // Only Firestore users can be guided journal users. Others get false without remote config
        // being consulted.
        return if (getDatabaseSharedPreference.isFirestore()) {
            remoteConfigFirebase.isGaldeMex()
        } else {
            false
        }
    }

    /**
     * is permission granted,  (for notifications)
     */
    fun isPermissionGranted(): Boolean {
        return notificationOneSignalHelper.isPermissionGranted()
    }

    /**
     * depending on whether biometric can be activated, show or hide the biometric option
     */
    fun isValidBiometric(context: Context) {
        val activate = checkBiometric.isActivate(context)
        // Only toggles the option's visibility; the stored biometric setting is left as is.
        if (activate) {
            view?.addBiometric()
        } else {
            view?.removeBiometric()
        }
    }

    /**
     * get the minutes to user to check in daily
     */
    fun minuteDaybookCheckIn(): Int {
        return getDatabaseSharedPreference.getMinuteDaybookCheckIn(remoteConfigFirebase.getDefaultDaybookCheckInMinute())
    }

    /**
     * set if we are using biometric on user app
     */
    fun setBiometric(status: Boolean){
        saveSharedPreference.setBiometric(status)
    }

    /**
     * -> set reminder to check in for the day book
     */
    fun setDaybookCheckInReminderOn(status: Boolean) {

        // The notification tag mirrors the status, and the preference is saved after the tag
        // changes.
        if (status) {
            // -> adding checkIn as a tag into Notification
            addDaybookCheckInTag()
        } else {
            oneSignalRemoveTags.removeDaybookCheckIn()
        }

        saveSharedPreference.setDaybookCheckIn(status)
    }

    /**
     * -> set hour for user to check in:
     */
    fun setDaybookCheckInTime(hour: Int, minute: Int) {
        // Hour and minute are saved separately, and the check-in tag is then added.
        saveSharedPreference.setHourDaybookCheckIn(hour)
        saveSharedPreference.setMinuteDaybookCheckIn(minute)
        addDaybookCheckInTag()
    }

    fun setOnListener(view: View2) {
        this.view = view
    }

    interface View2 {
        fun removeBiometric()
        fun addBiometric()

        /**
         * ------ user allowed the check in reminder notification -----
         */
        fun userGrantedNotificationForDailyCheckIn()

        /**
         * ------ user allowed the daily reminder notification -----
         */
        fun userGrantedNotificationForDailyReminder()

        /**
         * ------- user rejected the notification ------
         */
        fun userRejectedNotification()
    }

    override fun userEnabledNotification() {
        // A new NotificationPermission constant needs a branch here, or granting permission
        // reaches no view method.
        when (permissionForNotification) {
            NotificationPermission.DailyCheckIn -> view?.userGrantedNotificationForDailyCheckIn()
            NotificationPermission.DailyReading -> view?.userGrantedNotificationForDailyReminder()
        }
    }

    override fun userRejectedNotification() {
        // Rejection is reported the same way, whichever setting asked.
        view?.userRejectedNotification()
    }
}
