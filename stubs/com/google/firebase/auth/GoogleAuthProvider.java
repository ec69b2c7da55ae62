// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not served by Maven
// Central): the Google provider id and its credentials.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {}

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, null, idToken != null ? idToken : accessToken);
    }
}
