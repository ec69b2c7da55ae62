package com.melvoto.diary.ui.Dialog;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.R;

/**
 * Tells an existing user what changed in this version of the app. Shown once: users who have seen
 * it (or who signed up on this version, see MainActivity.notAuthenticated) do not get it.
 */
public class LatestChangesDialog {

    public void show(Activity activity) {
        AppPreferences appPreferences = new AppPreferences(activity);
        if (appPreferences.isLatestUIDialogSeen() || activity.isFinishing()) {
            return;
        }
        appPreferences.setLatestUIDialogSeen();
        new MaterialDialog.Builder(activity)
                .title(R.string.latest_changes_title)
                .content(R.string.latest_changes_message)
                .positiveText(R.string.latest_changes_ok)
                .show();
    }
}
