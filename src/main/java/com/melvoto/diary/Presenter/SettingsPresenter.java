/*
 * Backs a settings screen: font and size choices with analytics logging, passcode settings,
 * time-format and reminder-time preferences, and feature gates based on anonymous or verified
 * sign-in. As a FirebaseAuthManager.AuthStateListener it receives login, logout and
 * email-verification events and turns them into view updates. subscribe, unSubscribe and onPause
 * forward to that manager and should follow the screen's lifecycle. The logout button appears only
 * when the device is online, the token is unexpired and no images are stored locally. Which image
 * store is checked depends on the Firestore flag.
 */
package com.melvoto.diary.Presenter;

import android.content.Context;
import android.widget.Toast;

import com.melvoto.diary.R;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase;
import com.melvoto.diary.Model.AnalyticsTracker;
import com.melvoto.diary.Model.FacebookEmailUpdater;
import com.melvoto.diary.Model.FirebaseAuthManager;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Model.Others.FontPreferences;
import com.melvoto.diary.Model.Security.SecurityChecker;
import com.melvoto.diary.Model.TokenExpiryState;
import com.melvoto.diary.Model.ConnectivityChecker;
import com.melvoto.diary.Models.DiarySettings;
import com.google.firebase.auth.FirebaseUser;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;

import com.facebook.login.LoginResult;
import app.notification.OneSignalNotificationEnabler;

public class SettingsPresenter implements FirebaseAuthManager.AuthStateListener, AuthAwarePresenter {

    String TAG = SettingsPresenter.class.getSimpleName();
    private SettingsView view;
    private FontPreferences font;
    private Context context;

    /**
     * Resource arrays indexed together: fontSizes[i] is the display name for the size value
     * fontSizesAssets[i], so both must have the same length and order.
     */
    private String [] fonts;
    private String [] fontSizes;
    private int [] fontSizesAssets;

    private FirebaseDiaryRepository databaseFirebase;

    private AnalyticsTracker analyticsFirebase;

    private FirebaseAuthManager firebaseAuthListener;

    private OneSignalNotificationEnabler oneSignalNotificationEnabler;

    /**
     * The context is kept for later toasts, preference reads and database access.
     */
    public SettingsPresenter(SettingsView view, Context context){
        this.context = context;
        this.view=view;
        databaseFirebase = new FirebaseDiaryRepository();
        font = new FontPreferences(context);
        this.fonts = context.getResources().getStringArray(R.array.Fonts);
        this.fontSizesAssets = context.getResources().getIntArray(R.array.FontsSizesAssets);
        this.fontSizes = context.getResources().getStringArray(R.array.FontsSizes);
        firebaseAuthListener = new FirebaseAuthManager(this);
        analyticsFirebase = new AnalyticsTracker(context);
        oneSignalNotificationEnabler = new OneSignalNotificationEnabler();


    }

    public void logAnalyticsFeature(String feature){
        if(analyticsFirebase!=null){
            analyticsFirebase.setFeatures(feature);
        }

    }

    private void logAnalytisFontProperties(String font){
        if(analyticsFirebase!=null){
            analyticsFirebase.setFont(font);
        }

    }

    public void getFontAndSizeSummary(){
        view.setFontSummary(font.getFont());
        view.setSizeSummary(font.getFontSizeName());
    }

    /**
     * index must be within fonts; the analytics label joins font and size name, e.g. font "Serif"
     * with size "Large" logs "Serif_Large".
     */
    public void updateFont(int index){
        this.font.setFont(fonts[index]);
        view.setFontSummary(this.font.getFont());
        logAnalytisFontProperties(this.font.getFont() + "_"+this.font.getFontSizeName());
        logAnalyticsFeature("Update_Font");
    }
    /**
     * Stores the numeric size from the assets array but shows the name from the parallel fontSizes
     * array at the same index.
     */
    public void updateFontSize(int index){
        this.font.setFontSize(this.fontSizesAssets[index]);
        view.setSizeSummary(this.fontSizes[index]);
        logAnalytisFontProperties(this.font.getFont() + "_" + this.font.getFontSizeName());
        logAnalyticsFeature("Update_Font_Size");
    }
    /**
     * Registers the listener before fetching; a null result leaves the view unchanged.
     */
    public void getPasscode(){
        databaseFirebase.setOnDiarySecuritySettingsListener(new FirebaseDiaryRepository.SecuritySettingsListener() {
            @Override
            public void displaySettings(DiarySettings settings) {
                view.updateSettings(settings.getSecurity(),settings.getPasscode());
            }

            @Override
            public void displaySettingsIsNull() {

            }
        });
        databaseFirebase.getPasscodeSetting(this.context);

    }
    public void logout(){

        firebaseAuthListener.signOut(context);

    }

    /**
     * Deletes the "Channel" and "DailyReminderTime" tags from the OneSignal user.
     */
    public void removeNotification(){
        OneSignal.deleteTag("Channel");
        OneSignal.deleteTag("DailyReminderTime");
    }


    public boolean isUserEmailVerified() {


        return firebaseAuthListener.isEmailVerified();
    }

    @Override
    public void userEmailVerified() {

        view.refreshVerifiedIcon();


    }

    private void showLogoutButton(){

        view.displayLogoutButton();

    }

    /**
     * Runs asynchronously: the logout button is shown when the Room image query reports no images
     * or returns an empty map.
     */
    private void validateFirestore(){


        ImageAppDatabase imagesDb = ImageAppDatabase.Companion.invoke(context);
        ProcessHomeImageLocalDatabase localDatabaseImagesProcessor = new ProcessHomeImageLocalDatabase(imagesDb);
        localDatabaseImagesProcessor.setOnListener(new ProcessHomeImageLocalDatabase.ImageListener() {
            @Override
            public void allImagesInLocalDb(HashMap<String, ArrayList<ImageRoom>> stringArrayListHashMap) {

                // A non-empty map means images are still stored locally, so the button stays
                // hidden.
                if(stringArrayListHashMap.size()==0){
                    showLogoutButton();
                }

            }

            @Override
            public void noImagesInLocalDb() {
                showLogoutButton();
            }
        });
        localDatabaseImagesProcessor.getAllImages();


    }

    @Override
    public void userEmailNotVerified(FirebaseUser currentUser){

        view.refreshVerifiedIcon();

    }

    /**
     * Runs the passcode security check against the repository, then picks the provider icon by
     * login method; a method not listed in the switch displays nothing.
     */
    @Override
    public void UserLogin(String providerId, String loginMethod, String emailAddress){

        new SecurityChecker(context).checkSecurity(databaseFirebase);

        switch (loginMethod) {
            case "facebook":

                view.displayLoginInformation(emailAddress, R.mipmap.ic_provider_facebook);

                // A Facebook login can arrive without an email, so a null or empty address makes
                // the view ask for one; otherwise the email flag is enabled.
                if(emailAddress == null  || emailAddress.equals("")){
                    view.askEmailInformationFacebook();
                }else{

                    view.updateEmailFlag(true);
                }

                break;
            case "google":

                view.displayLoginInformation(emailAddress, R.mipmap.ic_provider_google);
                break;
            case "email/password":

                view.displayLoginInformation(emailAddress, R.mipmap.ic_provider_email_black_24dp);
                break;
            case "apple":

                view.displayLoginInformation(emailAddress, R.mipmap.ic_provider_apple);
                break;

        }


    }
    /**
     * Reaching the signed-out state closes the settings screen.
     */
    @Override
    public void UserLogout(){
        view.finishActivity();

    }

    @Override
    public void onPause(){
        firebaseAuthListener.onPause();
    }


    public void subscribe(){

        firebaseAuthListener.subscribeAuth();

    }
    public void unSubscribe(){
        firebaseAuthListener.unSubscribeAuth();

    }

    public void refreshCurrentUser(){//Needed to refresh email Verification status

        firebaseAuthListener.firebaseReloadUser();

    }

    /**
     * Uses the Facebook login result to update the account email; on failure only a short toast is
     * shown.
     */
    public void reauthenticate(LoginResult authCredential){

        FacebookEmailUpdater facebookEmailUpdater= new FacebookEmailUpdater();

        facebookEmailUpdater.setOnFacebookEmailUpdateListener(new FacebookEmailUpdater.FacebookEmailUpdateListener() {
            @Override
            public void emailUpdateSucess(String emailAddress) {
                view.emailUpdateSucess(emailAddress);
            }

            @Override
            public void emailUpdateFailed() {
                Toast.makeText(context, R.string.email_update_failed,Toast.LENGTH_SHORT).show();
            }



        });

        facebookEmailUpdater.facebookReauthenticate(authCredential);
    }

    /**
     * Anonymous users get a "not available" toast instead of the logout option.
     */
    public void checkIsFeatureLogout(){
        if(firebaseAuthListener.isAnnonymous()){
            Toast.makeText(context,R.string.not_available,Toast.LENGTH_SHORT).show();
        }else{
            view.showLogout();

        }
    }



    /**
     * Anonymous users are asked to log in; signed-in users get the migration theme selector when
     * the Firestore flag is set, otherwise the normal one.
     */
    public void checkIsFeatureTheme(){

        if(firebaseAuthListener.isAnnonymous()){
            view.loginToUnlock();
        }else {

            if(new SharedPreferenceDatabase(context).isFirestore()) {
                view.showMigrationThemeSelector();
            }else{
                view.showThemeSelector();
            }

        }

    }


    public Boolean is24HourTimeFormat(){

        return new SharedPreferenceDatabase(context).is24HourTimeFormat();

    }

    public void set24HourTimeFormat(boolean time24Hour) {
        DatabaseSharedPreference dbHelper= new DatabaseSharedPreference(context);
        dbHelper.set24HourTimeFormat(time24Hour);
    }

    /**
     * The "hour:minute" string is passed unchanged to the OneSignal enabler.
     */
    public void setNotificationTime(String hourMinute) {
        oneSignalNotificationEnabler.enable(hourMinute);
    }


    /**
     * Opening passcode settings needs a non-anonymous user whose email is verified.
     */
    public void checkIsFeatureSecurityCode(){

        if(firebaseAuthListener.isAnnonymous()){
            view.loginToUnlock();
        }else {
            if(firebaseAuthListener.isEmailVerified()){
                view.showSecurityActivity();
            }else{
                view.showEmailMustBeVerifiedForPasscode();
            }

        }

    }


    /**
     * If the device is offline or the token has expired, nothing is shown. Without Firestore, the
     * button appears only when the local image database returns null. With Firestore, the
     * asynchronous Room check decides.
     */
    public void checkIsLogoutFunction(){

        ConnectivityChecker checker = new ConnectivityChecker(context);

        if(checker.isOnline() && !TokenExpiryState.getInstance().isTokenExpired()) {
            if(!new SharedPreferenceDatabase(context).isFirestore()) {
                if(new LocalImageDatabase(context).getImages()==null){
                    showLogoutButton();
                }
            }else{
                validateFirestore();
            }
        }
    }

    /**
     * Logs the same feature event as logAnalyticsFeature("Security_Passcode").
     */
    public void securityOn() {
        if(analyticsFirebase!=null){
            analyticsFirebase.setFeatures("Security_Passcode");
        }
    }


    /**
     * Callbacks the presenter uses to drive the settings screen; toasts are the only UI it creates
     * directly.
     */
    public interface SettingsView{
        void setFontSummary(String font);
        void setSizeSummary(String sizeName);
        void updateSettings(boolean security, String passcode);
        void showLogout();
        void loginToUnlock();
        void showSecurityActivity();
        void refreshVerifiedIcon();
        void showEmailMustBeVerifiedForPasscode();
        void showThemeSelector();
        void showMigrationThemeSelector();
        void finishActivity();
        void displayLogoutButton();
        void displayLoginInformation(String emailAddress, int iconProvider);
        void askEmailInformationFacebook();
        void emailUpdateSucess(String emailAddress);
        void updateEmailFlag(boolean enableFacebookEmail);
    }





}
