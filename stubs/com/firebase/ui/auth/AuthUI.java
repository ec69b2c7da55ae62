// Stand-in for com.firebase.ui.auth.AuthUI (the app uses a customised fork of FirebaseUI-Auth; the
// served firebase-ui-auth needs firebase-auth, which Maven Central does not serve): builds the
// Intent of the sign-in screen stand-in (KickoffActivity) from the providers and texts the app sets.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.extra.PROVIDERS";
    static final String EXTRA_LOGO = "com.firebase.ui.auth.extra.LOGO";
    static final String EXTRA_TOS_URL = "com.firebase.ui.auth.extra.TOS_URL";
    static final String EXTRA_PRIVACY_URL = "com.firebase.ui.auth.extra.PRIVACY_URL";
    static final String EXTRA_SKIP_MESSAGE = "com.firebase.ui.auth.extra.SKIP_MESSAGE";
    static final String EXTRA_ONBOARDING_MESSAGE = "com.firebase.ui.auth.extra.ONBOARDING_MESSAGE";
    static final String EXTRA_ONBOARDING_PAGE = "com.firebase.ui.auth.extra.ONBOARDING_PAGE";

    private static AuthUI instance;
    private static Context applicationContext;

    private AuthUI() {}

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI();
        return instance;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The context given to setApplicationContext, else the running application. */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) applicationContext = (Context) app;
            } catch (Exception ignored) {
            }
        }
        if (applicationContext == null) throw new IllegalStateException("AuthUI has no application context");
        return applicationContext;
    }

    /** Signs the user out of Firebase; the task completes once the user is signed out. */
    public com.google.android.gms.tasks.Task<Void> signOut(Context context) {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static final class FacebookBuilder {
            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }

        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static final class AppleBuilder {
            public IdpConfig build() {
                return new IdpConfig("apple.com");
            }
        }
    }

    public final class SignInIntentBuilder {
        private final List<String> providers = new ArrayList<>();
        private int logo;
        private String tosUrl;
        private String privacyPolicyUrl;
        private String skipLoginMessage;
        private String loginOnBoardingMessage;
        private boolean onBoardingLoginPage;

        private SignInIntentBuilder() {}

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) providers.add(config.getProviderId());
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public SignInIntentBuilder setTosUrl(String tosUrl) {
            this.tosUrl = tosUrl;
            return this;
        }

        public SignInIntentBuilder setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /** The sign-in screen stand-in keeps no credentials, so there is no Smart Lock to turn on or off. */
        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        /** Fork-only: the confirmation asked before the user skips signing in. */
        public SignInIntentBuilder setSkipLoginMessage(String message) {
            this.skipLoginMessage = message;
            return this;
        }

        /** Fork-only: the message shown on the on-boarding variant of the sign-in screen. */
        public SignInIntentBuilder setLoginOnBoaringMessage(String message) {
            this.loginOnBoardingMessage = message;
            return this;
        }

        /** Fork-only: show the sign-in screen as the last on-boarding page. */
        public SignInIntentBuilder setOnBoardingLoginPage(boolean onBoardingLoginPage) {
            this.onBoardingLoginPage = onBoardingLoginPage;
            return this;
        }

        public Intent build() {
            if (providers.isEmpty()) providers.add("password");
            return new Intent(getApplicationContext(), KickoffActivity.class)
                    .putStringArrayListExtra(EXTRA_PROVIDERS, new ArrayList<>(providers))
                    .putExtra(EXTRA_LOGO, logo)
                    .putExtra(EXTRA_TOS_URL, tosUrl)
                    .putExtra(EXTRA_PRIVACY_URL, privacyPolicyUrl)
                    .putExtra(EXTRA_SKIP_MESSAGE, skipLoginMessage)
                    .putExtra(EXTRA_ONBOARDING_MESSAGE, loginOnBoardingMessage)
                    .putExtra(EXTRA_ONBOARDING_PAGE, onBoardingLoginPage);
        }
    }
}
