/*
 * Drives a reauthentication screen. When the auth listener reports the signed-in user, the view is
 * told which provider to ask for: email, Google, Facebook or Apple. The credentials the user then
 * gives are turned into an auth credential and passed to the FacebookEmailUpdater instance, which
 * reports back through failed or one of the sucessfull callbacks. Success marks the repository as
 * reauthenticated, clears the expired-token preference and records an analytics event. Password
 * reset emails are sent on request and are not resent to the same address, and auth listening is
 * tied to onStart and onStop.
 */
package com.melvoto.diary.Presenter;

import android.app.Activity;
import android.content.Context;

import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.FacebookEmailUpdater;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.Login.AuthCredential.EmailCredentialProvider;
import com.melvoto.diary.Model.Login.AuthCredential.GoogleCredentialProvider;
import com.melvoto.diary.Model.Login.ResetPasswordSender;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.facebook.login.LoginResult;


public class ReauthenticatePresenter
        implements
        FacebookEmailUpdater.ReauthenticationListener,
        FirebaseAuthManager.AuthStateListener,
        EmailCredentialProvider.EmailCredentialListener,
        GoogleCredentialProvider.GoogleAuthListener {

    private ReauthenticateView view;
    private FacebookEmailUpdater reauthenticate;
    private Context context;
    private Activity activity;

    private FirebaseAuthManager firebaseAuthListener;
    private AppAnalytics appAnalytics;

    /**
     * These two fields together suppress duplicate reset emails; "-1" only marks that no address
     * has been tried yet.
     */
    private boolean emailSent = false;
    private String email = "-1";

    public interface ReauthenticateView {
        void showAppleLoginMethod(String email);

        void showGoogleLoginMethod(String email);

        void showFacebookLoginMethod(String email);

        void resetPasswordAlreadySent();

        void resetPasswordSucessfully(String email);

        void resetPasswordFailed(String message);

        void userDisabled();

        void noUserFound();

        void showEmailLoginMethod(String email);

        void sucessfull();

        void sucessfull(Activity activity, Credential credential);

        void failed(String message);
    }

    public ReauthenticatePresenter(ReauthenticateView view, Activity activity, Context context) {
        this.view = view;
        this.activity = activity;
        this.context = context;

        this.appAnalytics = new AppAnalytics(context);
        appAnalytics.trackReauthenticate("OpenPage");

        reauthenticate = new FacebookEmailUpdater();
        reauthenticate.setOnReauthenticationListener(this);

        firebaseAuthListener = new FirebaseAuthManager(this);
    }

    public void onStart() {
        firebaseAuthListener.subscribeAuth();
    }

    public void onStop() {
        firebaseAuthListener.unSubscribeAuth();
    }

    @Override
    public void UserLogin(String providerId, String displayName, String userEmail) {

        // Providers other than these four are ignored and leave the view unchanged.
        switch (providerId) {
            case "password": {
                view.showEmailLoginMethod(userEmail);
                break;
            }
            case "google.com": {
                view.showGoogleLoginMethod(userEmail);
                break;
            }
            case "facebook.com": {
                // A Facebook account may have no email, and in that case an empty string is passed
                // to the view.
                if (userEmail == null) {
                    view.showFacebookLoginMethod("");
                } else {
                    view.showFacebookLoginMethod(userEmail);
                }
                break;
            }
            case "apple.com": {
                view.showAppleLoginMethod(userEmail);
                break;
            }
        }
    }

    @Override
    public void UserLogout() {

    }

    @Override
    public void userEmailNotVerified(FirebaseUser user) {

    }

    @Override
    public void userEmailVerified() {

    }

    @Override
    public void emailCredential(AuthCredential authCredential, Credential credential) {
        // Email and Google credentials both go through the same authenticate call, which answers
        // through failed or sucessfull.
        this.reauthenticate.authenticate(authCredential, credential);
    }

    public void emailPassword(final String email, final String password) {
        EmailCredentialProvider emailCredentialProvider = new EmailCredentialProvider(this, email, password);
        emailCredentialProvider.getCredential();
    }

    @Override
    public void failed(String message) {
        appAnalytics.trackReauthenticate("Failed");
        view.failed(message);
    }

    @Override
    public void googleCredential(AuthCredential authCredential, Credential credential) {
        this.reauthenticate.authenticate(authCredential, credential);
    }

    public void loginWithGoogle(GoogleSignInAccount account) {
        // The credential is built from the account's id token, and the whole account is passed to
        // getCredentialWithSmartLock; results come back through this presenter's
        // GoogleAuthListener methods.
        GoogleCredentialProvider googleCredentialProvider = new GoogleCredentialProvider(account.getIdToken());
        googleCredentialProvider.setOnGoogleAuthListener(this);
        googleCredentialProvider.getCredentialWithSmartLock(account);
    }

    public void loginwithFacebook(LoginResult value) {
        this.reauthenticate.facebookReauthenticate(value);
    }

    public void resetPassword(String email) {

        // emailSent becomes true only after a successful send and is never reset. Example: after a
        // success for address A, asking for A again shows "already sent", while address B triggers
        // a new send. A failed send leaves emailSent as it was, so the same address can be
        // retried.
        if (emailSent && this.email.equals(email)) {
            view.resetPasswordAlreadySent();
        } else {
            this.email = email;

            ResetPasswordSender resetPassword = new ResetPasswordSender(email);
            resetPassword.setOnCompleteListener(new ResetPasswordSender.ResetPasswordListener() {
                @Override
                public void userDisbled() {
                    view.userDisabled();
                }

                @Override
                public void resetEmailSent(String email) {
                    emailSent = true;
                    view.resetPasswordSucessfully(email);
                }

                @Override
                public void noUserFound() {
                    view.noUserFound();
                }

                @Override
                public void error(String email) {
                    view.resetPasswordFailed(email);
                }

                @Override
                public void resetEmailFailed(String message) {
                    view.resetPasswordFailed(message);
                }

            });
            resetPassword.send();
        }
    }

    /**
     * Both success callbacks share this, so the repository flag, the token-expired preference and
     * the analytics event are updated before the view learns of the success.
     */
    private void onSucessfullTask() {
        FirebaseDiaryRepository firebaseDiaryRepository = new FirebaseDiaryRepository();
        firebaseDiaryRepository.reauthenticated(context);

        AppPreferences appPreferences = new AppPreferences(context);
        appPreferences.setTokenExpired(false);

        appAnalytics.trackReauthenticate("Sucessfull");
    }

    @Override
    public void sucessfull() {
        onSucessfullTask();
        view.sucessfull();
    }

    @Override
    public void sucessfull(Credential credential) {
        onSucessfullTask();
        view.sucessfull(activity, credential);
    }
}
