// Stand-in for com.firebase.ui.auth.IdpResponse (FirebaseUI-Auth fork; not usable from Maven
// Central without firebase-auth): the outcome the sign-in screen stand-in puts in its result
// Intent: the provider used and the signed-in user. No response means the user skipped or left.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_PROVIDER = "com.firebase.ui.auth.extra.RESPONSE_PROVIDER";
    static final String EXTRA_EMAIL = "com.firebase.ui.auth.extra.RESPONSE_EMAIL";

    public static final class User {
        private final String providerId;
        private final String email;

        User(String providerId, String email) {
            this.providerId = providerId;
            this.email = email;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getEmail() {
            return email;
        }
    }

    private final User user;

    private IdpResponse(User user) {
        this.user = user;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PROVIDER)) return null;
        return new IdpResponse(new User(resultIntent.getStringExtra(EXTRA_PROVIDER), resultIntent.getStringExtra(EXTRA_EMAIL)));
    }

    static Intent toResultIntent(String providerId, String email) {
        return new Intent().putExtra(EXTRA_PROVIDER, providerId).putExtra(EXTRA_EMAIL, email);
    }

    public User getUser() {
        return user;
    }

    public String getProviderType() {
        return user.getProviderId();
    }
}
