// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth is not served by Maven Central):
// the outcome of a sign-in - the account now signed in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
