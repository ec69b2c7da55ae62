// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth is not served by Maven
// Central): proof of an identity at one provider, as made by EmailAuthProvider/GoogleAuthProvider/
// FacebookAuthProvider.getCredential.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String secret;
    final String email;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }
}
