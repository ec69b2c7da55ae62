/*
 * Runs the app's main screen: a three-page tabbed pager (entries, calendar, more), a floating
 * write button and a toolbar menu, and acts as the presenter's view. The presenter reports whether
 * a user is signed in; when one is, the activity handles the action it was launched with, and when
 * none is, it opens the sign-in flow after network and Play Services checks. Pages register
 * themselves through the two listener setters and are then told to open entries, write new ones,
 * refresh, or react to sign-in. Lifecycle calls are forwarded to the presenter in pairs (subscribe
 * in onStart and unsubscribe in onStop, onResume and onPause). The time set in onResume is used in
 * onStop to report how long the screen was in use.
 */
package com.melvoto.diary.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvoto.diary.Model.Analytics;
import com.melvoto.diary.Model.AppUtils;
import com.melvoto.diary.Model.BunchStorage;
import com.melvoto.diary.Model.NetworkChecker;
import com.melvoto.diary.Model.Preferences;
import com.melvoto.diary.Model.UserSession;
import com.melvoto.diary.Model.b.RemoteConfig;
import com.melvoto.diary.Model.c.DatabaseHelper;
import com.melvoto.diary.Model.c.LocalImage;
import com.melvoto.diary.Model.h.CacheManager;
import com.melvoto.diary.R;
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.InAppPurchaseActivity;
import com.melvoto.diary.VAKoin.Model.c.a.BillingRepository;
import com.melvoto.diary.VAKoin.Model.c.f.BillingCache;
import com.melvoto.diary.VAKoin.Model.d.c.b.BillingDataStore;
import com.melvoto.diary.VAKoin.Model.e.BillingPreferences;
import com.melvoto.diary.a.AppStoreRating;
import com.melvoto.diary.b.ImageUploader;
import com.melvoto.diary.e.MainActivityPresenter;
import com.melvoto.diary.ui.Fragment.CalenderViewFragment;
import com.melvoto.diary.ui.Fragment.DisplayDiaryEntryFragment;
import com.melvoto.diary.ui.Fragment.MoreViewFragment;
import com.melvoto.diary.ui.a.LatestChangesDialog;
import com.c.a.a.h;
import com.crashlytics.android.Crashlytics;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Holds screen state shared by the presenter callbacks, the menu and the pager pages: the local
 * image map, the anonymous and token-expired flags that decide which menu items show, and the
 * upload-started marker.
 */
public class MainActivity extends BaseActivity
        implements MainActivityPresenter.View {

    /**
     * Implemented by the entries page. openWritePage calls viewDiaryPage, the floating button
     * calls writeNew, replacing the local image map calls refreshAdapter, and a finished sign-in
     * calls userSignedIn.
     */
    public interface DisplayEntryCommunication {
        void viewDiaryPage(String entryId);

        void writeNew();

        void refreshAdapter();

        void userSignedIn();
    }

    /**
     * Implemented by the calendar page, which is told only when a sign-in finishes.
     */
    public interface CalendarCommunication {
        void userSignedIn();
    }

    static final String KEY_QUERY = "Query";
    /**
     * Boolean extra sent to LoginActivity so it knows it is linking an anonymous account rather
     * than signing in fresh.
     */
    static final String KEY_ANNONYMOUS = "annonymous";
    /**
     * Extra key under which the launching intent may carry a Credential; onCreate reads it and
     * smartLockSaveSuccess inspects its account type.
     */
    static final String KEY_CREDENTAIL = "com.melvoto.diary.SMART_LOCK";

    /**
     * Request codes that onActivityResult uses to tell apart results from credential saving,
     * sign-in and email verification.
     */
    static final int RC_SAVE = 3002;
    private static final int RC_SIGN_IN = 3001;
    private static final int RC_EMAIL_VERIFICATION = 5001;

    /**
     * Extra key and value passed to DiaryWriteActivity to mark that a new entry is being written,
     * not an existing one edited.
     */
    private static final String Diary_STATUS = "status";
    private static final String DiaryState_NEW = "new";


    /**
     * Bundle key under which threadRunning survives recreation, for example the recreate() in
     * fontChanged, so the upload thread is not started a second time.
     */
    static final String STATE_LEVEL = "playerLevel";

    String TAG = MainActivity.class.getSimpleName();

    /**
     * Makes sure the latest-changes dialog is shown at most once for each activity instance; it is
     * not saved, so a recreated activity can show it again.
     */
    boolean checkToShowLatestChangedDialog = false;
    /**
     * True when the activity was launched with the today action; it is passed to the calendar page
     * when the pager builds it.
     */
    boolean calendar = false;
    /**
     * Set by userIsAnnonymous and cleared just before sign-in starts; onCreateOptionsMenu reads it
     * to show the login item and hide cloud and export.
     */
    boolean annonymous = false;
    /**
     * 0 until startImageUpload first runs, then 1; it works as a one-shot gate for the upload
     * thread.
     */
    int threadRunning = 0;
    MaterialDialog noInternetDialog;
    /**
     * Set on every resume, so the time reported in onStop covers only the latest visible stretch.
     */
    Date dateStart;

    /**
     * Holds only the most recent dialog from showLoader; openWritePage dismisses that one.
     */
    private MaterialDialog loader;
    private ViewPager mViewPager;
    private DisplayEntryCommunication displayEntryCommunication;
    private CalendarCommunication displayEntryCommunicationCalendar;


    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchIcon)
    ImageView searchIcon;
    @BindView(R.id.premium_image)
    ImageView premium_image;

    Analytics appAnalytics;
    RemoteConfig remoteConfig;
    Credential credential;
    /**
     * Maps a document id to its LocalImage. The presenter replaces the whole map, pages read it
     * through getLocalImages, and reduceSizeOfDbByOne shrinks entries in place.
     */
    private HashMap<String, LocalImage> localImages = new HashMap<>();
    private MainActivityPresenter mainActivityPresenter;
    /**
     * Intent actions, and extra keys used with them, that isAuthenticated acts on when the screen
     * is opened from outside.
     */
    private static final String ACTION_ADD_ENTRY = "com.melvoto.diary.ADD_ENTRY";
    private static final String ACTION_TODAY = "com.melvoto.diary.TODAY";
    private static final String ACTION_ADD_ENTRY_QUOTE = "com.melvoto.diary.ADD_ENTRY.QUOTE";

    private static final String ACTION_PREMIUM_SUBSCRIPTION = "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION";
    private static final String ACTION_PREMIUM_SUBSCRIPTION_MESSAGE = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE";
    private static final String ACTION_PREMIUM_SUBSCRIPTION_OFFER = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER";

    /**
     * Last token-expired value seen from UserSession. When the session's value differs on resume,
     * the menu is rebuilt, because cloud and export show only while the token is expired.
     */
    private boolean tokenExpired = false;
    /**
     * Starts true and is replaced in onCreate by the stored preference. showReauthenticationScreen
     * sets it to true, so onResume opens that screen only once while the token is expired.
     */
    private boolean reauthenticateScreenSeen = true;
    /**
     * Upload thread from startImageUpload; onDestroy interrupts it.
     */
    Thread thread;
    AppStoreRating appstoreRating;

    private void addPremiumUI() {
        premium_image.setVisibility(View.VISIBLE);
    }

    /**
     * Starts sign-in only when the device is online, dismissing any earlier no-network dialog
     * first. Otherwise it shows that dialog, whose Retry comes back here, so the user is held
     * until a connection appears. Exceptions are logged to Crashlytics and not rethrown.
     */
    private void checkTostartLoginActivity() {
        try {
            if (new NetworkChecker(MainActivity.this).isOnline()) {
                if (noInternetDialog != null) {
                    noInternetDialog.dismiss();
                }
                startLoginActivity();
            } else {
                showNoInternetDialog();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Runs before every sign-in intent is built, so nothing from the previous account remains. It
     * hides the premium badge, clears the billing repository, and then deletes the bunch
     * directory, resets the database and clears the cache. The billing clear sits outside the try,
     * so its exceptions reach the caller. In the try, a failing step skips the steps after it; for
     * example, if deleting the directory throws, the database is not reset.
     */
    private void invalidateAnyBillingDetails() {
        removePremiumUI();

        BillingCache billingCache = new BillingCache(new BillingDataStore(this));
        BillingPreferences billingPrefs = new BillingPreferences(this);
        BillingRepository b1 =
                new BillingRepository(billingCache, billingPrefs);
        b1.clear();

        try {
            BunchStorage bunchStorage = new BunchStorage(MainActivity.this);
            bunchStorage.deleteBunchDirectory();

            DatabaseHelper helper = new DatabaseHelper(MainActivity.this);
            helper.resetDatabase();
            CacheManager cacheManager = new CacheManager(MainActivity.this);
            cacheManager.clear();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void removePremiumUI() {
        premium_image.setVisibility(View.GONE);
    }


    /**
     * The dialog cannot be cancelled, so the user must choose Retry, which repeats the online
     * check, or Settings, which opens system settings with request code 0, a code onActivityResult
     * does not handle.
     */
    private void showNoInternetDialog() {
        noInternetDialog = new MaterialDialog.Builder(this)
                .title("No Internet Connection")
                .content("Turn on your mobile data or Wi-Fi")
                .positiveText("Retry")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        checkTostartLoginActivity();
                    }
                })
                .negativeText("Settings")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }
                })
                .cancelable(false)
                .show();
    }


    /**
     * Sets the flag before starting the screen so the next onResume does not open it again. Only
     * the field changes here, not the stored preference.
     */
    private void showReauthenticationScreen() {
        reauthenticateScreenSeen = true;
        Intent intent = new Intent(MainActivity.this, ReAuthentucationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.searchIcon)
    void clickedSearchIncon() {
        showSearchActivity();
    }

    @Override
    public void fontChanged() {
        recreate();
    }

    /**
     * Returns null when the document has no local images recorded.
     */
    public LocalImage getLocalImages(String documentId) {
        if (localImages.containsKey(documentId)) {
            return localImages.get(documentId);
        }
        return null;
    }


    /**
     * Called by the presenter once a user is signed in. The launch action is handled and then
     * replaced with an empty string, so a later call finds no match and does not open the write
     * screen or purchase screen again. The deep-link check runs whenever an intent is present.
     * After that, the latest-changes dialog is shown once.
     */
    @Override
    public void isAuthenticated() {

        if (getIntent() != null) {
            if (getIntent().getAction() != null) {
                switch (getIntent().getAction()) {
                    case ACTION_ADD_ENTRY:
                        getIntent().setAction("");
                        try {
                            // Any exception here is swallowed so the write screen still opens.
                            h.a(this).d();
                        } catch (Exception e) {
                        }
                        Intent intent = new Intent(this, DiaryWriteActivity.class);
                        intent.putExtra(Diary_STATUS, DiaryState_NEW);

                        // A quote sent with the add-entry action is passed on under the same key
                        // so the write screen can prefill it.
                        String quote = getIntent().getStringExtra(ACTION_ADD_ENTRY_QUOTE);
                        if (quote != null) {
                            intent.putExtra(ACTION_ADD_ENTRY_QUOTE, quote);
                        }
                        startActivity(intent);
                        break;
                    case ACTION_TODAY:
                        getIntent().setAction("");
                        // Page index 1 is the calendar in DiaryPagerAdapter.
                        mViewPager.setCurrentItem(1);
                        break;
                    case ACTION_PREMIUM_SUBSCRIPTION:
                        getIntent().setAction("");
                        // Premium users skip the purchase screen, but the action has already been
                        // cleared above.
                        if (!isPremium()) {
                            startPremiumActivity(getIntent().getStringExtra(ACTION_PREMIUM_SUBSCRIPTION_MESSAGE),
                                    getIntent().getBooleanExtra(ACTION_PREMIUM_SUBSCRIPTION_OFFER, false));
                        }
                        break;
                    default:
                        break;
                }

            }
            mainActivityPresenter.checkDeepLink(this, getIntent());
        }

        if (!checkToShowLatestChangedDialog) {
            checkToShowLatestChangedDialog = true;
            LatestChangesDialog latestChangesDialog = new LatestChangesDialog();
            latestChangesDialog.show(this);
        }
    }

    public void linkAnonymousAccount() {
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        intent.putExtra(KEY_ANNONYMOUS, true);
        startActivity(intent);
    }

    /**
     * Replaces the whole map rather than merging, then asks the entries page to redraw so its rows
     * match the new image counts.
     */
    @Override
    public void localImages(HashMap<String, LocalImage> localImages) {
        this.localImages = localImages;
        if (displayEntryCommunication != null) {
            displayEntryCommunication.refreshAdapter();
        }
    }

    /**
     * Marks the privacy-policy and latest-UI dialogs as seen before starting sign-in.
     */
    @Override
    public void notAuthenticated() {
        Preferences preferences = new Preferences(this);
        preferences.setPrivacyPolicySeen();
        preferences.setLatestUIDialogSeen();

        checkTostartLoginActivity();
    }

    /**
     * Sorts results by request code. The credential-save code only records analytics on success,
     * sign-in finalizes the account, and verification success reloads the user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SmartLock
        if (requestCode == RC_SAVE) {
            if (resultCode == Activity.RESULT_OK) {
                smartLockSaveSuccess();
            }
        } else if (requestCode == RC_SIGN_IN) {
            // Every sign-in result records that the password manager was used, so the next
            // getAuthIntent builds the intent with Smart Lock turned off.
            Preferences pref = new Preferences(this);
            pref.setUsedPasswordManager();

            // A null response is recorded as an anonymous login, and the block below still treats
            // it as a finished sign-in.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (response != null) {
                if (response.getUser() != null) {
                    if (appAnalytics != null) {
                        appAnalytics.trackLogin(response.getProviderType());
                    }
                    // An email-and-password user whose address is not verified is sent to
                    // verification with noEmailSent true.
                    if (response.getProviderType().equals("password")) {
                        // email and password
                        if (FirebaseAuth.getInstance() != null) {
                            if (!FirebaseAuth.getInstance().getCurrentUser().isEmailVerified()) {
                                // send
                                startEmailVerificationActivity(true);
                            }
                        }
                    }
                }
            } else {
                appAnalytics.trackLogin("anonymously");
            }

            // On either an OK result or a null response, billing is checked again and both
            // registered pages are told a user signed in; pages that have not registered are
            // skipped.
            if (resultCode == RESULT_OK || response == null) {
                mainActivityPresenter.validateBilling();
                if (displayEntryCommunication != null) {
                    displayEntryCommunication.userSignedIn();
                }
                if (displayEntryCommunicationCalendar != null) {
                    displayEntryCommunicationCalendar.userSignedIn();
                }
            }
        } else if (requestCode == RC_EMAIL_VERIFICATION) {
            if (resultCode == Activity.RESULT_OK) {
                // Reloads the user so the presenter can report the new verification state, which
                // decides whether the menu item shows.
                mainActivityPresenter.refreshCurrentUser();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // Restores the upload gate so a recreated activity does not start a second upload thread.
        if (savedInstanceState != null) {
            threadRunning = savedInstanceState.getInt(STATE_LEVEL);
        }

        remoteConfig = new RemoteConfig();

        appAnalytics = new Analytics(this);
        mainActivityPresenter = new MainActivityPresenter(this, this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Null when the launching intent carries no credential.
        credential = getIntent().getParcelableExtra(com.melvoto.diary.ui.Activity.MainActivity.KEY_CREDENTAIL);

        Preferences preferences = new Preferences(this);
        reauthenticateScreenSeen = preferences.isReauthenticateScreenSeen();

        // Must be computed before the adapter is attached, because getItem reads it when it builds
        // the calendar page.
        calendar = ACTION_TODAY.equals(getIntent().getAction());
        DiaryPagerAdapter diaryPagerAdapter = new DiaryPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);

        TabLayout tabLayout = findViewById(R.id.tabs);
        mViewPager.setAdapter(diaryPagerAdapter);

        tabLayout.setupWithViewPager(mViewPager);
        // With three pages, a limit of 2 keeps every page alive from any position, so the pages
        // stay registered as listeners while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The button is shown only on page 0 because writeNew goes to the entries page.
                if (position == 0) {
                    floatingActionButton.show();
                } else {
                    floatingActionButton.hide();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager opens on page 0, so the button starts out visible.
        floatingActionButton.show();
    }


    /**
     * Visibility rules: login shows only for anonymous users; cloud and export show only for
     * signed-in, non-anonymous users whose token has expired; verification shows while the email
     * is unverified. For example, an anonymous user sees login and possibly verification, but
     * never cloud or export.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem cloud_view = menu.findItem(R.id.action_cloud);
        MenuItem action_export = menu.findItem(R.id.action_export);
        MenuItem action_emailVerification = menu.findItem(R.id.action_emailVerification);
        MenuItem action_login = menu.findItem(R.id.action_login);

        action_login.setVisible(annonymous);

        if (annonymous) {
            cloud_view.setVisible(false);
            action_export.setVisible(false);
        } else {
            if (tokenExpired) {
                action_export.setVisible(true);
                cloud_view.setVisible(true);
            } else {
                action_export.setVisible(false);
                cloud_view.setVisible(false);
            }
        }

        if (mainActivityPresenter.isUserEmailVerified()) {
            action_emailVerification.setVisible(false);
        } else {
            action_emailVerification.setVisible(true);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the upload thread and detaches the rating listener so neither outlives the
        // activity.
        if (thread != null) {
            thread.interrupt();
        }
        if (appstoreRating != null) {
            appstoreRating.removeListener();
        }
        super.onDestroy();
    }

    /**
     * Each handled item opens its own screen; cloud re-authenticates and login links an anonymous
     * account. Other ids go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_emailVerification:
                startEmailVerificationActivity(false);
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.action_cloud:
                showReauthenticationScreen();
                return true;
            case R.id.action_export:
                Intent intentExport = new Intent(this, ExportActivity.class);
                startActivity(intentExport);
                return true;
            case R.id.action_login:
                linkAnonymousAccount();
                return true;
        }

        return super.onOptionsItemSelected(item);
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

    /**
     * Syncs tokenExpired with the session and opens re-authentication if the token expired and
     * that screen has not been seen. It always rebuilds the menu so anonymous, verified and token
     * state stay current. It restarts the timer used in onStop and shows the premium badge for
     * premium users.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mainActivityPresenter.onResume();

        if (tokenExpired != UserSession.getInstance().isTokenExpired()) {
            invalidateOptionsMenu();
            tokenExpired = UserSession.getInstance().isTokenExpired();
        }
        if (UserSession.getInstance().isTokenExpired() && !reauthenticateScreenSeen) {
            showReauthenticationScreen();
        }

        invalidateOptionsMenu();

        dateStart = new Date();
        if (isPremium()) {
            addPremiumUI();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the upload gate before the base class writes its own state.
        savedInstanceState.putInt(STATE_LEVEL, threadRunning);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unSubscribe in onStop, so the presenter delivers callbacks only while the
        // activity is started.
        mainActivityPresenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        Date dateEnd = new Date();
        // Reports the time from the latest onResume to now before unsubscribing.
        mainActivityPresenter.saveAnalytics(dateStart.getTime(), dateEnd);
        mainActivityPresenter.unSubscribe();
    }

    /**
     * Forwards to the entries page; nothing happens until that page has registered.
     */
    @OnClick(R.id.fab)
    public void onWriteNew() {
        if (displayEntryCommunication != null) {
            displayEntryCommunication.writeNew();
        }
    }

    @Override
    public void openWritePage(String documentId) {
        // Closes the loading dialog from showLoader before the entries page opens the document.
        if (loader != null) {
            loader.dismiss();
        }
        if (displayEntryCommunication != null) {
            displayEntryCommunication.viewDiaryPage(documentId);
        }
    }

    @Override
    public void premiumUser() {
        addPremiumUI();
    }

    /**
     * Removes one path from the document's LocalImage and returns how many remain. It returns 0
     * when the document has no entry. For example, with 2 paths, one call keeps the entry and
     * returns 1; a second call drops the entry from the map and returns 0, read from the object it
     * still holds.
     */
    public int reduceSizeOfDbByOne(String documentId, String path) {
        int count = 0;
        if (localImages.containsKey(documentId)) {
            LocalImage localImage = localImages.get(documentId);
            localImage.removeLastPAth(path);
            if (localImage.getCount() == 0) {
                localImages.remove(documentId);
            } else {
                localImages.put(documentId, localImage);
            }
            count = localImage.getCount();
        }
        return count;
    }

    @Override
    public void refreshVerifiedIcon() {
        invalidateOptionsMenu();
    }

    /**
     * The entries page registers itself here; a later call replaces the earlier listener.
     */
    public void setOnActivityListener(DisplayEntryCommunication displayEntryCommunication) {
        this.displayEntryCommunication = displayEntryCommunication;
    }

    /**
     * Returns this so calls can be chained.
     */
    public MainActivity setOnDisplayEntryCommunicationCalendar(
            CalendarCommunication displayEntryCommunicationCalendar
    ) {
        this.displayEntryCommunicationCalendar = displayEntryCommunicationCalendar;
        return this;
    }

    @Override
    public void showLoader() {
        // Each call builds a new dialog and overwrites the field, so only the latest one is
        // dismissed in openWritePage.
        loader = new MaterialDialog.Builder(this).customView(R.layout.dialog_loader, false).build();
        loader.show();
    }

    @Override
    public void showPasscode() {

    }

    @Override
    public void showPremiumActivity() {
        // Checks isDestroyed because this presenter callback can arrive after the activity has
        // been torn down.
        if (!isDestroyed()) {
            appAnalytics.trackPremium("FirstOpen");
            startActivity(new Intent(this, InAppPurchaseActivity.class));
        }
    }

    /**
     * Search opens only when online; otherwise a toast asks the user to connect.
     */
    public void showSearchActivity() {
        boolean val = new NetworkChecker(getApplicationContext()).isOnline();
        if (val) {
            startActivity(new Intent(getApplication(), SearchActivity.class));
        } else {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.connectNetwork), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this,
                toast,
                Toast.LENGTH_LONG).show();
    }

    /**
     * The flag is passed as SEND_EMAIL_VERIFICATION: true after an email sign-in with an
     * unverified address, false when opened from the menu. The result comes back as
     * RC_EMAIL_VERIFICATION.
     */
    public void startEmailVerificationActivity(boolean noEmailSent) {
        Intent intent = new Intent(MainActivity.this, EmailVerificationActivity.class);
        intent.putExtra("SEND_EMAIL_VERIFICATION", noEmailSent);

        startActivityForResult(intent, RC_EMAIL_VERIFICATION);
    }

    /**
     * Runs only while threadRunning is 0. It then sets the gate to 1, so later calls do nothing,
     * including after recreation, since the gate is saved in the bundle. It starts the app-rating
     * check and launches ImageUploader off the main thread with the app id and this document id.
     */
    @Override
    public void startImageUpload(final String documentId) {
        if (threadRunning == 0) {
            appstoreRating = new AppStoreRating(MainActivity.this);
            appstoreRating.checkAppRateIfMeetCondition();

            thread = new Thread() {
                @Override
                public void run() {
                    ImageUploader.getInstance(
                            AppUtils.id(getApplicationContext()),
                            documentId);
                }
            };

            thread.start();
            threadRunning = 1;
            if (thread != null) {
                mainActivityPresenter.checkAnalytics(getApplicationContext());
            }
        }
    }

    @Override
    public void startPremiumActivity(String message, Boolean offer) {
        Intent i = new Intent(MainActivity.this, InAppPurchaseActivity.class);
        if (message != null) {
            i.putExtra(ACTION_PREMIUM_SUBSCRIPTION_MESSAGE, message);
        }

        if (offer) {
            appAnalytics.trackPremiumOfferPageOpen("NOTIFICATION");
        } else {
            appAnalytics.trackPremium("NOTIFICATION");
        }

        i.putExtra(ACTION_PREMIUM_SUBSCRIPTION_OFFER, offer);
        startActivity(i);
    }

    /**
     * Rebuilds the menu so the login item appears and cloud and export are hidden.
     */
    @Override
    public void userIsAnnonymous() {
        annonymous = true;
        invalidateOptionsMenu();
    }


    private void smartLockSaveRejected() {
        if (appAnalytics != null) {
            appAnalytics.trackFeature("SmartLocKCancel");
        }
    }

    /**
     * An absent account type is counted as an email-and-password save and the Google accounts type
     * as a Google save; any other type records nothing.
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

    /**
     * Asks Play Services to make itself available. On success it checks the network again, since
     * it may have dropped meanwhile, clears the anonymous flag and starts sign-in for RC_SIGN_IN.
     * On failure it logs the error and shows a long toast.
     */
    private void startLoginActivity() {
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
                .addOnSuccessListener(this, new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (new NetworkChecker(getApplicationContext()).isOnline()) {
                            annonymous = false;
                            startActivityForResult(
                                    getAuthIntent(), RC_SIGN_IN);
                        } else {
                            showNoInternetDialog();
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Crashlytics.logException(e);
                        Toast.makeText(getApplicationContext(), "Google Play Services Available Check Failed, Daybook won't run without Google Play Services. ", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Clears billing and local data first, then builds the sign-in intent. Both branches offer the
     * same three providers and read the remote-config texts. The only difference is that Smart
     * Lock is turned off once the password manager has been used.
     */
    private Intent getAuthIntent() {
        invalidateAnyBillingDetails();

        Preferences preferences = new Preferences(this);
        if (preferences.isUsedPasswordManager()) {
            return AuthUI.getInstance().createSignInIntentBuilder()
                    .setAvailableProviders(
                            Arrays.asList(new AuthUI.IdpConfig.GoogleBuilder().build(),
                                    new AuthUI.IdpConfig.FacebookBuilder().build(),
                                    new AuthUI.IdpConfig.EmailBuilder().build()))
                    .setLogo(R.mipmap.home)
                    .setIsSmartLockEnabled(false)
                    .setSkipLoginMessage(remoteConfig.skipLoginMessage())
                    .setTosUrl(remoteConfig.appTermsOfUse())
                    .setPrivacyPolicyUrl(remoteConfig.appPrivacyPolicyUrl())
                    .build();
        } else {
            return AuthUI.getInstance().createSignInIntentBuilder()
                    .setAvailableProviders(
                            Arrays.asList(new AuthUI.IdpConfig.GoogleBuilder().build(),
                                    new AuthUI.IdpConfig.FacebookBuilder().build(),
                                    new AuthUI.IdpConfig.EmailBuilder().build()))
                    .setLogo(R.mipmap.home)
                    .setSkipLoginMessage(remoteConfig.skipLoginMessage())
                    .setTosUrl(remoteConfig.appTermsOfUse())
                    .setPrivacyPolicyUrl(remoteConfig.appPrivacyPolicyUrl())
                    .build();
        }
    }

    /**
     * A fixed three-page adapter. Each page gets its 1-based position as a section number;
     * positions outside 0 to 2 fall back to the entries page and a null title.
     */
    public class DiaryPagerAdapter extends FragmentPagerAdapter {

        public DiaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return DisplayDiaryEntryFragment.newInstance(position + 1);
                case 1:
                    // The calendar page also receives the today-launch flag computed in onCreate.
                    return CalenderViewFragment.newInstance(position + 1, calendar);
                case 2:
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
            switch (position) {
                case 0:
                    return MainActivity.this.getString(R.string.home);
                case 1:
                    return MainActivity.this.getString(R.string.calenderView);
                case 2:
                    return MainActivity.this.getString(R.string.more);
            }
            return null;
        }
    }
}
