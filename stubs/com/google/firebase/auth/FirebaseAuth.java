// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by Maven
// Central): holds the process-wide signed-in user. The sign-in screen stand-in
// (com.firebase.ui.auth.KickoffActivity) or a test signs a user in with signIn(user); signOut()
// clears it. Auth-state listeners hear the current state when added and every change after, on
// the main thread.
package com.google.firebase.auth;

import com.google.firebase.standin.ClassMapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Stand-in hook (the real SDK signs in through its signIn* calls): makes user the signed-in user. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
    }

    public void signOut() {
        if (currentUser == null) return;
        currentUser = null;
        notifyListeners();
    }

    /**
     * Sends a password-reset e-mail. The stand-in knows only the signed-in account, so any other
     * address fails with ERROR_USER_NOT_FOUND.
     */
    public com.google.android.gms.tasks.Task<Void> sendPasswordResetEmail(String email) {
        FirebaseUser user = currentUser;
        if (user != null && email != null && email.equalsIgnoreCase(user.getEmail())) {
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
        return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthInvalidUserException(
                "ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
    }

    /**
     * Signs in with a provider credential. The stand-in keeps no account directory: the account is
     * the one of the credential's e-mail (the same address always gives the same uid, as on the
     * sign-in screen stand-in), or of its token when it names no e-mail.
     */
    public com.google.android.gms.tasks.Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.email != null ? credential.email.toLowerCase(java.util.Locale.ROOT)
                : credential.getProvider() + ":" + credential.secret;
        String uid = java.util.UUID.nameUUIDFromBytes(key.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        return completeSignIn(new FirebaseUser(uid, credential.email, credential.getProvider(), true));
    }

    public com.google.android.gms.tasks.Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public com.google.android.gms.tasks.Task<AuthResult> signInAnonymously() {
        String uid = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        return completeSignIn(new FirebaseUser(uid, null, null, false));
    }

    com.google.android.gms.tasks.Task<AuthResult> completeSignIn(final FirebaseUser user) {
        signIn(user);
        return com.google.android.gms.tasks.Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void addAuthStateListener(final AuthStateListener listener) {
        listeners.add(listener);
        ClassMapper.postToMain(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (final AuthStateListener listener : listeners) {
            ClassMapper.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(listener)) listener.onAuthStateChanged(FirebaseAuth.this);
                }
            });
        }
    }
}
