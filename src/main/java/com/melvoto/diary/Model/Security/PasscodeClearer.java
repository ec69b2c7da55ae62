package com.melvoto.diary.Model.Security;

import android.content.Context;

import com.melvoto.diary.Model.AppPreferences;

/**
 * Turns the passcode lock off on this device: the enabled flag in the app preferences and the
 * process-wide lock state. The stored setting is left to the caller (sign-out keeps it for the next
 * sign-in); turning the passcode off stores it off through PasscodeRecoveryPresenter.
 */
public class PasscodeClearer {

    private final Context context;

    public PasscodeClearer(Context context) {
        this.context = context;
    }

    public void clear() {
        new AppPreferences(context).setSecurityEnabled(false);
        SecurityManager.getInstance().setSecurity(false);
    }
}
