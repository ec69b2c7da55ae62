package com.melvoto.diary.Model;

import android.content.Context;
import android.util.Log;

/**
 * Records the legacy screens' analytics: features used, chosen font and the signed-in user id.
 * Each record is written to the log under the "AnalyticsTracker" tag.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    private final String packageName;

    public AnalyticsTracker(Context context) {
        packageName = context.getPackageName();
    }

    public void setFeatures(String feature) {
        Log.i(TAG, packageName + " Feature: " + feature);
    }

    public void setFont(String font) {
        Log.i(TAG, packageName + " Font: " + font);
    }

    public void setUserId(String userId) {
        Log.i(TAG, packageName + " UserId: " + userId);
    }
}
