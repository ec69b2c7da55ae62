/*
 * Wraps one private SharedPreferences file with typed getters and setters over fixed keys. Each
 * setter goes through a put overload that saves with apply, so the change shows in memory at once
 * and reaches disk in the background. A getter returns its default when the key was never written.
 * Some pairs of methods read the same key: isDailyWritingEnabled with getDailyReminder, and
 * isDailyReminderCreated with isDailyWritingCreated. Either name in a pair gives the same value.
 */
package com.melvoto.diary.Model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's general settings (daily writing reminder, security code, seen pages), kept in the
 * "app_preferences" preferences file.
 */
public class AppPreferences {

    /**
     * These strings are the stored key names. Renaming one loses any value already saved under the
     * old name.
     */
    private static final String NAME = "app_preferences";
    private static final String KEY_DAILY_REMINDER = "daily_reminder";
    private static final String KEY_DAILY_REMINDER_HOUR = "daily_reminder_hour";
    private static final String KEY_DAILY_REMINDER_MINUTE = "daily_reminder_minute";
    private static final String KEY_DAILY_REMINDER_QUOTE = "daily_reminder_quote";
    private static final String KEY_SECURITY_ENABLED = "security_enabled";
    private static final String KEY_SECURITY_INSTANT = "security_instant";
    private static final String KEY_USED_PASSWORD_MANAGER = "used_password_manager";
    private static final String KEY_PRIVACY_POLICY_SEEN = "privacy_policy_seen";
    private static final String KEY_LATEST_UI_DIALOG_SEEN = "latest_ui_dialog_seen";
    private static final String KEY_PREMIUM_PAGE_SEEN = "premium_page_seen";
    private static final String KEY_REAUTHENTICATE_SCREEN_SEEN = "reauthenticate_screen_seen";
    private static final String KEY_TOKEN_EXPIRED = "token_expired";
    private static final String KEY_EXPORT_SCREEN = "export_screen";

    /** Reminder time used until the user picks one. */
    private static final int DEFAULT_DAILY_REMINDER_HOUR = 21;
    /**
     * With the hour default, an unset reminder time reads as 21:00.
     */
    private static final int DEFAULT_DAILY_REMINDER_MINUTE = 0;

    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply writes asynchronously and reports no failure. Each call opens its own editor, so
     * setting two keys makes two separate writes.
     */
    private void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Reads false on a fresh install because the key is absent until setDailyReminder runs.
     */
    public boolean isDailyWritingEnabled() {
        return preferences.getBoolean(KEY_DAILY_REMINDER, false);
    }

    public boolean getDailyReminder() {
        return isDailyWritingEnabled();
    }

    public void setDailyReminder(boolean enabled) {
        put(KEY_DAILY_REMINDER, enabled);
    }

    /** True once the daily writing reminder has been switched on or off at least once. */
    public boolean isDailyReminderCreated() {
        // Checks that the key exists, not its value, so setDailyReminder(false) also counts as
        // created.
        return preferences.contains(KEY_DAILY_REMINDER);
    }

    public boolean isDailyWritingCreated() {
        return isDailyReminderCreated();
    }

    /**
     * No range check is made here or in the setters, so hour and minute values come back exactly
     * as they were stored.
     */
    public int getDailyReminderHour() {
        return preferences.getInt(KEY_DAILY_REMINDER_HOUR, DEFAULT_DAILY_REMINDER_HOUR);
    }

    public int getDailyReminderMinute() {
        return preferences.getInt(KEY_DAILY_REMINDER_MINUTE, DEFAULT_DAILY_REMINDER_MINUTE);
    }

    public void setDailyWritingTimeHour(int hour) {
        put(KEY_DAILY_REMINDER_HOUR, hour);
    }

    public void setDailyWritingTimeMinute(int minute) {
        put(KEY_DAILY_REMINDER_MINUTE, minute);
    }

    public boolean isDailyReminderQuote() {
        return preferences.getBoolean(KEY_DAILY_REMINDER_QUOTE, false);
    }

    public void setDailyReminderQuote(boolean quote) {
        put(KEY_DAILY_REMINDER_QUOTE, quote);
    }

    public void setSecurityEnabled(boolean enabled) {
        put(KEY_SECURITY_ENABLED, enabled);
    }

    /**
     * Defaults to true, unlike the other flags, so security counts as instant until it is set
     * otherwise.
     */
    public boolean isSecurityInstant() {
        return preferences.getBoolean(KEY_SECURITY_INSTANT, true);
    }

    public void setSecurityInstant(boolean instant) {
        put(KEY_SECURITY_INSTANT, instant);
    }

    public boolean isUsedPasswordManager() {
        return preferences.getBoolean(KEY_USED_PASSWORD_MANAGER, false);
    }

    /**
     * Sets a one-way flag: this class has no way to write false for this key.
     */
    public void setUsedPasswordManager() {
        put(KEY_USED_PASSWORD_MANAGER, true);
    }

    public void setPrivacyPolicySeen() {
        put(KEY_PRIVACY_POLICY_SEEN, true);
    }

    public boolean isLatestUIDialogSeen() {
        return preferences.getBoolean(KEY_LATEST_UI_DIALOG_SEEN, false);
    }

    public void setLatestUIDialogSeen() {
        put(KEY_LATEST_UI_DIALOG_SEEN, true);
    }

    public boolean isPremiumPageSeen() {
        return preferences.getBoolean(KEY_PREMIUM_PAGE_SEEN, false);
    }

    public boolean isReauthenticateScreenSeen() {
        return preferences.getBoolean(KEY_REAUTHENTICATE_SCREEN_SEEN, false);
    }

    public boolean isTokenExpired() {
        return preferences.getBoolean(KEY_TOKEN_EXPIRED, false);
    }

    public void setTokenExpired(boolean expired) {
        put(KEY_TOKEN_EXPIRED, expired);
    }

    public void setExportScreen(boolean shown) {
        put(KEY_EXPORT_SCREEN, shown);
    }
}
