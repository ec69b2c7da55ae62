// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by Maven
// Central): holds the process-wide signed-in user. The sign-in screen stand-in
// (com.firebase.ui.auth.KickoffActivity) or a test signs a user in with signIn(user); signOut()
// clears it. Auth-state listeners hear the current state when added and every change after, on
// the main thread. It keeps the process's e-mail/password accounts (address, uid, password): a new
// one is not verified until the link that FirebaseUser.sendEmailVerification prints (served by the
// backend stand-in, backend.LocalBackend) is opened, which applies its action code.
package com.google.firebase.auth;

import com.google.firebase.standin.ClassMapper;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /** E-mail/password accounts: lower-case address -> {uid, password}. */
    private final Map<String, String[]> accounts = new ConcurrentHashMap<>();
    /** Verification action codes -> uid; uids whose address is verified; last link sent per address. */
    private final Map<String, String> actionCodes = new ConcurrentHashMap<>();
    final Set<String> verifiedUids = ConcurrentHashMap.newKeySet();
    private final Map<String, String> verificationLinks = new ConcurrentHashMap<>();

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
     * Sends a password-reset e-mail. The stand-in knows the signed-in account and the e-mail
     * accounts, so any other address fails with ERROR_USER_NOT_FOUND.
     */
    public com.google.android.gms.tasks.Task<Void> sendPasswordResetEmail(String email) {
        FirebaseUser user = currentUser;
        if (email != null && (email.equalsIgnoreCase(user == null ? null : user.getEmail()) || accounts.containsKey(email.toLowerCase(Locale.ROOT)))) {
            return com.google.android.gms.tasks.Tasks.forResult(null);
        }
        return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthInvalidUserException(
                "ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
    }

    /**
     * Signs in with a provider credential. An e-mail credential needs the account's password; for
     * the other providers the stand-in keeps no account directory: the account is the one of the
     * credential's e-mail (the same address always gives the same uid, as on the sign-in screen
     * stand-in), or of its token when it names no e-mail.
     */
    public com.google.android.gms.tasks.Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider())) {
            return signInWithEmailAndPassword(credential.email, credential.secret);
        }
        String key = credential.email != null ? credential.email.toLowerCase(java.util.Locale.ROOT)
                : credential.getProvider() + ":" + credential.secret;
        return completeSignIn(new FirebaseUser(uidOf(key), credential.email, credential.getProvider(), true));
    }

    /** Fails with ERROR_USER_NOT_FOUND for an unknown address and ERROR_WRONG_PASSWORD for another password. */
    public com.google.android.gms.tasks.Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String[] account = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (account == null) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthInvalidUserException(
                    "ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!account[1].equals(password)) return com.google.android.gms.tasks.Tasks.forException(wrongPassword());
        return completeSignIn(new FirebaseUser(account[0], email, EmailAuthProvider.PROVIDER_ID, verifiedUids.contains(account[0])));
    }

    /** Creates and signs in a new e-mail account, not yet verified; fails if the address has one. */
    public com.google.android.gms.tasks.Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String uid = uidOf(email.toLowerCase(Locale.ROOT));
        com.google.android.gms.tasks.Task<Void> created = addAccount(uid, email, password);
        if (!created.isSuccessful()) return com.google.android.gms.tasks.Tasks.forException(created.getException());
        return completeSignIn(new FirebaseUser(uid, email, EmailAuthProvider.PROVIDER_ID, false));
    }

    /**
     * Marks the account of a verification code as verified (as opening the e-mailed link does); a code
     * works once.
     */
    public com.google.android.gms.tasks.Task<Void> applyActionCode(String code) {
        String uid = code == null ? null : actionCodes.remove(code);
        if (uid == null) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthException("ERROR_INVALID_ACTION_CODE",
                    "The action code is invalid. This can happen if the code is malformed, expired, or has already been used."));
        }
        verifiedUids.add(uid);
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Stand-in hook (the user's mailbox): the last verification link sent to this address, or null. */
    public String verificationLink(String email) {
        return email == null ? null : verificationLinks.get(email.toLowerCase(Locale.ROOT));
    }

    com.google.android.gms.tasks.Task<Void> addAccount(String uid, String email, String password) {
        if (accounts.putIfAbsent(email.toLowerCase(Locale.ROOT), new String[]{uid, password}) != null) {
            return com.google.android.gms.tasks.Tasks.forException(new FirebaseAuthUserCollisionException(
                    "ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    /** Whether the address has an e-mail account with this uid and password. */
    boolean hasPassword(String uid, String email, String password) {
        String[] account = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        return account != null && account[0].equals(uid) && account[1].equals(password);
    }

    static FirebaseAuthInvalidCredentialsException wrongPassword() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password.");
    }

    /** Sends the verification e-mail: prints a one-time link to the backend stand-in's verify_email. */
    String sendVerificationLink(String uid, String email) {
        String code = java.util.UUID.randomUUID().toString().replace("-", "");
        actionCodes.put(code, uid);
        String link = "http://127.0.0.1:" + backend.LocalBackend.PORT + "/verify_email?oobCode=" + code;
        verificationLinks.put(email.toLowerCase(Locale.ROOT), link);
        System.out.println("[verification e-mail to " + email + "] open this link to verify the address: " + link);
        return link;
    }

    /** The same key (lower-case e-mail address) always gives the same uid. */
    static String uidOf(String key) {
        return java.util.UUID.nameUUIDFromBytes(key.getBytes(java.nio.charset.StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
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
