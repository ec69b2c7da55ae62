package com.melvoto.diary;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import com.melvoto.diary.Lastest.Modules.ForegroundBackgroundListener.ForegroundBackgroundListener;
import com.onesignal.OneSignal;

import app.notification.NotificationOpener;

/**
 * The app's Application: keeps the app context for code that has no other, holds the selected
 * theme, starts Koin with the program's own modules and registers the foreground/background
 * listener.
 */
public class Application extends android.app.Application {

    /** Every theme the app can show: the colour themes first, then the parallax (picture) themes. */
    public enum Theme {
        Default, Pink, Black, Night, Red, Orange, Magentha, Blue, Green, Purple, DarkBlue,
        GreenAlps, PinkSquareTrees, GreenFishBoat, NightMountainView
    }

    /** The colour themes offered in settings, in the order of their list positions. */
    public enum ThemeColor {
        Default, Pink, Black, Night, Red, Orange, Magentha, Blue, Green, Purple, DarkBlue
    }

    private static final String PREFERENCES = "theme";
    private static final String KEY_THEME = "theme_selected";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // What the manifest's init providers do on a device, for where they have not run (they
        // return at once when already done).
        FirebaseApp.initializeApp(this);
        // the app's own process (named after the package) is where WorkManager runs its work
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, new Configuration.Builder().setDefaultProcessName(getPackageName()).build());
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this);
        // push state (permission, device state, tags) for the code that reads it through OneSignal
        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(new NotificationOpener(this));
        AppKoinKt.startAppKoin(this);
        // what androidx.startup's ProcessLifecycleInitializer does, where it has not run
        if (!AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            LifecycleDispatcher.init(this);
            ProcessLifecycleOwner.init$lifecycle_process_release(this);
        }
        // re-checks the cached subscription and the passcode lock as the app comes and goes
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundBackgroundListener(this));
    }

    /** The selected theme; Default when none was chosen or the stored name is unknown. */
    public Theme getThemes() {
        String name = getSharedPreferences(PREFERENCES, MODE_PRIVATE).getString(KEY_THEME, Theme.Default.name());
        for (Theme theme : Theme.values()) {
            if (theme.name().equals(name)) return theme;
        }
        return Theme.Default;
    }

    /** The style resource of the selected theme, for setTheme(). */
    public int getThemeSelected() {
        switch (getThemes()) {
            case Pink: return R.style.AppTheme_Pink;
            case Black: return R.style.AppTheme_Black;
            case Night: return R.style.AppTheme_Night;
            case Red: return R.style.AppTheme_Red;
            case Orange: return R.style.AppTheme_Orange;
            case Magentha: return R.style.AppTheme_Magentha;
            case Blue: return R.style.AppTheme_Blue;
            case Green: return R.style.AppTheme_Green;
            case Purple: return R.style.AppTheme_Purple;
            case DarkBlue: return R.style.AppTheme_DarkBlue;
            case GreenAlps: return R.style.AppTheme_GreenAlps;
            case PinkSquareTrees: return R.style.AppTheme_PinkSquareTrees;
            case GreenFishBoat: return R.style.AppTheme_GreenFishBoat;
            case NightMountainView: return R.style.AppTheme_NightMountainView;
            default: return R.style.AppTheme_Default;
        }
    }

    /** The list position of the selected colour theme; -1 for a parallax theme. */
    public int getThemeIndex() {
        Theme theme = getThemes();
        return theme.ordinal() < ThemeColor.values().length ? theme.ordinal() : -1;
    }

    public void setThemeSelected(ThemeColor themeColor) {
        setThemeSelected(Theme.valueOf(themeColor.name()));
    }

    public void setThemeSelected(Theme theme) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit();
        editor.putString(KEY_THEME, theme.name()).apply();
    }
}
