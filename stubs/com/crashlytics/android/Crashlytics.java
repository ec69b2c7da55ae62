// Stand-in for com.crashlytics.android.Crashlytics (the legacy Fabric SDK, not served by Maven
// Central): logException writes the throwable to the Android log, since no crash-report service
// is set up here.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {}

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
