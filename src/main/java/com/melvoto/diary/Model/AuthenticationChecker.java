/*
 * Answers whether a Firebase user is signed in and whether that user is anonymous, reading the
 * current user afresh from the FirebaseAuth singleton on each call.
 */
package com.melvoto.diary.Model;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class AuthenticationChecker {

    private FirebaseAuth mAuth;
    private FirebaseUser firebaseUser;


    public AuthenticationChecker() {
        mAuth = FirebaseAuth.getInstance();

    }

    public Boolean isAuthenticated()
    {
        firebaseUser = mAuth.getCurrentUser();
        if (firebaseUser != null)
        {
            return true;
        }
        return false;
    }

    public Boolean isUserAnnonymous()
    {
        if (isAuthenticated()) {
            // isAuthenticated has just stored the current non-null user in firebaseUser; a
            // signed-out state counts as not anonymous.
            return firebaseUser.isAnonymous();
        }
        return false;
    }

}
