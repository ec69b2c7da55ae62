package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference;

/**
 * Reads the app's stored database and setting flags (written through {@link SharedPreferenceStore}).
 */
public interface GetDatabaseSharedPreference {

    boolean is24HourTimeFormat();

    boolean isFirestore();

    boolean isValidateUserDatabase();

    boolean isLoadedDatabase();

    boolean isBiometric();

    boolean isVerifySubscriptionHold();

    boolean isUserSeenVerificationPage();

    boolean isOnBoardingPageShown();

    boolean isNotificationPermissionPageSeen();

    boolean isFirstTimeOpenChat();

    boolean isDaybookCheckInReminder();

    boolean isDaybookCheckInReminderCreated();

    int getHourDaybookCheckIn(int defaultHour);

    int getMinuteDaybookCheckIn(int defaultMinute);

    String getBottomBannerPremiumId();

    int getRateCounter();

    String getlastVersionPromptedForReview();

    /** The user id last mapped as the OneSignal external user id, or null. */
    String getOneSignalMappedUserId();
}
