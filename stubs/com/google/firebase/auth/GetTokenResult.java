// Stand-in for com.google.firebase.auth.GetTokenResult (firebase-auth is not served by Maven
// Central): the ID token handed out by FirebaseUser.getIdToken.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;
    private final long expirationTimestamp;

    GetTokenResult(String token, long expirationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    /** Seconds since the epoch at which the token expires. */
    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
