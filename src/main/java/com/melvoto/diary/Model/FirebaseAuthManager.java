/*
 * Wraps the FirebaseAuth singleton to report sign-in changes, email verification and ID token
 * problems to listeners, and to sign the user out while clearing local data. subscribeAuth
 * registers a FirebaseAuth listener that translates each change into AuthStateListener calls, and
 * unSubscribeAuth removes it. The emailVerified flag is shared by that listener and
 * firebaseReloadUser, and isEmailVerified reads it. Both paths call the AuthStateListener without
 * a null check, so the constructor taking a listener must be used before subscribeAuth or
 * firebaseReloadUser. checkToken reports through a separate TokenExpiredListener set with
 * setOnTokenListener.
 */
package com.melvoto.diary.Model;

import android.content.Context;

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Model.Security.PasscodeClearer;
import com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase;
import com.lorvotro.galdemex.CacheSelect.Frequency.ProcessCacheFrequencyDatabase;
import com.lorvotro.galdemex.CacheSelect.Select.ProcessCacheSelectDatabase;
import com.lorvotro.galdemex.GaldeMexRepositoryImpl;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import parser.GuidedJournalParserImpl;
import app.storage.SharedPreferencesStore;
import app.subscription2.PremiumInvalidatorImpl;
import app.cleanup.Clearable;
import app.cleanup.SubscriptionCacheCleaner;

public class FirebaseAuthManager  {

    public interface AuthStateListener
    {
        void UserLogin(String providerID, String loginMethod, String email);
        void UserLogout();
        void userEmailVerified();
        void userEmailNotVerified(FirebaseUser user);
    }


    /**
     * Starts true and turns false only for a password-provider user whose email is unverified.
     */
    private boolean emailVerified = true;
    private String TAG = FirebaseAuthManager.class.getSimpleName();

    private FirebaseAuth firebaseAuth;
    private String providerId;
    private AuthStateListener iFirebaseAuthListener;

    /**
     * Chains to the no-argument constructor so firebaseAuth is set before the listener is stored.
     */
    public FirebaseAuthManager (AuthStateListener iFirebaseAuthListener) {
        this();
        this.iFirebaseAuthListener = iFirebaseAuthListener;

    }

    public FirebaseAuthManager()
    {
        firebaseAuth = FirebaseAuth.getInstance();
    }

    private void log(String msg)
    {
        FirebaseCrashlytics.getInstance().log(msg);
    }


    private void logException(Exception e)
    {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public void firebaseReloadUser()
    {
        if (firebaseAuth != null) {

            if (firebaseAuth.getCurrentUser() != null) {
                // reload fetches the user's current state from the server; if it fails or no user
                // is signed in, no callback fires and emailVerified keeps its value.
                firebaseAuth.getCurrentUser().reload().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            if (user != null)
                            {
                                if (user.isEmailVerified()) {
                                    emailVerified = true;
                                    iFirebaseAuthListener.userEmailVerified();
                                }else {
                                    emailVerified = false;
                                    iFirebaseAuthListener.userEmailNotVerified(user);

                                }

                            }
                        }
                    }
                });

            }
        }

    }

    /** The email-verified state seen at the last sign-in change or user reload. */
    public boolean isEmailVerified() {
        return emailVerified;
    }

    /**
     * Returns null when nobody is signed in.
     */
    public String getUserId()
    {
        if (firebaseAuth != null) {
            if (firebaseAuth.getCurrentUser() == null)
                return null;
            else
                return firebaseAuth.getCurrentUser().getUid();
        }
        return null;
    }

    public  boolean isAnnonymous()
    {
        // A signed-out state counts as not anonymous.
        if (firebaseAuth.getCurrentUser() == null )
        {
            return false;
        }
        return  firebaseAuth.getCurrentUser().isAnonymous();
    }

    /**
     * tokenError carries the user id, the failure message and the anonymous flag given to
     * checkToken.
     */
    public interface TokenExpiredListener {
        void tokenError(String userId, String msg, boolean isAnnonymous);
        void tokenSucessfull();
    }

    private TokenExpiredListener tokenExpired;

    public FirebaseAuthManager setOnTokenListener(TokenExpiredListener tokenExpired) {
        this.tokenExpired = tokenExpired;
        return this;
    }

    public void checkToken(Boolean isAnnonymous)
    {

        try {
            if (firebaseAuth != null) {

                final FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                if (firebaseUser != null) {
                    // With forceRefresh false, Firebase returns the cached ID token and only
                    // fetches a new one if it has expired.
                    firebaseUser.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {

                        @Override
                        public void onComplete(Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                if (tokenExpired != null)
                                    tokenExpired.tokenSucessfull();
                            } else {
                                Exception exception = task.getException();
                                // A failed task without an exception produces no callback.
                                if (exception == null) {

                                } else {
                                    logException(exception);
                                    if (exception.getMessage() != null) {
                                        // Failures judged to be network or transient service
                                        // errors are only logged; "network error" is matched
                                        // ignoring case, the other phrases exactly.
                                        String errorMessage = exception.getMessage();
                                        // need to determine if it is network error.
                                        if (errorMessage.toLowerCase().contains("network error")||
                                                errorMessage.contains("The connection to Google Play services was lost") ||
                                                errorMessage.contains("An internal error has occurred. [ Internal error. ]") ||
                                                errorMessage.contains("Error 502") ||
                                                errorMessage.contains("An internal error has occurred. [ 7: ]")


                                        )  {
                                            //It is a network error so it should be not be any problem

                                        } else {


                                            // The isAnnonymous passed to checkToken is forwarded
                                            // as given rather than read from the user.
                                            if (tokenExpired != null)
                                                tokenExpired.tokenError(firebaseUser.getUid(),exception.getMessage(), isAnnonymous);
                                        }

                                    }
                                }

                            }
                        }
                    });

                }
            }

        }catch (Exception e)
        {
            // Catches only exceptions thrown while starting the request; failures of the token
            // task itself are handled in its callback.
            logException(e);

        }

    }

    public void subscribeAuth()
    {
        // Firebase invokes this listener once right after registration and again on each sign-in
        // or sign-out, so the current state is reported immediately.
        firebaseAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                if (firebaseUser != null) {
                    //SIGNED IN
                    if (firebaseUser.isAnonymous()) {
                        emailVerified = true;
                        iFirebaseAuthListener.UserLogin("annonymous", "anonymously", null);


                    } else {
                        String email = firebaseUser.getEmail();
                        // UserLogin may fire once per linked provider that matches a branch;
                        // providers matching neither are ignored, and providerId ends holding the
                        // last one seen.
                        for (UserInfo info : firebaseUser.getProviderData()) {
                            providerId = info.getProviderId();
                            if (providerId.equals("password")) {
                                if (firebaseUser.isEmailVerified()) {
                                    emailVerified = true;
                                    iFirebaseAuthListener.UserLogin(providerId, "email/password", email);
                                } else {
                                    emailVerified = false;
                                    // An unverified password user is still reported as logged in,
                                    // then separately as unverified.
                                    iFirebaseAuthListener.UserLogin(providerId, "email/password", email);
                                    iFirebaseAuthListener.userEmailNotVerified(firebaseUser);

                                }

                            } else if (providerId.equals("facebook.com") || providerId.equals("google.com") || providerId.equals("apple.com") ) {
                                emailVerified = true;
                                // The login method drops the domain, e.g. google.com gives google;
                                // replaceAll treats ".com" as a pattern, so any character followed
                                // by com is removed.
                                iFirebaseAuthListener.UserLogin(providerId, providerId.replaceAll(".com", ""), email);
                            }
                        }
                    }
                } else {
                    iFirebaseAuthListener.UserLogout();
                }
            }
        };
        firebaseAuth.addAuthStateListener(firebaseAuthListener);
    }

    /**
     * Null until subscribeAuth runs, so unSubscribeAuth before that does nothing.
     */
    private FirebaseAuth.AuthStateListener firebaseAuthListener;

    public void onPause() {

    }

    public void unSubscribeAuth()
    {
       if(firebaseAuthListener != null)
        firebaseAuth.removeAuthStateListener(firebaseAuthListener);
    }

    /**
     * Signs the user out and wipes local data; only the final image cleanup is wrapped in a try,
     * so an exception in an earlier step reaches the caller.
     */
    public void signOut(Context context) {

        // Sync is turned off and the passcode cleared while the Firebase user is still signed in.
        new FirebaseDiaryRepository().keepSynced(false);
        new PasscodeClearer(context).clear();

        // Signing out of Firebase triggers any registered auth listener, which reports UserLogout.
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();

        PremiumInvalidatorImpl premiumInvalidator = new PremiumInvalidatorImpl(new SharedPreferencesStore(context));
        DatabaseSharedPreference clearDatabaseSharedPreference = new DatabaseSharedPreference(context);
        CacheGaldeMexAppDatabase database = CacheGaldeMexAppDatabase.Companion.invoke(context.getApplicationContext());
        GaldeMexRepositoryImpl galdeMexRepository = new GaldeMexRepositoryImpl(
                new GuidedJournalParserImpl(),
                new ProcessCacheSelectDatabase(database),
                new ProcessCacheFrequencyDatabase(database)
        );
        // One Clearable covers the premium state, the shared-preference database and the guided
        // journal repository built over the cache database.
        Clearable cacheCleaner = new SubscriptionCacheCleaner(premiumInvalidator, clearDatabaseSharedPreference, galdeMexRepository);
        cacheCleaner.clear();
        cacheCleaner.clear();

        // Failures deleting downloaded images or resetting the local image database are logged and
        // do not stop sign-out.
        try
        {
            DiaryModel downloadManager = new DiaryModel(context);
            downloadManager.deleteBunchDirectory();
            LocalImageDatabase localImageDatabase = new LocalImageDatabase(context);
            localImageDatabase.resetDatabase();

        }catch (Exception e)
        {
            logException(e);

        }

    }
}
