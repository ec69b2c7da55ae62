package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference

import android.content.Context
import com.melvoto.diary.Application

/**
 * Writes the flags that [SharedPreferenceDatabase] reads. With no context given it uses the
 * application's.
 */
class DatabaseSharedPreference(context: Context) : SharedPreferenceStore {

    constructor() : this(Application.getContext())

    private val preferences = DatabaseSharedPreferenceKeys.preferences(context)

    private fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    private fun put(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    private fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    override fun set24HourTimeFormat(time24Hour: Boolean) =
        put(DatabaseSharedPreferenceKeys.TIME_FORMAT_24_HOUR, time24Hour)

    override fun setNewDatabase(newDatabase: Boolean) =
        put(DatabaseSharedPreferenceKeys.FIRESTORE, newDatabase)

    override fun validateUserDatabase(validate: Boolean) =
        put(DatabaseSharedPreferenceKeys.VALIDATE_USER_DATABASE, validate)

    override fun setIsLoadedDatabase(loaded: Boolean) =
        put(DatabaseSharedPreferenceKeys.LOADED_DATABASE, loaded)

    override fun setBiometric(status: Boolean) = put(DatabaseSharedPreferenceKeys.BIOMETRIC, status)

    override fun validateSubscriptionHold(hold: Boolean) =
        put(DatabaseSharedPreferenceKeys.SUBSCRIPTION_HOLD, hold)

    override fun validateBillingNewUser(newUser: Boolean) =
        put(DatabaseSharedPreferenceKeys.BILLING_NEW_USER, newUser)

    override fun setSeenEmailVerification(seen: Boolean) =
        put(DatabaseSharedPreferenceKeys.SEEN_EMAIL_VERIFICATION, seen)

    override fun setShownOnBoardingPage() = put(DatabaseSharedPreferenceKeys.ON_BOARDING_SHOWN, true)

    override fun setNotificationPermissionPageSeen(seen: Boolean) =
        put(DatabaseSharedPreferenceKeys.NOTIFICATION_PERMISSION_PAGE_SEEN, seen)

    override fun setOpenDaybookChat() = put(DatabaseSharedPreferenceKeys.OPENED_DAYBOOK_CHAT, true)

    override fun getDaybookCheckIn(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.DAYBOOK_CHECK_IN, false)

    override fun setDaybookCheckIn(status: Boolean) =
        put(DatabaseSharedPreferenceKeys.DAYBOOK_CHECK_IN, status)

    override fun setHourDaybookCheckIn(hour: Int) =
        put(DatabaseSharedPreferenceKeys.HOUR_DAYBOOK_CHECK_IN, hour)

    override fun setMinuteDaybookCheckIn(minute: Int) =
        put(DatabaseSharedPreferenceKeys.MINUTE_DAYBOOK_CHECK_IN, minute)

    override fun setBottomPremiumBannerId(id: String?) =
        put(DatabaseSharedPreferenceKeys.BOTTOM_BANNER_PREMIUM_ID, id)

    override fun updateRateReviewCounter(counter: Int) =
        put(DatabaseSharedPreferenceKeys.RATE_COUNTER, counter)

    override fun setlastVersionPromptedForRevie(appVersion: String?) =
        put(DatabaseSharedPreferenceKeys.LAST_VERSION_PROMPTED_FOR_REVIEW, appVersion)

    override fun setAppPreferences(key: String, value: Boolean) = put(key, value)

    override fun setOneSignalMappedUserId(userId: String?) =
        put(DatabaseSharedPreferenceKeys.ONE_SIGNAL_MAPPED_USER_ID, userId)
}

/** The Koin binding's name for [DatabaseSharedPreference]. */
typealias SharedPreferenceStoreImpl = DatabaseSharedPreference
