// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth is not served by Maven
// Central): the signed-in account of the FirebaseAuth stand-in. Its ID token is an unsigned
// JWT-shaped string ("<header>.<payload>.sig", base64url) whose payload carries user_id/sub (the
// uid), email and the sign-in provider, for the local backend stand-in to read; a token is reused
// until it is an hour old unless a refresh is forced. An e-mail account is re-authenticated by its
// password, and its verified flag changes on reload() once its verification link was opened.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final String uid;
    private final String email;
    private final String signInProvider;
    private volatile boolean emailVerified;
    private GetTokenResult token;

    /**
     * A signed-in account. signInProvider is the provider id used to sign in ("password",
     * "google.com", "facebook.com", "apple.com"), or null for an anonymous account.
     */
    public FirebaseUser(String uid, String email, String signInProvider, boolean emailVerified) {
        this.uid = uid;
        this.email = email;
        this.signInProvider = signInProvider;
        this.emailVerified = emailVerified;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /** Always "firebase", as for the real FirebaseUser; the sign-in providers are in getProviderData. */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isAnonymous() {
        return signInProvider == null;
    }

    /** The "firebase" entry followed by the provider the account signed in with. */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> list = new ArrayList<>();
        list.add(new ProviderInfo("firebase"));
        if (signInProvider != null) list.add(new ProviderInfo(signInProvider));
        return Collections.unmodifiableList(list);
    }

    /** Reads the account's verified flag again (set once its verification link was opened). */
    public synchronized Task<Void> reload() {
        if (!emailVerified && FirebaseAuth.getInstance().verifiedUids.contains(uid)) {
            emailVerified = true;
            token = null;
        }
        return Tasks.forResult(null);
    }

    /** There is no mail server here: the verification link is printed (see FirebaseAuth). */
    public Task<Void> sendEmailVerification() {
        if (email == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_INVALID_EMAIL", "The user has no email address."));
        }
        FirebaseAuth.getInstance().sendVerificationLink(uid, email);
        return Tasks.forResult(null);
    }

    /**
     * Confirms the user by a fresh credential: it must come from the provider the account signed in
     * with and, when it names an e-mail, the account's e-mail; an e-mail credential needs the
     * account's password (ERROR_WRONG_PASSWORD otherwise).
     */
    public Task<Void> reauthenticate(AuthCredential credential) {
        boolean sameProvider = signInProvider != null && signInProvider.equals(credential.getProvider());
        boolean sameEmail = credential.email == null || credential.email.equalsIgnoreCase(email);
        if (sameProvider && sameEmail && EmailAuthProvider.PROVIDER_ID.equals(signInProvider)
                && !FirebaseAuth.getInstance().hasPassword(uid, email, credential.secret)) {
            return Tasks.forException(FirebaseAuth.wrongPassword());
        }
        if (sameProvider && sameEmail) {
            return Tasks.forResult(null);
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                "The supplied auth credential does not belong to the signed-in user."));
    }

    /**
     * Turns this anonymous account into one signed in with the credential, keeping its uid (and so
     * its data). A non-anonymous account cannot be linked again; an e-mail credential makes an
     * e-mail account with its password, not yet verified.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (!isAnonymous()) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_PROVIDER_ALREADY_LINKED",
                    "This account is already linked to a provider."));
        }
        boolean byEmail = EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider());
        Task<Void> added = byEmail ? FirebaseAuth.getInstance().addAccount(uid, credential.email, credential.secret) : Tasks.<Void>forResult(null);
        if (!added.isSuccessful()) return Tasks.forException(added.getException());
        return FirebaseAuth.getInstance().completeSignIn(new FirebaseUser(uid, credential.email, credential.getProvider(), !byEmail));
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000L;
        if (forceRefresh || token == null || token.getExpirationTimestamp() <= now) {
            try {
                JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
                JSONObject firebase = new JSONObject().put("sign_in_provider", signInProvider == null ? "anonymous" : signInProvider);
                JSONObject payload = new JSONObject()
                        .put("user_id", uid)
                        .put("sub", uid)
                        .put("email", email == null ? JSONObject.NULL : email)
                        .put("email_verified", emailVerified)
                        .put("iat", now)
                        .put("exp", now + TOKEN_LIFETIME_SECONDS)
                        .put("firebase", firebase);
                token = new GetTokenResult(encode(header) + "." + encode(payload) + ".sig", now + TOKEN_LIFETIME_SECONDS);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(token);
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private final class ProviderInfo implements UserInfo {
        private final String providerId;

        ProviderInfo(String providerId) {
            this.providerId = providerId;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public boolean isEmailVerified() {
            return emailVerified;
        }
    }
}
