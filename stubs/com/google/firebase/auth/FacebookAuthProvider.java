// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth is not served by Maven
// Central): the Facebook provider id and its credentials.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {}

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(PROVIDER_ID, null, accessToken);
    }
}
