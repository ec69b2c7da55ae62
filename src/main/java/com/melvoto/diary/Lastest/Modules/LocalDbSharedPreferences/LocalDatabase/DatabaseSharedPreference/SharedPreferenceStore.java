/*
 * Declares the write side of the settings file. The value each setter takes is what the matching
 * GetDatabaseSharedPreference getter later reads back, so both sides must agree on keys and
 * meanings.
 */
package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference;

/**
 * Writes the app's database and setting flags (read back through {@link GetDatabaseSharedPreference}).
 */
public interface SharedPreferenceStore {

    void set24HourTimeFormat(boolean time24Hour);

    void setNewDatabase(boolean newDatabase);

    void validateUserDatabase(boolean validate);

    void setIsLoadedDatabase(boolean loaded);

    void setBiometric(boolean status);

    void validateSubscriptionHold(boolean hold);

    void validateBillingNewUser(boolean newUser);

    void setSeenEmailVerification(boolean seen);

    /**
     * Takes no value, so the caller cannot choose what is recorded.
     */
    void setShownOnBoardingPage();

    void setNotificationPermissionPageSeen(boolean seen);

    void setOpenDaybookChat();

    /**
     * A read placed on the writer interface, so code that holds only this type can still check the
     * check-in reminder state.
     */
    boolean getDaybookCheckIn();

    void setDaybookCheckIn(boolean status);

    void setHourDaybookCheckIn(int hour);

    void setMinuteDaybookCheckIn(int minute);

    void setBottomPremiumBannerId(String id);

    void updateRateReviewCounter(int counter);

    void setlastVersionPromptedForRevie(String appVersion);

    /**
     * The key comes from the caller instead of being fixed by the method.
     */
    void setAppPreferences(String key, boolean value);

    void setOneSignalMappedUserId(String userId);
}
