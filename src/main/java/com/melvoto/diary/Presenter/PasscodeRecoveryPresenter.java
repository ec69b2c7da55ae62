/*
 * Drives a passcode-recovery screen. It loads the user's security settings and email address from
 * FirebaseDiaryRepository and decides in getRecovery which state to show. It can send a passcode
 * reminder email through a Reminder, and on logout it wipes local data. Three flags track the
 * reminder request so that repeated taps show progress, the "check email" screen or a retry.
 * getUserEmailAddress must have delivered an address before getRecovery offers email recovery.
 * getPasscode should have loaded the settings before requestEmailRecovery reads the passcode.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;
import android.widget.Toast;

import com.melvoto.diary.R;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference;
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequestImpl;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.ConnectivityChecker;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.Security.PasscodeClearer;
import com.melvoto.diary.Models.DiarySettings;
import com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase;
import com.lorvotro.galdemex.CacheSelect.Frequency.ProcessCacheFrequencyDatabase;
import com.lorvotro.galdemex.CacheSelect.Select.ProcessCacheSelectDatabase;
import com.lorvotro.galdemex.GaldeMexRepositoryImpl;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import app.auth2.FirebaseTokenProvider;
import app.cleanup.SubscriptionCacheCleaner;
import app.config.RemoteConfigImpl;
import parser.GuidedJournalParserImpl;
import app.reminder2.Reminder;
import app.reminder2.ReminderImpl;
import app.storage.SharedPreferencesStore;
import app.subscription2.PremiumInvalidatorImpl;

public class PasscodeRecoveryPresenter {

    private  PasscodeRecoveryView view;


    private FirebaseDiaryRepository databaseFirebase;
    private DiarySettings settings;

    /**
     * Set true only in the success path and false in the failure path, so it tells a finished
     * request's outcome.
     */
    private boolean recoverySucess = false;
    /**
     * True from the start of requestEmailRecovery until either reminder callback fires;
     * getRecovery reads it to show the in-progress toast.
     */
    private boolean recoveryRequested = false;
    private boolean recoverySent = false;
    /**
     * Stays null until the repository reports an address; getRecovery treats null as "no email"
     * and routes to logout recovery.
     */
    private String emailAddress = null;
    private static final String PASSCODE_KEY = "passcode";
    private static final String EMAIL_KEY = "email";
    private com.android.volley.RequestQueue queue;
    private com.android.volley.toolbox.JsonObjectRequest request;



    /**
     * Starts with an empty DiarySettings that is replaced once getPasscode's callback delivers the
     * stored settings.
     */
    public PasscodeRecoveryPresenter(PasscodeRecoveryView view){
        this.view = view;
        databaseFirebase = new FirebaseDiaryRepository();
        settings = new DiarySettings();

    }

    private void finishedRemindRequest(){
        recoveryRequested=false;

    }

    /**
     * Leaves every flag false, so the next getRecovery call falls through to view.emailRecovery()
     * and the user can request again.
     */
    private void failedReminderRequest(){

        recoverySent=false;
        finishedRemindRequest();
        recoverySucess=false;
        view.tryAgainLater();


    }


/**
 * Setting both recoverySent and recoverySucess makes later getRecovery calls show checkEmail
 * instead of sending another reminder.
 */
private void sucessReminderRequest(String response){
    recoverySent=true;
    finishedRemindRequest();
    recoverySucess=true;
    view.checkEmail(emailAddress);
}


    /**
     * The listener is registered before the fetch so it is in place when the result arrives; a
     * null result does nothing and the view is not updated.
     */
    public void getPasscode(final Context context){

        databaseFirebase.setOnDiarySecuritySettingsListener(new FirebaseDiaryRepository.SecuritySettingsListener() {
            @Override
            public void displaySettings(DiarySettings settings) {
                PasscodeRecoveryPresenter.this.settings = settings;

                // Only a remote "security off" is mirrored into the local flag; a remote "on"
                // leaves the local flag as it was.
                if(!PasscodeRecoveryPresenter.this.settings.getSecurity()){
                    updateFlagToIndicatePascodeEnabled(context, false);
                }

                view.updateSettings(PasscodeRecoveryPresenter.this.settings.getSecurity(),PasscodeRecoveryPresenter.this.settings.getPasscode());

            }

            @Override
            public void displaySettingsIsNull() {

            }
        });
        databaseFirebase.getPasscodeSetting(context);

    }


    /**
     * The address stored here is what getRecovery checks and requestEmailRecovery sends to.
     */
    public void getUserEmailAddress(){
        databaseFirebase.setOnUserEmailAddress(new FirebaseDiaryRepository.UserEmailListener() {
            @Override
            public void userEmailAddress(String emailAddress) {
                PasscodeRecoveryPresenter.this.emailAddress = emailAddress;
                PasscodeRecoveryPresenter.this.view.userHasEmailAddress();

            }

            @Override
            public void userNoEmailAddress() {
                PasscodeRecoveryPresenter.this.view.userHasNoEmailAddress();

            }
        });
        databaseFirebase.getUserEmailAddress();
    }

    /**
     * Example: online with an address known, the first tap gives emailRecovery; a tap while the
     * request is running gives the in-progress toast; a tap after success gives checkEmail again.
     */
    public void getRecovery(Context context){

        ConnectivityChecker checker = new ConnectivityChecker(context);

        if(checker.isOnline()){
            if(this.emailAddress!=null){

                // After a failure both flags are false, so this branch is skipped and a new
                // request is offered.
                if (recoveryRequested || recoverySent) {
                    if (recoverySucess) {
                        view.checkEmail(this.emailAddress);
                    } else if (!recoveryRequested) {
                        view.tryAgainLater();
                    } else {
                        Toast.makeText(context, R.string.in_progress, Toast.LENGTH_LONG).show();
                    }

                } else {
                    view.emailRecovery();
                }

            }else{
                view.logoutRecovery();
            }
        }else{
            view.noNetworkConnected();
        }
    }

    /**
     * The flag is raised before the request starts so a getRecovery call made meanwhile shows the
     * in-progress toast; a new ReminderImpl is built on each call.
     */
    public void requestEmailRecovery(Context context){
        recoveryRequested = true;

        Reminder reminder = new ReminderImpl(
                        context,
                        new FirebaseTokenProvider(FirebaseAuth.getInstance()),
                        new NetworkRequestImpl(context),
                        new RemoteConfigImpl(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance())
                );

        // Both plain and network failures go through the same handler and lead to the same retry
        // message.
        reminder.setOnListener(new Reminder.ReminderListener() {
            @Override
            public void failed() {
                failedReminderRequest();
            }

            @Override
            public void networkFailed() {
                failedReminderRequest();
            }

            @Override
            public void sentSuccessfully(String response) {
                sucessReminderRequest(response);
            }
        });
        reminder.remind(
                this.emailAddress,
                settings.getPasscode()
        );
    }



    /**
     * Updates the shared settings object in place before saving, so a later requestEmailRecovery
     * sends the new passcode.
     */
    public void savePasscode(Context context, boolean security, String passcode){
        settings.setPasscode(passcode);
        settings.setSecurity(security);
        databaseFirebase.savePasscodeSetting(context,settings);
    }

    public void updateFlagToIndicatePascodeEnabled(Context context, boolean value) {

        AppPreferences preferences = new AppPreferences(context);
        preferences.setSecurityEnabled(value);

    }


    /**
     * Clears the local passcode, signs out of Firebase and Facebook, then clears subscription and
     * guided-journal caches before the login screen is shown.
     */
    public void userLogout(Context context) {

        new PasscodeClearer(context).clear();

        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();

        // The cache database is opened with the application context rather than the passed
        // context.
        CacheGaldeMexAppDatabase database = CacheGaldeMexAppDatabase.Companion.invoke(context.getApplicationContext());

        SubscriptionCacheCleaner cleaner = new SubscriptionCacheCleaner(
                new PremiumInvalidatorImpl(new SharedPreferencesStore(context)),
                new DatabaseSharedPreference(context),
                new GaldeMexRepositoryImpl(
                        new GuidedJournalParserImpl(),
                        new ProcessCacheSelectDatabase(database),
                        new ProcessCacheFrequencyDatabase(database)
                )
        );

        cleaner.clear();


        this.view.showLogin();
    }


    /**
     * The presenter reports every outcome through these callbacks and never touches UI widgets
     * apart from one toast.
     */
    public interface PasscodeRecoveryView{

        void emailRecovery();
        void checkEmail(String emailAddress);
        void tryAgainLater();
        void noNetworkConnected();
        void logoutRecovery();
        void userHasEmailAddress();
        void userHasNoEmailAddress();
        void updateSettings(boolean enabled, String passcode);
        void showLogin();
    }

}
