package com.melvoto.diary.Model.Security;

import android.os.Handler;
import android.os.Looper;

import com.melvoto.diary.Model.Firebase.RemoteConfig;

/**
 * Process-wide state of the passcode lock. When security is on, the app locks once it stops:
 * at once when the "instant" setting is chosen, otherwise after the remote-config timeout, unless
 * it came back to the front first. Screens ask {@link #release()} on resume and show the lock
 * screen when it is false.
 */
public class SecurityManager {

    private static final SecurityManager INSTANCE = new SecurityManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable lockRunnable = new Runnable() {
        @Override
        public void run() {
            if (appDirectToBackground) {
                released = false;
            }
        }
    };

    /** A passcode is set for this device. */
    private boolean security = false;
    /** Lock as soon as the app stops rather than after the timeout. */
    private boolean instant = true;
    /** The passcode was entered (or just set) since the last lock. */
    private boolean released = false;
    /** The lock screen is showing. */
    private boolean started = false;
    /** The app was marked as leaving for the background and has not come back yet. */
    private boolean appDirectToBackground = false;

    private SecurityManager() {
    }

    public static SecurityManager getInstance() {
        return INSTANCE;
    }

    public boolean isSecurity() {
        return security;
    }

    /** Turns the lock on or off, e.g. from the stored settings. */
    public void setSecurity(boolean security) {
        this.security = security;
        if (!security) {
            released = false;
            started = false;
            cancelTimer();
        }
    }

    /** A new passcode was set: the lock is on and the app stays unlocked for now. */
    public void setPasscode() {
        security = true;
        released = true;
        started = false;
    }

    /** The passcode was entered correctly on the lock screen. */
    public void correctPasscode() {
        released = true;
        started = false;
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }

    /** True while the app may be shown without the lock screen (unlocked, or lock screen already up). */
    public boolean release() {
        return released || started;
    }

    /** The lock screen has been started. */
    public void setStartTrue() {
        started = true;
    }

    public void setAppDirectToBackground() {
        appDirectToBackground = true;
    }

    public void removeAppDirectToBackground() {
        appDirectToBackground = false;
    }

    /** The app went to the background: lock now, or after the timeout when not instant. */
    public void onStop() {
        if (!security) {
            return;
        }
        appDirectToBackground = true;
        cancelTimer();
        if (instant) {
            released = false;
        } else {
            long timeout = new RemoteConfig().securityTimeInMillis();
            handler.postDelayed(lockRunnable, timeout);
        }
    }

    /** Drops a pending timed lock. */
    public void cancelTimer() {
        handler.removeCallbacks(lockRunnable);
    }
}
