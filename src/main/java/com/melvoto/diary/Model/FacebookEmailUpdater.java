/*
 * Re-authenticates the current Firebase user with a given credential and passes the outcome to two
 * optional listeners. facebookReauthenticate builds a Facebook credential from the login's access
 * token and goes through the same authenticate path. On success the reauthentication listener is
 * called first, then the e-mail listener gets the current address. On any failure both listeners
 * are told through failed. The listener fields are read when the result arrives, so a listener
 * left null is skipped.
 */
package com.melvoto.diary.Model;

import androidx.annotation.NonNull;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Re-authenticates the signed-in user with a fresh credential (e-mail/password, Google or a
 * Facebook login) and reports the result; after a Facebook re-authentication it also reports the
 * account's e-mail address, which may have changed at Facebook.
 */
public class FacebookEmailUpdater {

    public interface ReauthenticationListener {
        void sucessfull();

        void sucessfull(Credential credential);

        void failed(String message);
    }

    public interface FacebookEmailUpdateListener {
        void emailUpdateSucess(String emailAddress);

        void emailUpdateFailed();
    }

    private ReauthenticationListener reauthenticationListener;
    private FacebookEmailUpdateListener facebookEmailUpdateListener;

    public void setOnReauthenticationListener(ReauthenticationListener listener) {
        this.reauthenticationListener = listener;
    }

    public void setOnFacebookEmailUpdateListener(FacebookEmailUpdateListener listener) {
        this.facebookEmailUpdateListener = listener;
    }

    public void facebookReauthenticate(LoginResult loginResult) {
        // No Smart Lock credential is passed, so success reaches the no-argument sucessfull.
        authenticate(FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken()), null);
    }

    /**
     * credential is the Smart Lock credential to save after success, or null when there is none.
     */
    public void authenticate(AuthCredential authCredential, final Credential credential) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user there is nothing to re-authenticate. Failure is reported at once
        // and no task starts.
        if (user == null) {
            failed("No signed-in user");
            return;
        }
        user.reauthenticate(authCredential).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (!task.isSuccessful()) {
                    // A failed task that carries no exception is reported with an empty message.
                    failed(task.getException() != null ? task.getException().getMessage() : "");
                    return;
                }
                if (reauthenticationListener != null) {
                    if (credential == null) {
                        reauthenticationListener.sucessfull();
                    } else {
                        reauthenticationListener.sucessfull(credential);
                    }
                }
                if (facebookEmailUpdateListener != null) {
                    // Reads the user again after the task, so the address reported is the one
                    // Firebase holds now. A user or address that is missing counts as a failed
                    // update, not a success.
                    FirebaseUser current = FirebaseAuth.getInstance().getCurrentUser();
                    if (current != null && current.getEmail() != null) {
                        facebookEmailUpdateListener.emailUpdateSucess(current.getEmail());
                    } else {
                        facebookEmailUpdateListener.emailUpdateFailed();
                    }
                }
            }
        });
    }

    private void failed(String message) {
        if (reauthenticationListener != null) {
            reauthenticationListener.failed(message);
        }
        if (facebookEmailUpdateListener != null) {
            facebookEmailUpdateListener.emailUpdateFailed();
        }
    }
}
