// Stand-in for TwoStageRate (the two-stage "rate this app" library; not served by Maven Central, imported by the
// app as rating.TwoStageRate): counts the significant events that make the rate prompt due, kept across launches.
package rating;

import android.content.Context;
import android.content.SharedPreferences;

public final class TwoStageRate {
    private static final String PREFS = "two_stage_rate";
    private static final String KEY_EVENTS = "events_count";
    private static TwoStageRate instance;

    private final SharedPreferences preferences;

    private TwoStageRate(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The shared instance; a null context (callers releasing it) just gives the existing instance, if any. */
    public static synchronized TwoStageRate with(Context context) {
        if (instance == null && context != null) {
            instance = new TwoStageRate(context);
        }
        return instance;
    }

    /** Records one significant event. */
    public void incrementEvent() {
        preferences.edit().putInt(KEY_EVENTS, preferences.getInt(KEY_EVENTS, 0) + 1).apply();
    }
}
