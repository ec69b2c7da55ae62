/*
 * Once a listener is set, builds a Firebase credential from the Google ID token and an account
 * credential from the signed-in account, and passes both to the listener. A missing token or
 * account e-mail goes to failed.
 */
package com.melvoto.diary.Model.Login.AuthCredential;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.AuthCredential;

/**
 * Turns a Google sign-in (its ID token) into a Firebase credential, plus the Smart Lock credential
 * of the Google account.
 */
public class GoogleCredentialProvider {

    public interface GoogleAuthListener {
        void googleCredential(AuthCredential authCredential, Credential credential);

        void failed(String message);
    }

    private final String idToken;
    private GoogleAuthListener listener;

    public GoogleCredentialProvider(String idToken) {
        this.idToken = idToken;
    }

    public void setOnGoogleAuthListener(GoogleAuthListener listener) {
        this.listener = listener;
    }

    public void getCredentialWithSmartLock(GoogleSignInAccount account) {
        // With no listener set the call does nothing, so setOnGoogleAuthListener must come before
        // getCredentialWithSmartLock.
        if (listener == null) {
            return;
        }
        // The token comes from the constructor and the e-mail from the account passed here. If
        // either is null, the result is failed rather than a credential.
        if (idToken == null || account.getEmail() == null) {
            listener.failed("Google sign-in gave no account");
            return;
        }
        // This credential carries no password: it is marked as a Google account and named with the
        // account's display name.
        Credential credential = new Credential.Builder(account.getEmail())
                .setAccountType(IdentityProviders.GOOGLE)
                .setName(account.getDisplayName())
                .build();
        // Only the ID token is given; the access token argument is null.
        listener.googleCredential(GoogleAuthProvider.getCredential(idToken, null), credential);
    }
}
