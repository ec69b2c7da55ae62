/*
 * Fetches this device's passcode setting through the repository and applies it to the app
 * preferences and the SecurityManager singleton. If a passcode is set and SecurityManager does not
 * report the app as released, it marks the lock screen as started and opens SecurityCodeActivity.
 * If no passcode is set, PasscodeClearer turns the lock off.
 */
package com.melvoto.diary.Model.Security;

import android.content.Context;
import android.content.Intent;

import com.melvoto.diary.Application;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Models.DiarySettings;
import com.melvoto.diary.ui.Activity.SecurityCodeActivity.SecurityCodeActivity;

/**
 * Reads this device's passcode setting and shows the lock screen when a passcode is set and the app
 * is not unlocked.
 */
public class SecurityChecker {

    private static final String LOCK_KEY = "lock";

    private final Context context;

    public SecurityChecker() {
        this(Application.getContext());
    }

    public SecurityChecker(Context context) {
        this.context = context;
    }

    /** Loads the stored setting through the repository and applies it. */
    public void checkSecurity(FirebaseDiaryRepository repository) {
        repository.setOnDiarySecuritySettingsListener(new FirebaseDiaryRepository.SecuritySettingsListener() {
            @Override
            public void displaySettings(DiarySettings diarySettings) {
                AppPreferences preferences = new AppPreferences(context);
                SecurityManager securityManager = SecurityManager.getInstance();
                // The instant choice comes from local preferences, not from the fetched settings.
                if (diarySettings.getSecurity()) {
                    preferences.setSecurityEnabled(true);
                    securityManager.setInstant(preferences.isSecurityInstant());
                    securityManager.setSecurity(true);
                    // setStartTrue runs before the activity opens, so release() already returns
                    // true for any screen that asks while the lock screen is starting.
                    if (!securityManager.release()) {
                        securityManager.setStartTrue();
                        startSecurityActivity();
                    }
                } else {
                    new PasscodeClearer(context).clear();
                }
            }

            @Override
            public void displaySettingsIsNull() {
            }
        });
        // The listener is registered first, so it is in place when the fetched setting arrives.
        repository.getPasscodeSetting(context);
    }

    /** Opens the lock screen. */
    public void startSecurityActivity() {
        Intent intent = new Intent(context, SecurityCodeActivity.class);
        intent.putExtra(LOCK_KEY, true);
        // Starting an activity from a non-Activity context, such as the application context used
        // by the no-argument constructor, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
