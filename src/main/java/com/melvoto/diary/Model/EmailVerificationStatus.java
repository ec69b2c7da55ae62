package com.melvoto.diary.Model;

/**
 * Remembers, for the running process, whether a verification email has been sent to the user.
 */
public class EmailVerificationStatus {

    private static final EmailVerificationStatus INSTANCE = new EmailVerificationStatus();

    private volatile boolean emailVerificationSend = false;

    private EmailVerificationStatus() {
    }

    public static EmailVerificationStatus getInstance() {
        return INSTANCE;
    }

    public boolean isEmailVerificationSend() {
        return emailVerificationSend;
    }

    public void setEmailVerificationSend(boolean send) {
        emailVerificationSend = send;
    }
}
