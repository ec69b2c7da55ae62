package com.melvoto.diary.Model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a web page in a Chrome custom tab, or in any browser when no custom-tab provider exists.
 */
public class CustomTabOpener {
    private final Activity activity;

    public CustomTabOpener(Activity activity) {
        this.activity = activity;
    }

    public void open(String url) {
        Uri uri = Uri.parse(url);
        try {
            new CustomTabsIntent.Builder().build().launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
