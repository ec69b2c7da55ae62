// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth is not
// served by Maven Central): the account does not exist or is disabled ("ERROR_USER_NOT_FOUND",
// "ERROR_USER_DISABLED").
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
