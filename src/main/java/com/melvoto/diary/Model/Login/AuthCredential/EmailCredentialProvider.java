/*
 * Checks an e-mail and password, then gives the listener two credentials built from the same
 * trimmed address: one for Firebase sign-in and one that can store the pair. Input that is missing
 * goes to failed instead.
 */
package com.melvoto.diary.Model.Login.AuthCredential;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;

/**
 * Turns an e-mail and password into a Firebase credential, plus the Smart Lock credential that
 * can save them.
 */
public class EmailCredentialProvider {

    public interface EmailCredentialListener {
        void emailCredential(AuthCredential authCredential, Credential credential);

        void failed(String message);
    }

    private final EmailCredentialListener listener;
    private final String email;
    private final String password;

    public EmailCredentialProvider(EmailCredentialListener listener, String email, String password) {
        this.listener = listener;
        this.email = email;
        this.password = password;
    }

    public void getCredential() {
        // The e-mail is checked after trimming, so "  " fails. The password is not trimmed, so a
        // password of spaces passes and is used exactly as typed.
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            listener.failed("Email and password are required");
            return;
        }
        Credential credential = new Credential.Builder(email.trim()).setPassword(password).build();
        listener.emailCredential(EmailAuthProvider.getCredential(email.trim(), password), credential);
    }
}
