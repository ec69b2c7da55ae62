/*
 * Defines the one preferences file and its keys, and reads each stored setting from it with a
 * fixed default. Every getter in SharedPreferenceDatabase looks its key up in
 * DatabaseSharedPreferenceKeys, so renaming a key string here makes values already stored under
 * the old name read back as the defaults below. The preferences handle is fetched once at
 * construction and kept for the object's life.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference

import android.content.Context
import android.content.SharedPreferences
import com.melvoto.diary.Application

/** Name and keys of the preferences file shared by [SharedPreferenceDatabase] and [DatabaseSharedPreference]. */
internal object DatabaseSharedPreferenceKeys {
    /**
     * Readers must all open this same file name. A different name gives a separate, empty file in
     * which every getter returns its default.
     */
    const val NAME = "database_shared_preference"
    const val TIME_FORMAT_24_HOUR = "is_24_hour_time_format"
    const val FIRESTORE = "is_firestore"
    const val VALIDATE_USER_DATABASE = "validate_user_database"
    const val LOADED_DATABASE = "is_loaded_database"
    const val BIOMETRIC = "biometric"
    const val SUBSCRIPTION_HOLD = "verify_subscription_hold"
    const val BILLING_NEW_USER = "billing_new_user"
    const val SEEN_EMAIL_VERIFICATION = "seen_email_verification"
    const val ON_BOARDING_SHOWN = "on_boarding_page_shown"
    const val NOTIFICATION_PERMISSION_PAGE_SEEN = "notification_permission_page_seen"
    const val OPENED_DAYBOOK_CHAT = "opened_daybook_chat"
    const val DAYBOOK_CHECK_IN = "daybook_check_in"
    const val HOUR_DAYBOOK_CHECK_IN = "hour_daybook_check_in"
    const val MINUTE_DAYBOOK_CHECK_IN = "minute_daybook_check_in"
    const val BOTTOM_BANNER_PREMIUM_ID = "bottom_banner_premium_id"
    const val RATE_COUNTER = "rate_review_counter"
    const val LAST_VERSION_PROMPTED_FOR_REVIEW = "last_version_prompted_for_review"
    const val ONE_SIGNAL_MAPPED_USER_ID = "one_signal_mapped_user_id"

    /**
     * Context.getSharedPreferences returns one cached instance per file name within a process, so
     * separate SharedPreferenceDatabase objects see each other's writes.
     */
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
}

/**
 * Reads the flags that [DatabaseSharedPreference] writes. With no context given it uses the
 * application's.
 */
class SharedPreferenceDatabase(context: Context) : GetDatabaseSharedPreference {

    /**
     * Lets callers build the reader without passing a Context by taking it from
     * Application.getContext().
     */
    constructor() : this(Application.getContext())

    private val preferences = DatabaseSharedPreferenceKeys.preferences(context)

    override fun is24HourTimeFormat(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.TIME_FORMAT_24_HOUR, false)

    override fun isFirestore(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.FIRESTORE, false)

    /**
     * This is the only flag with a default of true. On a fresh install, or after the file is
     * cleared, it returns true until false is written.
     */
    override fun isValidateUserDatabase(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.VALIDATE_USER_DATABASE, true)

    override fun isLoadedDatabase(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.LOADED_DATABASE, false)

    override fun isBiometric(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.BIOMETRIC, false)

    override fun isVerifySubscriptionHold(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.SUBSCRIPTION_HOLD, false)

    override fun isUserSeenVerificationPage(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.SEEN_EMAIL_VERIFICATION, false)

    override fun isOnBoardingPageShown(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.ON_BOARDING_SHOWN, false)

    override fun isNotificationPermissionPageSeen(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.NOTIFICATION_PERMISSION_PAGE_SEEN, false)

    /**
     * The stored key records that the chat was opened, so the result is inverted. An absent key
     * reads as false, giving true, and the method keeps returning true until the key holds true.
     */
    override fun isFirstTimeOpenChat(): Boolean =
        !preferences.getBoolean(DatabaseSharedPreferenceKeys.OPENED_DAYBOOK_CHAT, false)

    override fun isDaybookCheckInReminder(): Boolean =
        preferences.getBoolean(DatabaseSharedPreferenceKeys.DAYBOOK_CHECK_IN, false)

    /** True once the check-in reminder has been switched on or off at least once. */
    override fun isDaybookCheckInReminderCreated(): Boolean =
        preferences.contains(DatabaseSharedPreferenceKeys.DAYBOOK_CHECK_IN)

    /**
     * The caller supplies the fallback. For example, getHourDaybookCheckIn(9) returns 9 until an
     * hour has been stored and the stored hour after that; the value is not range-checked here.
     */
    override fun getHourDaybookCheckIn(defaultHour: Int): Int =
        preferences.getInt(DatabaseSharedPreferenceKeys.HOUR_DAYBOOK_CHECK_IN, defaultHour)

    override fun getMinuteDaybookCheckIn(defaultMinute: Int): Int =
        preferences.getInt(DatabaseSharedPreferenceKeys.MINUTE_DAYBOOK_CHECK_IN, defaultMinute)

    /**
     * When nothing is stored this returns the text "null", not a Kotlin null, so callers compare
     * against that string. The elvis maps any null from the platform call to the same text to keep
     * the return type non-null.
     */
    override fun getBottomBannerPremiumId(): String =
        preferences.getString(DatabaseSharedPreferenceKeys.BOTTOM_BANNER_PREMIUM_ID, "null") ?: "null"

    override fun getRateCounter(): Int =
        preferences.getInt(DatabaseSharedPreferenceKeys.RATE_COUNTER, 0)

    /**
     * A null result, not an empty string, means no version has been recorded yet.
     */
    override fun getlastVersionPromptedForReview(): String? =
        preferences.getString(DatabaseSharedPreferenceKeys.LAST_VERSION_PROMPTED_FOR_REVIEW, null)

    override fun getOneSignalMappedUserId(): String? =
        preferences.getString(DatabaseSharedPreferenceKeys.ONE_SIGNAL_MAPPED_USER_ID, null)
}

/** The Koin binding's name for [SharedPreferenceDatabase]. */
typealias GetDatabaseSharedPreferenceImpl = SharedPreferenceDatabase
