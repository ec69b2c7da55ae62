/*
 * Every sign-in path first passes isOnline, which already reports an offline state to the view, so
 * callers only need to return. Facebook and Google logins go through signIn, which either links
 * the credential to the current anonymous user or signs in fresh, depending on
 * annonymousToUserConvert. setAnnonymousToUserConvert must therefore be called before a login for
 * linking to happen, and logout clears it. Failed attempts are sorted by failed into specific view
 * callbacks, and the entry-counting repository exists only between checkIsUserhasEntry and
 * unSubscribe.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.melvoto.diary.Model.ConnectivityChecker;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;

/**
 * Login screen logic: signs in with Google, Facebook, a Smart Lock credential or anonymously
 * ("skip"). In the anonymous-to-account mode the new credential is linked to the anonymous account
 * so its entries are kept; an anonymous user who already has an account is offered to log out first.
 */
public class LoginPresenter {

    public interface LoginView {
        void backButton();

        void userDisabled();

        void emailAlreadExists();

        void resetPasswordAlreadySent();

        void resetPasswordFailed(String message);

        void resetPasswordSucessfully(String successMessage);

        void verifyEmailAddress(String email);

        void loginError(String errorMessage);

        void noNetwork();

        void noUserFound();

        void createAccountSucess();

        void loginSucessfull(Credential credential);

        void retreiveGoogleSmartLockCredential(Credential credential);

        void smartLockCredentialFailed(Credential credential);

        void showExitAndLogoutDialog(boolean isThereAnyData);
    }

    private final LoginView view;
    private final Context context;
    private final FirebaseAuthManager firebaseAuthManager;
    /**
     * Null until checkIsUserhasEntry runs, so unSubscribe must check it before removing the
     * listener.
     */
    private FirebaseDiaryRepository databaseFirebase;
    /**
     * Set only by setAnnonymousToUserConvert and cleared only by logout; signIn reads it to choose
     * linking over a fresh sign-in.
     */
    private boolean annonymousToUserConvert = false;

    public LoginPresenter(LoginView view, Context context) {
        this.view = view;
        this.context = context;
        this.firebaseAuthManager = new FirebaseAuthManager();
    }

    public void subscribe() {
    }

    public void unSubscribe() {
        if (databaseFirebase != null) {
            databaseFirebase.removeListenerCheckNoPages();
        }
    }

    public void setAnnonymousToUserConvert() {
        annonymousToUserConvert = true;
    }

    /** Tells the anonymous user whether logging out would leave entries behind. */
    public void checkIsUserhasEntry() {
        // Kept in the field so unSubscribe can detach the page-count listener registered here.
        databaseFirebase = new FirebaseDiaryRepository();
        databaseFirebase.setOnDiaryPagesChangeListener(new FirebaseDiaryRepository.PagesChangeListener() {
            @Override
            public void displayNoContentView() {
                view.showExitAndLogoutDialog(false);
            }

            @Override
            public void removeNoContentView() {
            }

            @Override
            public void displayNumberOfRecords(long size) {
                // A count of 3 tells the dialog there is data to lose; a count of 0 gives false,
                // the same as the no-content callback.
                view.showExitAndLogoutDialog(size > 0);
            }
        });
        // Without a signed-in user there are no pages to count, so the dialog is shown at once
        // without querying.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            view.showExitAndLogoutDialog(false);
        } else {
            databaseFirebase.checkNoPagesOnMain();
        }
    }

    public void skipLogin() {
        if (!isOnline()) {
            return;
        }
        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    view.loginSucessfull(null);
                } else {
                    view.loginError(task.getException() != null ? task.getException().getMessage() : null);
                }
            }
        });
    }

    public void loginWithFacebook(LoginResult loginResult) {
        // No Smart Lock credential is built for Facebook, so the view receives null on success.
        signIn(FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken()), null);
    }

    public void loginWithGoogle(GoogleSignInAccount account) {
        // A Credential needs an id, so one is built only when the account has an e-mail. Its
        // GOOGLE account type is what later sends it back through the Google branch of
        // loginWithSmartLock.
        Credential credential = account.getEmail() == null ? null
                : new Credential.Builder(account.getEmail())
                .setAccountType(IdentityProviders.GOOGLE)
                .setName(account.getDisplayName())
                .build();
        // Only the ID token is used; the access-token argument is null.
        signIn(GoogleAuthProvider.getCredential(account.getIdToken(), null), credential);
    }

    /**
     * A Google credential needs a Google sign-in first (done by the screen); a password credential
     * signs in directly and is dropped from Smart Lock when it no longer works.
     */
    public void loginWithSmartLock(final Credential credential) {
        String accountType = credential.getAccountType();
        if (IdentityProviders.GOOGLE.equals(accountType)) {
            view.retreiveGoogleSmartLockCredential(credential);
        } else if (accountType == null && credential.getPassword() != null) {
            if (!isOnline()) {
                return;
            }
            FirebaseAuth.getInstance().signInWithEmailAndPassword(credential.getId(), credential.getPassword())
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                view.loginSucessfull(credential);
                            } else {
                                // The view is told the credential failed before failed() maps the
                                // exception to a specific message.
                                view.smartLockCredentialFailed(credential);
                                failed(task.getException());
                            }
                        }
                    });
        } else {
            view.loginError(null);
        }
    }

    /** Signs the anonymous user out, so another account can log in. */
    public void logout() {
        // Cleared so the next login signs in as a new user instead of linking to the signed-out
        // anonymous account.
        annonymousToUserConvert = false;
        firebaseAuthManager.signOut(context);
    }

    private void signIn(AuthCredential authCredential, final Credential credential) {
        if (!isOnline()) {
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Example: with the flag set and an anonymous user, linkWithCredential keeps that user's
        // id and entries. If the flag is off, there is no user, or the user is not anonymous, a
        // plain signInWithCredential runs.
        Task<AuthResult> task = annonymousToUserConvert && user != null && user.isAnonymous()
                ? user.linkWithCredential(authCredential)
                : FirebaseAuth.getInstance().signInWithCredential(authCredential);
        task.addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    view.loginSucessfull(credential);
                } else {
                    failed(task.getException());
                }
            }
        });
    }

    private void failed(Exception exception) {
        // A collision means the credential already belongs to another account, as when linking to
        // an account that exists; the view gets both the specific callback and the raw message.
        if (exception instanceof FirebaseAuthUserCollisionException) {
            view.emailAlreadExists();
            view.loginError(exception.getMessage());
        } else if (exception instanceof FirebaseAuthInvalidUserException
                && "ERROR_USER_DISABLED".equals(((FirebaseAuthInvalidUserException) exception).getErrorCode())) {
            view.userDisabled();
        } else if (exception instanceof FirebaseAuthInvalidUserException) {
            view.noUserFound();
        } else {
            view.loginError(exception != null ? exception.getMessage() : null);
        }
    }

    private boolean isOnline() {
        // When offline, both noNetwork and loginError(null) fire, and false makes each caller stop
        // before any auth call.
        if (new ConnectivityChecker(context).isOnline()) {
            return true;
        }
        view.noNetwork();
        view.loginError(null);
        return false;
    }
}
