/*
 * Asks Firebase to send a password-reset e-mail to the trimmed address. The outcome goes to
 * exactly one listener callback: sent, user disabled, no such user, another failure with its
 * message, or error. Error covers a blank address and a failure with no exception.
 * setOnCompleteListener must be called before send, since every path calls the listener.
 */
package com.melvoto.diary.Model.Login;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

/**
 * Sends a password-reset e-mail to one address and reports how it went.
 */
public class ResetPasswordSender {

    public interface ResetPasswordListener {
        void userDisbled();

        void resetEmailSent(String email);

        void noUserFound();

        void error(String email);

        void resetEmailFailed(String message);
    }

    private final String email;
    private ResetPasswordListener listener;

    public ResetPasswordSender(String email) {
        this.email = email;
    }

    public void setOnCompleteListener(ResetPasswordListener listener) {
        this.listener = listener;
    }

    public void send() {
        // A null or blank address never reaches Firebase; error receives the address as given,
        // which may be null.
        if (email == null || email.trim().isEmpty()) {
            listener.error(email);
            return;
        }
        FirebaseAuth.getInstance().sendPasswordResetEmail(email.trim())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // The callbacks receive the address as passed in, not the trimmed one.
                            listener.resetEmailSent(email);
                        } else if (task.getException() instanceof FirebaseAuthInvalidUserException) {
                            // Invalid-user failures are split by error code: ERROR_USER_DISABLED
                            // goes to userDisbled and any other code goes to noUserFound.
                            String code = ((FirebaseAuthInvalidUserException) task.getException()).getErrorCode();
                            if ("ERROR_USER_DISABLED".equals(code)) {
                                listener.userDisbled();
                            } else {
                                listener.noUserFound();
                            }
                        } else if (task.getException() != null) {
                            // Other failures pass the exception's own message on.
                            listener.resetEmailFailed(task.getException().getMessage());
                        } else {
                            listener.error(email);
                        }
                    }
                });
    }
}
