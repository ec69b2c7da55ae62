// Stand-in for TwoStageRate (the two-stage "rate this app" library; not served by Maven Central, imported by the
// app as rating.TwoStageRate): counts the significant events that make the rate prompt due, kept across launches,
// and once enough are counted shows a plain rate prompt over the screen in front: rate now (the Play store page of
// this app), later (counting starts again) or never.
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

public final class TwoStageRate {
    private static final String PREFS = "two_stage_rate";
    private static final String KEY_EVENTS = "events_count";
    private static final String KEY_NEVER = "never_ask";
    /** Events counted before the prompt shows. */
    private static final int EVENTS_FOR_PROMPT = 10;
    private static TwoStageRate instance;

    private final Context app;
    private final SharedPreferences preferences;
    private Activity front;

    private TwoStageRate(Context context) {
        app = context.getApplicationContext();
        preferences = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (app instanceof Application) ((Application) app).registerActivityLifecycleCallbacks(new FrontTracker());
    }

    /** The shared instance; a null context (callers releasing it) just gives the existing instance, if any. */
    public static synchronized TwoStageRate with(Context context) {
        if (context != null && (instance == null || instance.app != context.getApplicationContext())) {
            instance = new TwoStageRate(context);
        }
        return instance;
    }

    /** Records one significant event; shows the prompt once enough are counted, unless the user said never. */
    public void incrementEvent() {
        int events = preferences.getInt(KEY_EVENTS, 0) + 1;
        preferences.edit().putInt(KEY_EVENTS, events).apply();
        final Activity activity = front;
        if (events >= EVENTS_FOR_PROMPT && activity != null) activity.runOnUiThread(() -> showPrompt(activity));
    }

    /** Shows the prompt over the activity (called on its UI thread), unless the user said never; counting starts again. */
    private void showPrompt(final Activity activity) {
        if (preferences.getBoolean(KEY_NEVER, false)) return;
        preferences.edit().putInt(KEY_EVENTS, 0).apply();
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using it, would you take a moment to rate it?")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    preferences.edit().putBoolean(KEY_NEVER, true).apply();
                    openStorePage(activity);
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", (dialog, which) -> preferences.edit().putBoolean(KEY_NEVER, true).apply())
                .show();
    }

    private static void openStorePage(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /** Keeps the resumed activity, the one the prompt shows over. */
    private final class FrontTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { front = activity; }
        @Override public void onActivityPaused(Activity activity) { if (front == activity) front = null; }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
