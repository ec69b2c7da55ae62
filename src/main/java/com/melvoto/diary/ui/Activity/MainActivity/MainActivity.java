/*
 * Runs the diary's main screen: a three-tab ViewPager for entries, calendar and "more", with a
 * write button, a toolbar menu and a premium badge, all driven by two presenters. The
 * HomePresenter held in mainActivityPresenter is built in onCreate and follows the lifecycle:
 * subscribe in onStart, onResume and onPause, then saveAnalytics and unSubscribe in onStop. The
 * Koin-injected MainActivityPresenter handles billing validation, app updates and any activity
 * result this class does not route itself. The presenters call back through the HomeView and View2
 * methods, and registered fragments receive refresh, sign-in, write and open-page events through
 * the two listener interfaces.
 */
package com.melvoto.diary.ui.Activity.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvoto.diary.AppRating.AppRateManager;
import com.melvoto.diary.FirebaseSync.FirebaseQueueSync;
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference;
import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Model.ConnectivityChecker;
import com.melvoto.diary.Model.DeviceIdProvider;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.DiaryModel;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase;
import com.melvoto.diary.Model.LocalDb.LocalImage;
import com.melvoto.diary.Model.Security.PasscodeClearer;
import com.melvoto.diary.Model.TokenExpiryState;
import com.melvoto.diary.Presenter.HomePresenter;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Activity.BaseThemeActivity;
import com.melvoto.diary.ui.Activity.DiaryWriteActivity;
import com.melvoto.diary.ui.Activity.EmailVerificationActivity;
import com.melvoto.diary.ui.Activity.ExportActivity;
import com.melvoto.diary.ui.Activity.LoginActivity;
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity;
import com.melvoto.diary.ui.Activity.SearchActivity;
import com.melvoto.diary.ui.Activity.SettingsActivity;
import com.melvoto.diary.ui.Dialog.LatestChangesDialog;
import com.melvoto.diary.ui.Fragment.CalenderViewFragment;
import com.melvoto.diary.ui.Fragment.DisplayDiaryEntryFragment;
import com.melvoto.diary.ui.Fragment.MoreViewFragment;
import com.lorvotro.galdemex.GaldeMexRepositoryImpl;
import com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase;
import com.lorvotro.galdemex.CacheSelect.Frequency.ProcessCacheFrequencyDatabase;
import com.lorvotro.galdemex.CacheSelect.Select.ProcessCacheSelectDatabase;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import parser.GuidedJournalParserImpl;
import rating.TwoStageRate;

import premium2.PremiumRouter;
import app.subscription2.PremiumInvalidatorImpl;
import app.storage.SharedPreferencesStore;
import app.cleanup.SubscriptionCacheCleaner;

/**
 * Implements the view callbacks of both presenters; the fields below are the state those callbacks
 * share with the lifecycle methods and the menu.
 */
public class MainActivity extends BaseThemeActivity
        implements HomePresenter.HomeView, MainActivityPresenter.View2 {
    String TAG = MainActivity.class.getSimpleName();

    /**
     * Intent actions matched in isAuthenticated; each one is overwritten with an empty action once
     * handled, so a later call does not repeat it.
     */
    private static final String ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN =
            "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN";
    private static final String ACTION_PREMIUM_SUBSCRIPTION =
            "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION";
    /**
     * Extra keys read alongside ACTION_PREMIUM_SUBSCRIPTION: a message id and an offer flag that
     * defaults to false.
     */
    private static final String ACTION_PREMIUM_SUBSCRIPTION_MESSAGE =
            "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE";
    private static final String ACTION_PREMIUM_SUBSCRIPTION_OFFER =
            "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER";
    /**
     * ACTION_ADD_ENTRY may carry a quote under the ACTION_ADD_ENTRY_QUOTE key, which is copied
     * onto the write-screen intent.
     */
    private static final String ACTION_ADD_ENTRY = "com.melvoto.diary.ADD_ENTRY";
    private static final String ACTION_ADD_ENTRY_QUOTE = "com.melvoto.diary.ADD_ENTRY.QUOTE";
    private static final String ACTION_TODAY = "com.melvoto.diary.TODAY";
    /**
     * Extra name and value put on the DiaryWriteActivity intent so the write screen receives
     * status "new".
     */
    private static final String Diary_STATUS = "status";
    private static final String DiaryState_NEW = "new";
    static final String KEY_ANNONYMOUS = "annonymous";
    /**
     * Extra key under which onCreate reads a Credential parcelable; smartLockSaveSuccess later
     * inspects its account type.
     */
    static final String KEY_CREDENTAIL = "com.melvoto.diary.SMART_LOCK";
    static final String KEY_QUERY = "Query";
    /**
     * Request codes matched in onActivityResult; any other code, including the 0 used for system
     * settings, goes to presenter.processActivityResult.
     */
    static final int RC_SAVE = 3002;
    private static final int RC_SIGN_IN = 3001;
    /**
     * Bundle key that carries threadRunning across recreation, so a restored activity does not
     * start a second sync thread in startImageUpload.
     */
    static final String STATE_LEVEL = "playerLevel";
    /**
     * One-shot guard so the latest-changes dialog is shown at most once per activity instance,
     * however often isAuthenticated is called.
     */
    boolean checkToShowLatestChangedDialog = false;
    AppAnalytics appAnalytics;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Holds a HomePresenter; it is created in onCreate and used by the menu, the lifecycle methods
     * and the deep-link check.
     */
    private HomePresenter mainActivityPresenter;

    private ViewPager mViewPager;

    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;

    @BindView(R.id.premium)
    ImageView premium_image;

    /**
     * Sync thread and its flag: 0 means not started yet, and startImageUpload sets it to 1, which
     * this class never resets.
     */
    Thread thread;
    int threadRunning = 0;

    private static final int RC_EMAIL_VERIFICATION = 5001;

    /**
     * Listeners registered by the fragments; they stay null until a fragment registers, so each
     * use is null-checked.
     */
    private DisplayEntryCommunication displayEntryCommunication;
    private DisplayEntryCalendarListener displayEntryCommunicationCalendar;
    /**
     * True when the activity was launched with ACTION_TODAY; it is passed to CalenderViewFragment
     * when that page is created.
     */
    boolean calendar = false;

    private MaterialDialog loader;

    boolean annonymous = false;
    /**
     * Map from id to LocalImage that the localImages callback replaces wholesale; getLocalImages
     * reads it and reduceSizeOfDbByOne mutates it.
     */
    private HashMap<String, LocalImage> localImages = new HashMap<String, LocalImage>();

    RemoteConfig remoteConfig;

    Credential credential;

    /**
     * tokenExpired caches the TokenExpiryState value last seen in onResume;
     * reauthenticateScreenSeen is loaded from AppPreferences in onCreate.
     */
    private boolean tokenExpired = false;
    private boolean reauthenticateScreenSeen = true;

    MaterialDialog noInternetDialog;

    /**
     * Set by showUpdateIconInAppUpdates and cleared by removeUpdateIconInAppUpdates;
     * onCreateOptionsMenu uses it for the app_update item's visibility.
     */
    private Boolean updateAvailable = false;

    AppRateManager appstoreRating;

    /**
     * Resolved lazily through Koin on the first getValue call, which happens in onCreate.
     */
    private Lazy<MainActivityPresenter> presenter = KoinJavaComponent.inject(MainActivityPresenter.class);

    private void addPremiumUI() {
        premium_image.setVisibility(View.VISIBLE);
    }

    /**
     * When online, dismisses any open no-internet dialog and signs out. When offline, shows that
     * dialog, whose retry button calls this method again, so the user loops here until connected
     * or goes to settings.
     */
    private void checkTostartLoginActivity() {
        try {
            // check if there is internet connection
            ConnectivityChecker connectivityChecker = new ConnectivityChecker
                    (this);
            if (connectivityChecker.isOnline()) {
                // dismiss the no-internet dialog if it is showing
                if (noInternetDialog != null) {
                    noInternetDialog.dismiss();
                }
                startLoginActivity();
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Hides the premium badge and clears subscription caches first. It then deletes diary files,
     * resets the local image database and clears the passcode; these three run inside one try, so
     * a failure is recorded and skips the steps after it.
     */
    private void invalidateAnyBillingDetails() {
        removePremiumUI();

        PremiumInvalidatorImpl premiumInvalidator = new PremiumInvalidatorImpl(new
                SharedPreferencesStore(
                this
        ));

        DatabaseSharedPreference databaseSharedPreference = new
                DatabaseSharedPreference(this);

        // Obtains the cache database through the Kotlin companion's invoke, using the application
        // context; both cache helpers below share this instance.
        CacheGaldeMexAppDatabase appDatabase =
                CacheGaldeMexAppDatabase.Companion.invoke(getApplicationContext());

        GaldeMexRepositoryImpl galdeMexRepositoryImpl = new GaldeMexRepositoryImpl(

                new GuidedJournalParserImpl(),
                new ProcessCacheSelectDatabase(appDatabase),
                new ProcessCacheFrequencyDatabase(appDatabase)
        );

        SubscriptionCacheCleaner cleaner = new SubscriptionCacheCleaner(premiumInvalidator,
                databaseSharedPreference, galdeMexRepositoryImpl);
        cleaner.clear();

        try {
            // get the all the files and delete it
            new DiaryModel(this).deleteBunchDirectory();

            // remove the local database content .
            new LocalImageDatabase(this).resetDatabase();

            PasscodeClearer passcodeClearer = new PasscodeClearer(this);
            passcodeClearer.clear();
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Adds a breadcrumb message to the Crashlytics log.
     */
    private void log(String data) {
        FirebaseCrashlytics.getInstance().log(data);
    }

    /**
     * Records a caught exception as a non-fatal in Crashlytics.
     */
    private void logException(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    /**
     * Opens the premium screen through PremiumRouter with a source label, an offer flag and an
     * optional message id.
     */
    private void openPremium(String source, Boolean offer, String messageId) {
        new PremiumRouter().open(this, source, offer, messageId);
    }

    private void removePremiumUI() {
        premium_image.setVisibility(View.GONE);
    }

    private void showNoInternetDialog() {
        // Non-cancelable, so the user must pick retry, which re-runs the connectivity check, or
        // settings, which opens system settings with request code 0.
        noInternetDialog =
                new MaterialDialog.Builder(MainActivity.this)
                        .title(getString(R.string.noInternetConnection))
                        .content(getString(R.string.turnOnInternetSource))
                        .positiveText(R.string.retry)
                        .onPositive(
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog,
                                                        DialogAction which) {
                                        checkTostartLoginActivity();
                                    }
                                }
                        )
                        .negativeText(R.string.settings)
                        .onNegative(
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog,
                                                        DialogAction which) {
                                        Intent intent =
                                                new Intent(
                                                        android.provider.Settings.ACTION_SETTINGS);
                                        startActivityForResult(intent, 0);
                                    }
                                }
                        )
                        .cancelable(false)
                        .show();
    }

    private void showReauthenticationScreen() {
        // Set before launching so onResume does not open the screen a second time on return.
        reauthenticateScreenSeen = true;
        startActivity(new Intent(this, ReAuthentucationActivity.class));
    }

    private void smartLockSaveRejected() {
        if (appAnalytics != null) {
            appAnalytics.trackFeature("SmartLocKCancel");
        }
    }

    /**
     * Tracks which Smart Lock account kind was saved: a null account type counts as
     * email/password, the Google accounts URL counts as Google, and any other type tracks nothing.
     */
    private void smartLockSaveSuccess() {
        if (appAnalytics != null) {
            if (credential.getAccountType() == null) {
                appAnalytics.trackFeature("SmartLockEmailPassword");
            } else if (credential.getAccountType().equals("https://accounts.google.com")) {
                appAnalytics.trackFeature("SmartLockGoogle");
            }
        }
    }

    // On success, restarts into the login flow when online; on failure, logs and warns the user
    private void startLoginActivity() {
        // The connectivity check is repeated inside the success callback because sign-out
        // completes asynchronously and the network may drop in between.
        AuthUI.getInstance()
                .signOut(this)
                .addOnSuccessListener(
                        this,
                        new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void entity) {
                                // check if there is internet connection
                                ConnectivityChecker connectivityChecker = new ConnectivityChecker
                                        (getApplicationContext());
                                if (connectivityChecker.isOnline()) {
                                    // The user is about to sign in again, so the anonymous menu
                                    // state is cleared.
                                    annonymous = false;
                                    startMainActivityForLogin();
                                } else {
                                    showNoInternetDialog();
                                }
                            }
                        }
                )
                .addOnFailureListener(
                        this,
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception error) {
                                logException(error);

                                Toast.makeText(
                                        getApplicationContext(),
                                        R.string.play_services_failed_daybook_doesnot_work,
                                        Toast.LENGTH_LONG
                                ).show();
                            }
                        }
                );
    }

    // Clears local data and restarts into the main activity as a new task
    private void startMainActivityForLogin() {
        // Wipes billing details, local files and the passcode before the fresh start, so the next
        // user does not inherit them.
        invalidateAnyBillingDetails();
        Intent main = new Intent(MainActivity.this, MainActivityMigration1.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and its back stack, so Back
        // cannot return to the signed-out main screen.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
    }

    // clicked on the search icon
    @OnClick(R.id.searchIcon)
    void clickedSearchIncon() {
        showSearchActivity();
    }

    @Override
    public void fontChanged() {
        recreate();
    }

    /**
     * Returns null for an id that is absent from the current image map.
     */
    public LocalImage getLocalImages(String id) {
        if (localImages.containsKey(id)) {
            return localImages.get(id);
        }
        return null;
    }

    // Called when the user is authenticated; handles the action the activity was started with
    @Override
    public void isAuthenticated() {
        // Routes the launch intent's action once the user is known to be signed in, then checks
        // for a deep link on every call, whatever the action.
        if (getIntent() != null) {
            if (getIntent().getAction() != null) {
                switch (getIntent().getAction()) {
                    case ACTION_ADD_ENTRY:
                        // An empty action matches none of the cases, so a later isAuthenticated
                        // call with the same intent does nothing here.
                        getIntent().setAction("");

                        try {
                            // Counts a rating event; any exception is swallowed so the write
                            // screen still opens.
                            TwoStageRate.with(this).incrementEvent();
                        } catch (Exception e) {
                        }

                        // write a new entry
                        Intent entry = new Intent(this, DiaryWriteActivity.class);
                        entry.putExtra(Diary_STATUS, DiaryState_NEW);
                        String quote = getIntent().getStringExtra(ACTION_ADD_ENTRY_QUOTE);
                        if (quote != null) {
                            entry.putExtra(ACTION_ADD_ENTRY_QUOTE, quote);
                        }
                        startActivity(entry);
                        break;
                    case ACTION_TODAY:
                        getIntent().setAction("");
                        // open the calendar tab
                        mViewPager.setCurrentItem(1);
                        break;
                    case ACTION_PREMIUM_SUBSCRIPTION:
                        getIntent().setAction("");
                        // Premium users skip the subscription screen even when a notification
                        // asked for it.
                        if (!isPremium()) {
                            startPremiumActivity(
                                    getIntent()
                                            .getStringExtra(
                                                    ACTION_PREMIUM_SUBSCRIPTION_MESSAGE),
                                    getIntent()
                                            .getBooleanExtra(ACTION_PREMIUM_SUBSCRIPTION_OFFER,
                                                    false)
                            );
                        }
                        break;
                    case ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN:
                        getIntent().setAction("");
                        if (!isPremium()) {
                            // On a first-open action, non-premium users have billing validated
                            // through the injected presenter.
                            presenter.getValue().validateBilling();
                        }
                        break;
                }
            }
            mainActivityPresenter.checkDeepLink(this, getIntent());
        }

        // Flag set before showing, so the dialog appears only on the first authenticated callback
        // of this instance.
        if (!checkToShowLatestChangedDialog) {
            checkToShowLatestChangedDialog = true;
            LatestChangesDialog latestChangesDialog = new LatestChangesDialog();
            latestChangesDialog.show(this);
        }


    }

    public void linkAnonymousAccount() {
        // open login to link the anonymous account
        Intent linkAccount = new Intent(this, LoginActivity.class);
        linkAccount.putExtra(KEY_ANNONYMOUS, true);
        startActivity(linkAccount);
    }

    @Override
    public void localImages(HashMap<String, LocalImage> localImages) {
        // The new map replaces the old one entirely before the entry list is asked to redraw with
        // it.
        this.localImages = localImages;
        if (displayEntryCommunication != null) {
            displayEntryCommunication.refreshAdapter();
        }
    }

    // Call back for no authentication: This is called when the user is not logged in
    @Override
    public void notAuthenticated() {
        // Marks the privacy policy and latest-UI dialogs as seen, then starts the sign-out and
        // re-login path.
        AppPreferences appPreferences = new AppPreferences(this);
        appPreferences.setPrivacyPolicySeen();
        appPreferences.setLatestUIDialogSeen();

        checkTostartLoginActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A Smart Lock save result is tracked only when RESULT_OK; cancellations are ignored here.
        if (requestCode == RC_SAVE) {
            if (resultCode == RESULT_OK) {
                smartLockSaveSuccess();
            }
        } else if (requestCode == RC_SIGN_IN) {
            AppPreferences appPreferences = new AppPreferences(this);
            appPreferences.setUsedPasswordManager();
            // A null IdpResponse is treated as an anonymous sign-in for analytics, and billing
            // validation and fragment notification still run.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (response != null) {
                if (response.getUser() != null) {

                    if (appAnalytics != null) {
                        appAnalytics.trackLogin(response.getProviderType());
                    }

                    // Email/password users whose address is unverified go straight to
                    // verification, with sendEmailOnInitialize set to true so a mail is sent.
                    if (response.getProviderType().equals(EmailAuthProvider.PROVIDER_ID)) {
                        if (FirebaseAuth.getInstance() != null) {
                            if (!FirebaseAuth.getInstance().getCurrentUser().isEmailVerified()) {
                                startEmailVerificationActivity(true);
                            }
                        }
                    }
                }
            } else {
                appAnalytics.trackLogin("anonymously");
            }
            // Billing is validated and fragments are told of the sign-in on RESULT_OK or a null
            // response; a cancelled flow that returned a response skips both.
            if (resultCode == RESULT_OK || response == null) {
                presenter.getValue().validateBilling();
                if (displayEntryCommunication != null) {
                    displayEntryCommunication.userSignedIn();
                }
                if (displayEntryCommunicationCalendar != null) {
                    displayEntryCommunicationCalendar.userSignedIn();
                }
            }
        } else if (requestCode == RC_EMAIL_VERIFICATION) {
            if (resultCode == RESULT_OK) {
                // After a successful verification the presenter refreshes the user, which can
                // update the verification menu item.
                mainActivityPresenter.refreshCurrentUser();
            }
        }
        else {
            presenter.getValue().processActivityResult(this, requestCode, resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before any @BindView field is touched; later setup uses the bound toolbar, FAB
        // and premium image.
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // Restores the sync flag so a rotation does not restart the upload thread.
            threadRunning = savedInstanceState.getInt(STATE_LEVEL);
        }

        this.presenter.getValue().onCreate(this, this);
        remoteConfig = new RemoteConfig();
        appAnalytics = new AppAnalytics(this);

        // Created here because onCreateOptionsMenu, onStart and onResume all call it.
        mainActivityPresenter = new HomePresenter(this, this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // May be null when the launch intent carries no credential extra.
        credential = getIntent().getParcelableExtra(MainActivity.KEY_CREDENTAIL);

        AppPreferences appPreferences = new AppPreferences(this);
        reauthenticateScreenSeen = appPreferences.isReauthenticateScreenSeen();

        // start calendarfragment
        calendar = ACTION_TODAY.equals(getIntent().getAction());

        MainPagerAdapter mSectionsPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.container);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // With three pages and a limit of 2, every page stays within range of the current one, so
        // all three fragments stay created and their listeners stay registered.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The write button shows only on the entries tab at position 0.
                        if (position == 0) {
                            floatingActionButton.show();
                        } else {
                            floatingActionButton.hide();
                        }
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }
                }
        );

        floatingActionButton.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem buttonLogout = menu.findItem(R.id.action_cloud);
        MenuItem buttonExport = menu.findItem(R.id.action_export);
        MenuItem buttonEmailVerification = menu.findItem(R.id.action_emailVerification);
        // Visibility worked through: anonymous shows login and hides cloud and export; signed in
        // with an expired token shows cloud and export; signed in with a valid token hides both.
        menu.findItem(R.id.app_update).setVisible(updateAvailable);

        menu.findItem(R.id.action_login).setVisible(annonymous);

        if (annonymous) {
            buttonLogout.setVisible(false);
            buttonExport.setVisible(false);
        } else {
            buttonExport.setVisible(tokenExpired);
            buttonLogout.setVisible(tokenExpired);
        }

        // If User is verified , we dont require his email verfication option
        if (mainActivityPresenter.isUserEmailVerified()) {
            buttonEmailVerification.setVisible(false);
        } else {
            buttonEmailVerification.setVisible(true);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Interrupts the sync thread if one was started, then detaches the rating listener; a
        // failure there is logged so super.onDestroy still runs.
        boolean threadClean = thread != null;
        if (threadClean) {
            thread.interrupt();
        }
        try {
            if (appstoreRating != null) {
                appstoreRating.removeListener();
            }
        } catch (Exception e) {
            logException(e);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_cloud:
                // The cloud item opens re-authentication, and it is only visible when the token
                // has expired.
                showReauthenticationScreen();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_login:
                linkAnonymousAccount();
                return true;
            case R.id.action_emailVerification:
                startEmailVerificationActivity(false);
                return true;
            case R.id.action_export:
                startActivity(new Intent(this, ExportActivity.class));
                return true;
            case R.id.action_search:
                showSearchActivity();
                return true;
            case R.id.app_update:
                // Hands the update request to the injected presenter, which drives the in-app
                // update flow.
                presenter.getValue().requestAppUpdateNow(this);
                return true;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mainActivityPresenter.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.getValue().onResume(this);
        mainActivityPresenter.onResume();
        // Redraws the menu only when the singleton's expiry state differs from the cached one,
        // then caches the new value.
        if (tokenExpired !=
                com.melvoto.diary.Model.TokenExpiryState.getInstance().isTokenExpired()) {
            invalidateOptionsMenu();
            tokenExpired =
                    com.melvoto.diary.Model.TokenExpiryState.getInstance().isTokenExpired();
        }
        // Opens re-authentication automatically only when the token is expired and the screen has
        // not been seen yet.
        if (com.melvoto.diary.Model.TokenExpiryState.getInstance().isTokenExpired()) {
            if (!reauthenticateScreenSeen) {
                showReauthenticationScreen();
            }
        }
        invalidateOptionsMenu();
        // Start of the visible session; onStop pairs it with an end time for analytics.
        dateStart = new Date();

        // The badge is only added here; it is hidden again only by invalidateAnyBillingDetails.
        if (isPremium()) {
            addPremiumUI();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Persists the sync flag that onCreate restores.
        savedInstanceState.putInt(STATE_LEVEL, threadRunning);
        super.onSaveInstanceState(savedInstanceState);
    }

    Date dateStart = null;

    @Override
    public void onStart() {
        super.onStart();
        mainActivityPresenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        Date dateEnd = new Date();
        // Sends the session start in milliseconds and the end Date, with dateStart taken from the
        // preceding onResume, then unsubscribes.
        mainActivityPresenter.saveAnalytics(dateStart.getTime(), dateEnd);
        mainActivityPresenter.unSubscribe();
    }

    // New Page has been selected
    @OnClick(R.id.fab) public void onWriteNew() {
        // The FAB delegates to the entries fragment, so it does nothing until that fragment has
        // registered.
        if (displayEntryCommunication != null) {
            displayEntryCommunication.writeNew();
        }
    }

    @Override
    public void openWritePage(String id) {
        // Closes the loader opened by showLoader before the entry page opens.
        if (loader != null) {
            loader.dismiss();
        }
        if (displayEntryCommunication != null) {
            displayEntryCommunication.viewDiaryPage(id);
        }
    }

    @Override
    public void premiumUser() {
        addPremiumUI();
    }

    /**
     * Removes a path from the entry's LocalImage and returns the count that follows. For example,
     * if getCount then reports 1, the entry is kept and 1 is returned; if it reports 0, the key is
     * removed and 0 is returned; an unknown key returns 0 without changes.
     */
    public int reduceSizeOfDbByOne(String dbName, String path) {
        if (localImages.containsKey(dbName)) {
            LocalImage localImage = localImages.get(dbName);
            localImage.removeLastPAth(path);
            int count = localImage.getCount();
            if (localImage.getCount() == 0) {
                localImages.remove(dbName);
            } else {
                localImages.put(dbName, localImage);
            }
            return count;
        }

        return 0;
    }

    @Override
    public void refreshVerifiedIcon() {
        this.invalidateOptionsMenu();
    }

    @Override
    public void removeUpdateIconInAppUpdates() {
        updateAvailable = false;
        this.invalidateOptionsMenu();
    }

    public void setOnActivityListener(DisplayEntryCommunication displayEntryCommunication2) {
        this.displayEntryCommunication = displayEntryCommunication2;
    }

    /**
     * Returns this so registration can be chained.
     */
    public MainActivity setOnDisplayEntryCommunicationCalendar(
            DisplayEntryCalendarListener displayEntryCommunicationCalendar2
    ) {
        this.displayEntryCommunicationCalendar = displayEntryCommunicationCalendar2;
        return this;
    }

    @Override
    public void showLoader() {
        // Each call builds a new dialog and replaces the reference; openWritePage dismisses only
        // the latest one.
        loader =
                new MaterialDialog.Builder(this)
                        .customView(R.layout.dialog_loader, false)
                        .build();
        loader.show();
    }

    @Override
    public void showPasscode() {
    }

    @Override
    public void showPremiumActivity() {

        // Skipped once the activity is destroyed, so the premium screen is not launched from a
        // dead activity.
        if (!MainActivity.this.isDestroyed()) {
            openPremium("FirstOpen", false, null);
        }
    }

    public void showSearchActivity() {
        // Search opens only when online; offline, a toast asks the user to connect.
        ConnectivityChecker connectivityChecker = new ConnectivityChecker
                (getApplicationContext());
        if (connectivityChecker.isOnline()) {
            Intent intentSearchActivity = new Intent(getApplication(), SearchActivity.class);
            startActivity(intentSearchActivity);
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    getResources().getString(R.string.connectNetwork),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showUpdateIconInAppUpdates() {
        updateAvailable = true;
        this.invalidateOptionsMenu();
    }

    /**
     * The flag is true when coming from sign-in and false from the menu; the result returns as
     * RC_EMAIL_VERIFICATION.
     */
    public void startEmailVerificationActivity(boolean sendEmailOnInitialize) {
        // a non verified user . Show him the email verification activity
        Intent intent = new Intent(this, EmailVerificationActivity.class);
        intent.putExtra("SEND_EMAIL_VERIFICATION", sendEmailOnInitialize);
        startActivityForResult(intent, RC_EMAIL_VERIFICATION);
    }

    @Override
    public void startImageUpload(final String unique_id_directory) {
        // Data SYNC start from here
        // Queue would be executed from here
        if (threadRunning == 0) {
            try {
                // The rating check runs once alongside the sync start; any failure is logged so
                // the sync still starts.
                appstoreRating = new AppRateManager(this);
                appstoreRating.checkAppRateIfMeetCondition();
            } catch (Exception e) {
                logException(e);
            }

            thread =
                    new Thread() {
                        @Override
                        public void run() {
                            // Obtains the FirebaseQueueSync instance keyed by device id and the
                            // directory, off the main thread.
                            FirebaseQueueSync firebaseQueueSync =
                                    FirebaseQueueSync.getInstance(
                                            DeviceIdProvider.id(getApplicationContext()),
                                            unique_id_directory
                                    );
                        }
                    };
            thread.start();
            threadRunning = 1;
            if (thread != null) {
                // Runs the presenter's analytics check right after the sync thread has been
                // started.
                mainActivityPresenter.checkAnalytics(getApplicationContext());
            }
        }
    }

    @Override
    public void startPremiumActivity(String premiumMessageId, Boolean offer) {
        // Marks the premium screen as opened from a notification.
        String trackerSource = "NOTIFICATION";
        openPremium(trackerSource, offer, premiumMessageId);
    }

    @Override
    public void userIsAnnonymous() {
        // Redraws the menu so the login item shows and the cloud and export items hide.
        annonymous = true;
        this.invalidateOptionsMenu();
    }

    /**
     * Implemented by the entries fragment and registered through setOnActivityListener; the
     * activity forwards image refreshes, sign-in, the FAB tap and page opening.
     */
    public interface DisplayEntryCommunication {
        // when state in DisplayDiaryEntry has changed and there is a need to call adapter
        // notify dataset when changed
        void refreshAdapter();

        void userSignedIn();

        // write new page
        void writeNew();

        void viewDiaryPage(String id);
    }

    /**
     * Implemented by the calendar fragment so it is also told when a sign-in completes.
     */
    public interface DisplayEntryCalendarListener {
        void userSignedIn();
    }

    /**
     * Inner class so getItem can read the activity's calendar flag; each page receives its 1-based
     * number.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            if (position == 0) {
                // Positions map 0 to entries, 1 to calendar and 2 to more; any other position
                // falls back to an entries fragment.
                return DisplayDiaryEntryFragment.newInstance(position + 1);
            } else if (position == 1) {
                return CalenderViewFragment.newInstance(position + 1, calendar);
            } else if (position == 2) {
                return MoreViewFragment.newInstance(position + 1);
            }
            return DisplayDiaryEntryFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem; any position outside 0 to 2 gets a null
            // title.
            switch (position) {
                case 0:
                    return getString(R.string.home);

                case 1:
                    return getString(R.string.calenderView);

                case 2:
                    return getString(R.string.more);
            }
            return null;
        }
    }
}
