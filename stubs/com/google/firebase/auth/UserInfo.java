// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth is not served by Maven Central):
// what one sign-in provider knows about the user.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getEmail();

    boolean isEmailVerified();
}
