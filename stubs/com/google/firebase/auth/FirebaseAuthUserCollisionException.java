// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth is not
// served by Maven Central): the credential already belongs to another account
// ("ERROR_CREDENTIAL_ALREADY_IN_USE", "ERROR_EMAIL_ALREADY_IN_USE").
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String code, String detailMessage) {
        super(code, detailMessage);
    }
}
