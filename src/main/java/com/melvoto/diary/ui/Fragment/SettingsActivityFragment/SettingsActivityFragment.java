/*
 * Builds and drives the settings screen from the preferences XML resource, showing or hiding
 * categories and items to match the user's login, email verification, token expiry, subscription,
 * security and notification state. onCreate looks up every preference, removes most optional items
 * and categories up front, creates one presenter directly and takes a second lazily from Koin,
 * then wires listeners that open pickers and activities or pass choices to those presenters. The
 * presenters answer through the SettingsView and View2 methods, which add or remove items, set
 * summaries and show dialogs. Picker lists share one MaterialDialog field that is dismissed on
 * pause and destroy. Results from passcode, email verification, deletion, re-authentication and
 * Facebook login all return through onActivityResult.
 */
package com.melvoto.diary.ui.Fragment.SettingsActivityFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvoto.diary.Application;
import com.melvoto.diary.Lastest.UI.Adapter.SingleChoiceAdapter;
import com.melvoto.diary.Model.AppAnalytics;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.ConnectivityChecker;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Activity.DeleteDaybookActivity;
import com.melvoto.diary.ui.Activity.EmailVerificationActivity;
import com.melvoto.diary.ui.Activity.ExporRequestActivity;
import com.melvoto.diary.ui.Activity.ExportActivity;
import com.melvoto.diary.ui.Activity.LoginActivity;
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity;
import com.melvoto.diary.ui.Activity.SecurityCodeActivity.SecurityCodeActivity;
import com.melvoto.diary.ui.Adapter.ChoiceAdapter;
import com.melvoto.diary.ui.Adapter.FontAdapter;
import com.melvoto.diary.ui.Adapter.FontSizeAdapter;
import com.melvoto.diary.ui.SingleChoiceTheme;
import com.melvoto.diary.ui.RecyclerItemClickListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import rating.TwoStageRate;
import androidx.core.content.ContextCompat;
import org.koin.java.KoinJavaComponent;

/**
 * Settings Activity Fragment
 * -------------
 * This is the fragment which holds the presenter for the Settings Activity
 * All actions linked with the view are handled here before the
 * presenter is notified.
 */
public class SettingsActivityFragment extends PreferenceFragmentCompat implements TimePickerDialog.OnTimeSetListener , com.melvoto.diary.Presenter.SettingsPresenter.SettingsView, SettingsPresenter.View2 {

    /**
     * Makes setIncrementEvent count the rating event at most once per fragment instance, however
     * many settings are changed.
     */
    boolean incrementEvent = false;
    /**
     * Last known passcode state, set by updateSettings and onActivityResult; showSecurityActivity
     * sends its inverse to SecurityCodeActivity.
     */
    boolean seacurity = false;


    /**
     * Extra key set to true on the login intent started from loginToUnlock.
     */
    static final String KEY_ANNONYMOUS = "annonymous";
    /**
     * The request codes below are told apart in onActivityResult; any other code is handed to the
     * Facebook callback manager.
     */
    static final int PASSCODE_REQUEST_CODE = 1001;
    private static final int RC_DELETE_DAYBOOK = 10001;
    private static final int RC_DOWNLOAD_PASSTHROUGH = 20002;
    private final static String SECURITY_KEY = "security";
    private final static int RC_EMAIL_VERIFICATION = 5001;


    RemoteConfig remoteConfig;
    AppAnalytics appAnalytics;
    private PreferenceScreen preferenceScreen;
    /**
     * Both messages are filled from string resources in onCreate; they become the titles of the
     * login error and export items.
     */
    String reauthenticateMessage = "";
    String exportMessage = "";
    private CheckBoxPreference checkBoxPreference;
    /**
     * Preferences categories
     **/
    private PreferenceCategory errorPreferenceCategory;
    private PreferenceCategory loginPreferencCategory;
    private PreferenceCategory exportPreferenceCategory;
    private PreferenceCategory premiumCategory;
    private PreferenceCategory privacyCategory;
    private PreferenceCategory themeCategory;

    /**
     * Notifications
     */

    private CheckBoxPreference notificationCheckBoxPreference;
    private CheckBoxPreference dailyReminderQuoteCheckboxPreference;
    private CheckBoxPreference biometricCheckboxPreference;
    /**
     * AppPreferences wrapper created in onCreate; it holds the daily reminder, quote and
     * security-instant flags read and written across this class.
     */
    AppPreferences sharedPreferences;
    private Preference dailyWritingNotificationTime;
    private Preference securityCodeTimeout;
    private PreferenceCategory notificationCategory;
    private PreferenceCategory securityCategory;
    private Preference fontPreference;
    private Preference sizePreference;
    private Preference loginPreference;
    private Preference logoutPreference;
    private Preference loginErrorPreference;
    private Preference emailVerifyPreference;
    private Preference expPreference;
    private Preference gdprDeletePreference;
    private Preference gdprExportPreference;
    private Preference themePreferenece;
    private Preference timeFormatPreference;
    private Preference emailRequestPreference;
    /**
     * Set to false by askEmailInformationFacebook and back to true by emailUpdateSucess or
     * updateEmailFlag; the data download item refuses to proceed while it is false.
     */
    boolean email = true;
    String TAG = SettingsActivityFragment.class.getSimpleName();
    /**
     * Created anew by each loginWithFacebook call, so it stays null until the first Facebook
     * attempt; onActivityResult forwards unmatched results to it only when it is set.
     */
    CallbackManager mCallbackManager;
    /**
     * Holds the most recent dialog built by showOnFontSize; each call overwrites it, so
     * dismissDialog and onDestroy only close the latest one.
     */
    MaterialDialog materialDialog;
    private Preference managePremiumPreference;
    private Preference premiumPreference;

    /**
     * Extra names read by ReAuthentucationActivity on the download path of the export listener.
     */
    private String AUTHORIZE_KEY = "AUTHORIZE";
    private String AUTHORIZE_Message = "AUTHORIZE_MESSAGE";

    /**
     * Second presenter, resolved by Koin on the first getValue call; it handles notification
     * permission, daybook check-in, biometric and the View2 callbacks.
     */
    private Lazy<SettingsPresenter> presenter = KoinJavaComponent.inject(SettingsPresenter.class);



    /**
     * Created in onCreate with this fragment as its view, so it is null before onCreate runs.
     */
    com.melvoto.diary.Presenter.SettingsPresenter settingsActivityPresenter;


    /**
     * Hides the reminder time and quote items and unchecks the reminder. With removeAlarm true, as
     * when the user turns the reminder off, it also clears the stored flag, asks the presenter to
     * cancel the notification and logs "Off"; onCreate passes false so only the UI is synced.
     */
    public void removeNotification(boolean removeAlarm) {
        notificationCategory.removePreference(dailyWritingNotificationTime);
        notificationCheckBoxPreference.setChecked(false);
        if (removeAlarm) {
            sharedPreferences.setDailyReminder(false);
            settingsActivityPresenter.removeNotification();
            appAnalytics.trackDailyNotification("Off");
        }

        // remove daily reminder
        notificationCategory.removePreference(dailyReminderQuoteCheckboxPreference);

    }

    /**
     * Reads the stored hour and minute and formats them twice: with a separator for the summary
     * and compact for the presenter. Example: 7 and 5 give the summary "07 : 05" and, when save is
     * true, the value "0705" is passed to setNotificationTime.
     */
    public void setSummaryDailyNotificationTime(boolean save){
        int hourDailyReminder = sharedPreferences.getDailyReminderHour();
        int minuteDailyReminder = sharedPreferences.getDailyReminderMinute();

        dailyWritingNotificationTime.setSummary("" + getNotificationTime(hourDailyReminder, minuteDailyReminder, true));

        if (save) {
            settingsActivityPresenter.setNotificationTime(getNotificationTime(hourDailyReminder, minuteDailyReminder, false));
        }
    }

    /**
     * With setAlarm true, as when the user turns the reminder on, it stores the flag, logs "On"
     * and has setSummaryDailyNotificationTime save the time through the presenter; with false,
     * only the items and summary are refreshed.
     */
    public void setNotification(boolean setAlarm) {
        if (setAlarm) {
            sharedPreferences.setDailyReminder(true);
            appAnalytics.trackDailyNotification("On");
        }
        notificationCategory.addPreference(dailyWritingNotificationTime);
        notificationCheckBoxPreference.setChecked(true);
        setSummaryDailyNotificationTime(setAlarm);

        // The quote checkbox appears only when remote config enables it, and its checked state
        // mirrors the stored quote flag.
        if (remoteConfig.dailyReminderQuote()) {
            notificationCategory.addPreference(dailyReminderQuoteCheckboxPreference);

            if (sharedPreferences.isDailyReminderQuote()) {
                dailyReminderQuoteCheckboxPreference.setChecked(true);
            } else {
                dailyReminderQuoteCheckboxPreference.setChecked(false);
            }

        } else {
            notificationCategory.removePreference(dailyReminderQuoteCheckboxPreference);
        }
    }

    /**
     * Captured once when the fragment is created, so every time picker opens at that moment's hour
     * and minute, not the time the picker is shown.
     */
    Calendar calendar = Calendar.getInstance();

    private String TAG_DALY_REMINDER = "TIMEPICKERDAILYREMINDER";
    private String TAG_DAYBOOK_CHECK_IN = "TIMEPICKERDAYBOOKCHECKINREMINDER";
    /* Minutes gap when selecting time for notifications */
    int timeIntervalReminderQuote = 30;

    /**
     * State of securtiy Instant
     */
    public boolean isInstant() {
        // True when the passcode should be asked for at once; false means after the remote-config
        // timeout described by securityCodeMinutes.
        return sharedPreferences.isSecurityInstant();
    }

    /**
     * Setup String mesage of minutes
     * After x Minutes
     */
    String securityCodeMinutes = "";

    /**
     * The picker tag set in showTime decides the target. The daily reminder stores hour and minute
     * and then saves them through setSummaryDailyNotificationTime(true). The daybook check-in sets
     * its summary directly and hands the time to the injected presenter. Any other tag is ignored.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {
        if (view.getTag().equals(TAG_DALY_REMINDER)) {
            appAnalytics.trackDailyNotification("TimeChange");
            sharedPreferences.setDailyWritingTimeHour(hour);
            sharedPreferences.setDailyWritingTimeMinute(minute);
            setSummaryDailyNotificationTime(true);
        } else if (view.getTag().equals(TAG_DAYBOOK_CHECK_IN)) {
            daybookCheckInWritingTime.setSummary(getNotificationTime(hour, minute, true));
            presenter.getValue().setDaybookCheckInTime(hour, minute);
        }
    }

    /**
     * Password security
     */
    @Override
    public void showSecurityActivity() {
        // Counts a rating event, then opens SecurityCodeActivity with the opposite of the current
        // state; the answer comes back in onActivityResult under PASSCODE_REQUEST_CODE.
        setIncrementEvent();
        Intent intent = new Intent(getActivity(), SecurityCodeActivity.class);
        intent.putExtra(SECURITY_KEY, (!seacurity)); // send intial state
        startActivityForResult(intent, PASSCODE_REQUEST_CODE);
    }

    @Override
    public void updateSettings(boolean security, String message) {
        // Skipped while the fragment is detached, since the preference changes below need an
        // attached activity.
        if ((getActivity() != null) && (isAdded())) {
            seacurity = security;
            checkBoxPreference.setChecked(security);
            if (security) {
                addSecurityCodeTimeout();
            } else {
                removeSecurityCodeTimeout();
            }
        }
    }

    @Override
    public void setFontSummary(String value) {
        fontPreference.setSummary(value);
    }

    @Override
    public void setSizeSummary(String value) {
        sizePreference.setSummary(value);
    }

    /**
     * Show the login information of the user.
     *
     * @param email
     */
    @Override
    public void displayLoginInformation(String email, int icon) {
        // The login title changes only for a non-null email; the icon is always set.
        if (email != null) {
            loginPreference.setTitle(email);
        }

        // login icon.
        loginPreference.setIcon(icon);

        expPreference.setTitle(exportMessage);

        // The login and privacy categories were removed in onCreate and appear again here. This
        // must run before checkIsErrorFixCategoryShown, which may remove privacy again for an
        // unverified email.
        preferenceScreen.addPreference(loginPreferencCategory);
        preferenceScreen.addPreference(privacyCategory);

        // The email request item stays hidden until askEmailInformationFacebook adds it.
        loginPreferencCategory.removePreference(emailRequestPreference);

        // CHECK if have to display error message
        checkIsErrorFixCategoryShown();

        // The logout item is considered only when the remote logout feature is on;
        // displayLogoutButton is the method that adds it.
        if (remoteConfig.logoutFeature()) {
            // logout function is enabled.
            settingsActivityPresenter.checkIsLogoutFunction();
        }


    }

    /**
     * Check if something will trigger Error Settings category
     * to be displayed.
     * [1] Email not verified
     * [2] Token expired
     */
    public void checkIsErrorFixCategoryShown() {

        // The error category shows when the token has expired or the email is unverified, with one
        // item for each cause. Example: valid token and unverified email show only the verify item
        // and hide the privacy category; valid token and verified email remove the whole category.
        if (com.melvoto.diary.Model.TokenExpiryState.getInstance().isTokenExpired() || !settingsActivityPresenter.isUserEmailVerified()) {

            // show error message category
            preferenceScreen.addPreference(errorPreferenceCategory);

            if (com.melvoto.diary.Model.TokenExpiryState.getInstance().isTokenExpired()) {
                errorPreferenceCategory.addPreference(loginErrorPreference);
            } else {
                errorPreferenceCategory.removePreference(loginErrorPreference);
            }

            // if unverified
            if (!settingsActivityPresenter.isUserEmailVerified()) {
                // unverified
                errorPreferenceCategory.addPreference(emailVerifyPreference);
                // Privacy options stay hidden while the email is unverified;
                // displayLoginInformation adds the category back before each check.
                preferenceScreen.removePreference(privacyCategory);
            } else {
                // verified
                errorPreferenceCategory.removePreference(emailVerifyPreference);
            }

        } else {

            // remove error message category
            preferenceScreen.removePreference(errorPreferenceCategory);

        }

    }

    @Override
    public void showLogout() {
        // Logout is offered only when the device is online; the confirm button calls the
        // presenter, while offline only a toast is shown.
        if (new ConnectivityChecker(getActivity()).isOnline()) {

            new MaterialDialog
                    .Builder(getActivity())
                    .title(R.string.logout)
                    .content(R.string.request_confirm_to_logout)
                    .positiveColor(getResources().getColor(R.color.accent))
                    .negativeColor(getResources().getColor(R.color.colorPrimary))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            settingsActivityPresenter.logout();

                        }
                    })
                    .positiveText(R.string.logout)
                    .negativeText(R.string.cancel)
                    .show();
        } else {
            Toast.makeText(getActivity(), R.string.noInternetConnection, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void showMigrationThemeSelector() {
        // The theme choice is handed to the host activity, which must implement SettingsHost for
        // the cast to hold.
        if (checkActivity()) {
            ((SettingsHost) getActivity()).showThemeSelector();
        }
    }

    @Override
    public void showThemeSelector() {
        // Premium status is read once when the dialog opens, and the current theme index from the
        // Application marks the selected row.
        final boolean isPremium = app.settings.SubscriptionHoldState.INSTANCE.isAvailable();
        final SingleChoiceTheme singleChoiceTheme = new SingleChoiceTheme(getActivity(), isPremium);
        singleChoiceTheme.setSelected(((Application) getActivity().getApplication()).getThemeIndex());
        RecyclerView recyclerView = showOnFontSize(getString(R.string.theme), singleChoiceTheme);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0 to 10 match the switch below, and position 0 falls to Default. Only
                // 0 to 3 (Default, Pink, Black, Night) are free. Example: a non-premium tap on
                // position 5 goes to the premium page and stores nothing.
                if (position >= 0 && position < 11) {
                    // only the first themes are free
                    if (!isPremium && position > 3) {
                        showRedirectToPremium();
                        return;
                    }
                    singleChoiceTheme.setSelected(position);
                    Application.ThemeColor themeColor = Application.ThemeColor.Default;
                    switch (position) {
                        case 1:
                            themeColor = Application.ThemeColor.Pink;
                            break;
                        case 2:
                            themeColor = Application.ThemeColor.Black;
                            break;
                        case 3:
                            themeColor = Application.ThemeColor.Night;
                            break;
                        case 4:
                            themeColor = Application.ThemeColor.Red;
                            break;
                        case 5:
                            themeColor = Application.ThemeColor.Orange;
                            break;
                        case 6:
                            themeColor = Application.ThemeColor.Magentha;
                            break;
                        case 7:
                            themeColor = Application.ThemeColor.Blue;
                            break;
                        case 8:
                            themeColor = Application.ThemeColor.Green;
                            break;
                        case 9:
                            themeColor = Application.ThemeColor.Purple;
                            break;
                        case 10:
                            themeColor = Application.ThemeColor.DarkBlue;
                            break;
                        default:
                            break;
                    }
                    // The chosen theme is logged and stored on the Application; recreate then
                    // rebuilds the activity after the change, and the dialog is dismissed.
                    appAnalytics.trackColor(themeColor.name());
                    ((Application) getActivity().getApplication()).setThemeSelected(themeColor);
                    setIncrementEvent();
                    getActivity().recreate();
                    dismissDialog();
                }
            }
        }));
    }

    @Override
    public void loginToUnlock() {
        // Resets the security checkbox to unchecked, since the feature stays locked until the user
        // logs in.
        checkBoxPreference.setChecked(false);
        new MaterialDialog
                .Builder(getActivity())
                .content(R.string.Logintounlock)
                .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent startLogin = new Intent(dialog.getContext(), LoginActivity.class);
                        // Marks the login as started from an anonymous session.
                        startLogin.putExtra(KEY_ANNONYMOUS, true);
                        SettingsActivityFragment.this.startActivity(startLogin);
                    }
                })
                .positiveText(R.string.login)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Show logout button.
     */
    @Override
    public void displayLogoutButton() {
        // Adds back the logout item removed in onCreate.
        loginPreferencCategory.addPreference(logoutPreference);
    }

    /**
     * Ask EMAIL INFORMATION IF NO EMAIL
     * FACEBOOK CASE
     */
    @Override
    public void askEmailInformationFacebook() {
        // No email is known for this Facebook account, so downloads are blocked and the request
        // item asks the user to supply one.
        email = false;
        loginPreferencCategory.addPreference(emailRequestPreference);
        emailRequestPreference.setTitle(getString(R.string.update_email_address));
    }

    /**
     * Email Updated
     *
     * @param email
     */
    @Override
    public void emailUpdateSucess(String email) {
        // With an email now known, downloads are allowed again, the request item goes away and the
        // login title shows the new address.
        this.email = true;
        loginPreferencCategory.removePreference(emailRequestPreference);
        loginPreference.setTitle(email);
    }

    /**
     * Any exception from the rating library is caught and ignored, so a failure there never
     * interrupts the setting change that called it.
     */
    public void setIncrementEvent() {
        try {
            if (!incrementEvent) {
                incrementEvent = true;
                TwoStageRate.with(getActivity()).incrementEvent();
            }

        } catch (Exception e) {
        }
    }

    /**
     * Left empty; the XML is loaded in onCreate after super.onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findPreference call below, or those lookups return nothing.
        addPreferencesFromResource(R.xml.preferences);
        appAnalytics = new AppAnalytics(getActivity());

        remoteConfig = new RemoteConfig();

        sharedPreferences = new AppPreferences(getActivity());

        // initialize the message
        exportMessage = getString(R.string.export);
        reauthenticateMessage = getString(R.string.reauthenticate_to_backup_entries);

        // set up the preferences
        checkBoxPreference = (CheckBoxPreference) findPreference(getString(R.string.keySecurityCode));

        notificationCheckBoxPreference = (CheckBoxPreference) findPreference("pref_key_daily_reminder_checkbox");
        dailyWritingNotificationTime = findPreference("pref_key_daily_reminder_time");

        securityCodeTimeout = findPreference("pref_key_security_timeout");

        fontPreference = (Preference) findPreference(getString(R.string.keyFont));
        sizePreference = (Preference) findPreference(getString(R.string.keySize));
        loginPreference = (Preference) findPreference(getString(R.string.keyLogin));
        logoutPreference = (Preference) findPreference(getString(R.string.keyLogout));
        loginErrorPreference = (Preference) findPreference(getString(R.string.keyLoginError));

        gdprDeletePreference = (Preference) findPreference(getString(R.string.keyGdprDelete));
        gdprExportPreference = (Preference) findPreference(getString(R.string.keyGdprExport));

        emailRequestPreference = (Preference) findPreference(getString(R.string.keyLoginRequestEmail));

        themePreferenece = (Preference) findPreference(getString(R.string.keyTheme));
        timeFormatPreference = (Preference) findPreference(getString(R.string.keyTimeFormat));

        dailyReminderQuoteCheckboxPreference = (CheckBoxPreference) findPreference("pref_key_daily_reminder_quote_checkbox");
        biometricCheckboxPreference = (CheckBoxPreference) findPreference("pref_key_security_biometric");

        // The login error item's title is set once here from the message loaded above.
        loginErrorPreference.setTitle(reauthenticateMessage);


        // Email Verification Error Message
        emailVerifyPreference = (Preference) findPreference(getString(R.string.keyEmailVerifyError));
        emailVerifyPreference.setTitle(getString(R.string.verify_your_email_address));

        expPreference = (Preference) findPreference(getString(R.string.keyExport));

        // category
        errorPreferenceCategory = (PreferenceCategory) findPreference(getString(R.string.keyErrorCategory));

        loginPreferencCategory = (PreferenceCategory) findPreference(getString(R.string.keyLoginCategory));

        exportPreferenceCategory = (PreferenceCategory) findPreference(getString(R.string.keyExportCategory));
        premiumCategory = (PreferenceCategory) findPreference("pref_premium_subscription");
        privacyCategory = (PreferenceCategory) findPreference(getString(R.string.keyPrivacyCategory));
        themeCategory = (PreferenceCategory) findPreference(getString(R.string.keyThemeCategory));
        notificationCategory = (PreferenceCategory) findPreference("pref_key_daily_reminder");
        securityCategory = (PreferenceCategory) findPreference("pref_key_security_settings");
        // hidden by default
        securityCategory.removePreference(securityCodeTimeout);
        securityCategory.removePreference(biometricCheckboxPreference);


        managePremiumPreference = (Preference) findPreference("pref_premium_subscription_manage");
        premiumPreference = (Preference) findPreference("pref_premium_subscription_subscribe");

        // preference screen
        preferenceScreen = getPreferenceScreen();
        // These categories start hidden. displayLoginInformation adds login and privacy back, and
        // checkIsErrorFixCategoryShown adds the error category.
        preferenceScreen.removePreference(loginPreferencCategory);
        preferenceScreen.removePreference(errorPreferenceCategory);
        preferenceScreen.removePreference(exportPreferenceCategory);
        preferenceScreen.removePreference(privacyCategory);


        // initialize logout
        logoutPreference.setTitle(getString(R.string.logout));

        // Logout stays hidden until displayLogoutButton adds it.
        loginPreferencCategory.removePreference(logoutPreference);

        // The direct presenter gets this fragment as its view and is asked for the current
        // passcode state and the font and size summaries.
        settingsActivityPresenter = new com.melvoto.diary.Presenter.SettingsPresenter(this, getActivity());
        settingsActivityPresenter.getPasscode();
        settingsActivityPresenter.getFontAndSizeSummary();


        // The reminder shows as on only when the stored flag is set and notification permission is
        // granted. Passing false syncs the UI without saving, rescheduling or logging.
        if (sharedPreferences.isDailyWritingEnabled() && presenter.getValue().isPermissionGranted()) {
            setNotification(false);
        } else {
            removeNotification(false);
        }

        // Registers this fragment for the View2 callbacks (permission result, biometric) before
        // any listener can trigger them.
        presenter.getValue().setOnListener(this);
        daybookCheckInCheckBoxPreference = (CheckBoxPreference) findPreference("pref_key_daily_reminder_daybook_check_in_checkbox");
        daybookCheckInWritingTime = (Preference) findPreference("pref_key_daybook_check_in_reminder_time");
        // The daybook check-in items appear only when isGaldeMex is true; otherwise both are
        // removed and their listeners below never fire.
        if (presenter.getValue().isGaldeMex()) {
            notificationCategory.addPreference(daybookCheckInCheckBoxPreference);
            if (presenter.getValue().isDaybookCheckInReminderOn()) {
                daybookCheckInCheckBoxPreference.setChecked(true);
                notificationCategory.addPreference(daybookCheckInWritingTime);
                setDaybookCheckInSummary();
            } else {
                daybookCheckInCheckBoxPreference.setChecked(false);
                notificationCategory.removePreference(daybookCheckInWritingTime);
            }
        } else {
            notificationCategory.removePreference(daybookCheckInCheckBoxPreference);
            notificationCategory.removePreference(daybookCheckInWritingTime);

        }

        // Without permission it requests permission and returns false, so the checkbox stays
        // unticked until userGrantedNotificationForDailyCheckIn ticks it. With permission, ticking
        // shows the time item and stores the reminder, and unticking stores off and hides the time
        // item.
        daybookCheckInCheckBoxPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (presenter.getValue().isPermissionGranted()) {
                    boolean dailyCheckInNotification = Boolean.valueOf(newValue.toString());
                    if (dailyCheckInNotification) {
                        activityDailyCheckInNotification();
                    } else {
                        presenter.getValue().setDaybookCheckInReminderOn(false);
                        notificationCategory.removePreference(daybookCheckInWritingTime);
                    }
                } else {
                    // request permission
                    presenter.getValue().enableNotificationWithPermision(NotificationPermission.DailyCheckIn);
                    // do not switch true until permission is granted
                    return false;
                }
                return true;
            }
        });


        daybookCheckInWritingTime.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showTime(TAG_DAYBOOK_CHECK_IN);
                return false;
            }
        });


        // ----- Security code----

        // Security Code Timeout
        securityCodeTimeout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showSecurtyTimeoutSelector();
                return false;
            }
        });

        // Opens the store's subscription management page through an ACTION_VIEW intent.
        managePremiumPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")));
                return true;
            }
        });

        premiumPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // Logs the premium tap with the settings source before opening the premium flow.
                appAnalytics.trackPremium("Settings_Premium");
                showPremiumPage();
                return false;
            }
        });

        //----- logout ----
        // logout of the app
        logoutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Does nothing unless the remote logout feature is on; the presenter check then
                // decides whether showLogout follows.
                if (remoteConfig.logoutFeature()) {
                    // logout function is enabled.
                    settingsActivityPresenter.checkIsFeatureLogout();
                }
                return false;
            }
        });

        // themes
        themePreferenece.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // The presenter decides what follows the tap, through showThemeSelector or
                // showMigrationThemeSelector.
                settingsActivityPresenter.checkIsFeatureTheme();
                return false;
            }
        });


        // checkbox security
        // security on/off
        checkBoxPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // A click listener, not a change listener, so the framework has already toggled
                // the box. Its final state is set later by updateSettings, onActivityResult or the
                // unlock dialogs.
                settingsActivityPresenter.checkIsFeatureSecurityCode();
                return false;
            }
        });

        // select time format..
        timeFormatPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // AM/PM Time Format = false
                // 24HOUR Time Format = true
                int activeTimeFormatIndex = settingsActivityPresenter.is24HourTimeFormat() ? 1 : 0;
                // Index 1 marks 24-hour format and 0 AM/PM. On a tap, position 1 selects 24-hour
                // and any other position AM/PM. The dialog stays open after the choice.
                final SingleChoiceAdapter singleChoiceSelectorRecyclerViewAdapter = new SingleChoiceAdapter(getActivity(), R.array.TimeFormats, activeTimeFormatIndex);
                final RecyclerView recyclerView = showOnFontSize(getString(R.string.time_format), singleChoiceSelectorRecyclerViewAdapter);
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                singleChoiceSelectorRecyclerViewAdapter.setIndex(position);

                                if (position == 1) {
                                    // 24hour mode
                                    settingsActivityPresenter.set24HourTimeFormat(true);
                                } else {
                                    // am/pm mode
                                    settingsActivityPresenter.set24HourTimeFormat(false);
                                }

                                setIncrementEvent();


                            }
                        }));
                return false;
            }
        });

        // select font
        fontPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                FontAdapter fontAdapter = new FontAdapter(getActivity());
                final RecyclerView recyclerView = showOnFontSize(getString(R.string.font), fontAdapter);

                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position goes straight to the presenter, which holds the font
                        // list order.
                        settingsActivityPresenter.updateFont(position);
                        setIncrementEvent();
                    }
                }));

                return false;
            }
        });

        emailRequestPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // facebook email address request
                loginWithFacebook();
                return false;
            }
        });

        // select size
        sizePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                FontSizeAdapter fontSizeAdapter = new FontSizeAdapter(getActivity());
                final RecyclerView recyclerView = showOnFontSize(getString(R.string.font_size), fontSizeAdapter);
                recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped position goes to the presenter, as with the font list.
                        settingsActivityPresenter.updateFontSize(position);
                        setIncrementEvent();
                    }
                }));
                return false;
            }
        });

        loginErrorPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // login error
                Intent i = new Intent(getActivity(), ReAuthentucationActivity.class);
                startActivity(i);
                return false;
            }
        });


        // Verfiy your email address
        emailVerifyPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startEmailVerificationActivity();
                return false;
            }
        });

        expPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(getActivity(), ExportActivity.class);
                startActivity(i);
                return false;
            }
        });

        gdprDeletePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(getActivity(), DeleteDaybookActivity.class);
                // Started for a result; RESULT_OK from the delete screen logs the user out in
                // onActivityResult.
                startActivityForResult(i, RC_DELETE_DAYBOOK);
                return false;
            }
        });

        // Always returns false, so the framework never toggles the box. setNotification and
        // removeNotification set it directly. Example: with permission, ticking shows a toast and
        // checks it through setNotification(true). Without permission, a request is made and the
        // box stays unticked until userGrantedNotificationForDailyReminder.
        notificationCheckBoxPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean dailyReminderNotification = Boolean.valueOf(newValue.toString());
                if (presenter.getValue().isPermissionGranted()) {
                    if (dailyReminderNotification) {
                        Toast.makeText(getActivity(), R.string.reminder_settings_24_hrs_time_to_reflect, Toast.LENGTH_LONG).show();
                        setNotification(true);
                    } else {
                        removeNotification(true);
                    }
                } else {
                    // request for permission.
                    presenter.getValue().enableNotificationWithPermision(NotificationPermission.DailyReading);
                }
                return false;
            }
        });

        dailyReminderQuoteCheckboxPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean dailyReminderQuote = Boolean.valueOf(newValue.toString());

                // Logs "OnQuote" or "offQuote", stores the flag and returns true so the checkbox
                // keeps its new state.
                appAnalytics.trackDailyNotification(dailyReminderQuote ? "OnQuote" : "offQuote");

                sharedPreferences.setDailyReminderQuote(dailyReminderQuote); // store to preferenes
                return true;
            }
        });

        biometricCheckboxPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean isBiometric = Boolean.parseBoolean(newValue.toString());
                // Returns true so the box keeps the new value after the presenter stores it.
                presenter.getValue().setBiometric(isBiometric);
                return true;
            }
        });


        dailyWritingNotificationTime.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showTime(TAG_DALY_REMINDER);
                return false;
            }

        });

        // Both values need remoteConfig, so they are set only after it is created above.
        timeIntervalReminderQuote = remoteConfig.timeIntervalDailyReminder();
        securityCodeMinutes = getTimeoutMinutes();

        // export exportPreference
        gdprExportPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A known email is required. If neither remote passthrough nor an active
                // subscription applies, the request screen opens. Otherwise the user must
                // re-authenticate first, and RESULT_OK under RC_DOWNLOAD_PASSTHROUGH opens the
                // passthrough download. Example: a subscriber with an email goes the
                // re-authentication route.
                if (email) {
                    if (!remoteConfig.is_download_request_passthrough()
                            && !app.settings.SubscriptionHoldState.INSTANCE.isAvailable()) {
                        Intent i = new Intent(getActivity(), ExporRequestActivity.class);
                        startActivity(i);
                    } else {
                        // identity must be verified before the download
                        Intent i = new Intent(getActivity(), ReAuthentucationActivity.class);
                        i.putExtra(AUTHORIZE_KEY, true);
                        i.putExtra(AUTHORIZE_Message, " " + getString(R.string.reauthenticate_to_download_your_data));
                        startActivityForResult(i, RC_DOWNLOAD_PASSTHROUGH);
                    }
                } else {
                    // email is empty
                    Toast.makeText(getActivity(), R.string.update_email_address_download_data, Toast.LENGTH_SHORT).show();
                }

                return false;
            }
        });

    }

    /**
     * show premium page.
     */
    private void showPremiumPage() {
        // Opens the premium flow with "SettingPage" as its source.
        premium2.PremiumRouter premiumRouter = new premium2.PremiumRouter();
        premiumRouter.open(getActivity(), "SettingPage", false, null);
    }

    @Override
    public void userGrantedNotificationForDailyReminder() {
        // Permission arrived after the reminder tap, so the reminder is turned on and saved now.
        setNotification(true);
    }

    @Override
    public void userGrantedNotificationForDailyCheckIn() {
        // Ticks the box that the change listener left unticked while permission was missing, then
        // turns the reminder on.
        daybookCheckInCheckBoxPreference.setChecked(true);
        activityDailyCheckInNotification();
    }

    @Override
    public void userRejectedNotification() {
        // The message text comes from the injected presenter.
        Toast.makeText(getActivity(), presenter.getValue().getUserRejectedNotificationMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void removeBiometric() {
        securityCategory.removePreference(biometricCheckboxPreference);
    }

    @Override
    public void addBiometric() {
        // Shows the biometric option with the state stored by the injected presenter.
        boolean isBiometric = presenter.getValue().isBiometricEnabled();
        biometricCheckboxPreference.setChecked(isBiometric);
        securityCategory.addPreference(biometricCheckboxPreference);
    }

    /**
     * Shows the time item, stores the reminder as on and fills the summary from the presenter's
     * stored hour and minute.
     */
    private void activityDailyCheckInNotification() {
        Toast.makeText(getActivity(), R.string.reminder_settings_24_hrs_time_to_reflect, Toast.LENGTH_LONG).show();
        notificationCategory.addPreference(daybookCheckInWritingTime);
        presenter.getValue().setDaybookCheckInReminderOn(true);
        setDaybookCheckInSummary();
    }

    /**
     * Shows the timeout item with its current summary, then has the injected presenter check
     * biometric support for this activity.
     */
    void addSecurityCodeTimeout() {
        securityCategory.addPreference(securityCodeTimeout);
        setSecuirtyCodeSumary(isInstant());
        checkToaddBiometric();
    }

    void checkToaddBiometric() {
        // Skipped while detached, since the check needs the activity.
        if (getActivity() != null) {
            presenter.getValue().isValidBiometric(getActivity());
        }
    }

    /**
     * Turning security off hides both the timeout and the biometric options.
     */
    void removeSecurityCodeTimeout() {
        securityCategory.removePreference(securityCodeTimeout);
        removeBiometric();
    }

    /**
     * True shows the "immediately" text; false shows the minutes text built in onCreate.
     */
    void setSecuirtyCodeSumary(boolean value) {
        if (value) {
            securityCodeTimeout.setSummary(getString(R.string.immediately));
        } else {
            securityCodeTimeout.setSummary(securityCodeMinutes);
        }

    }

    /**
     * Converts the remote millisecond timeout to whole minutes, dropping any remainder. Example:
     * 300000 ms gives 5, so the text reads the "after" string, 5, then the "minutes" string; 90000
     * ms gives 1.
     */
    public String getTimeoutMinutes() {

        long milliseconds = remoteConfig.securityTimeInMillis(); //your time in milliseconds
        return getString(R.string.after_) + " " + TimeUnit.MILLISECONDS.toMinutes(milliseconds) + " " + getString(R.string.minutes);
    }

    /// Show security timout View for Security page
    public void showSecurtyTimeoutSelector() {
        // Two choices: position 0 means immediately, and any other position means after the
        // timeout. The choice is stored, shown in the summary and passed to the SecurityManager
        // singleton.
        ChoiceAdapter adapter = new ChoiceAdapter(getActivity(), securityCodeMinutes, isInstant());
        RecyclerView recyclerView = showOnFontSize(getString(R.string.security_code_timeout), adapter);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        boolean selectedInstant = false;
                        if (position == 0) {
                            selectedInstant = true;
                        }
                        sharedPreferences.setSecurityInstant(selectedInstant); // store to prefernces
                        // update summary
                        setSecuirtyCodeSumary(selectedInstant);
                        com.melvoto.diary.Model.Security.SecurityManager.getInstance().setInstant(selectedInstant);

                    }
                })
        );

    }


    @Override
    public void updateEmailFlag(boolean emailSet) {
        // Set by the presenter; it controls whether the download item may proceed.
        this.email = emailSet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the last picker dialog so it does not outlive the fragment.
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    void loginWithFacebook() {
        // A new CallbackManager is registered on the shared LoginManager for each attempt;
        // onActivityResult passes the login result to it through its last branch.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        settingsActivityPresenter.reauthenticate(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        // do nothing.
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Failure shows a toast, and cancel is ignored.
                        Toast.makeText(getActivity(), R.string.please_try_again_later, Toast.LENGTH_SHORT).show();
                    }
                });
        // Asks only for the email read permission.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    /**
     * Assigned in onCreate only when the check-in items are looked up.
     */
    private Preference daybookCheckInWritingTime;

    /**
     * Formats the presenter's stored check-in hour and minute with a separator, for example 8 and
     * 0 as "08 : 00".
     */
    private void setDaybookCheckInSummary() {
        daybookCheckInWritingTime.setSummary(getNotificationTime(presenter.getValue().hourDaybookCheckIn(), presenter.getValue().minuteDaybookCheckIn(), true));
    }

    /**
     * Assigned in onCreate; the check-in listeners and userGrantedNotificationForDailyCheckIn use
     * it.
     */
    private CheckBoxPreference daybookCheckInCheckBoxPreference;

    /**
     * Shared by every picker here (theme, time format, font, size, timeout). It builds a dialog
     * with a single-column list whose only button, labelled choose, closes it, then returns the
     * list so the caller can attach its tap listener. It replaces materialDialog with the new
     * dialog.
     */
    public RecyclerView showOnFontSize(String title, RecyclerView.Adapter adapter) {
        materialDialog = new MaterialDialog
                .Builder(getActivity())
                .title(title)
                .customView(R.layout.recycleradialog_font_size, true)
                .negativeText(R.string.choose)
                .build();
        final RecyclerView recyclerView = (RecyclerView) materialDialog.getCustomView().findViewById(R.id.md_contentRecyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        materialDialog.show();
        return recyclerView;
    }

    public void showTime(String tag) {
        // Opens at the hour and minute of the calendar field and follows the presenter's 24-hour
        // setting; the tag tells onTimeSet which setting to update.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), settingsActivityPresenter.is24HourTimeFormat());
        // Hour and second step by 1, and minutes step by the remote interval. Example: 30 allows
        // only :00 and :30.
        timePickerDialog.setTimeInterval(1, timeIntervalReminderQuote, 1);
        timePickerDialog.show(getActivity().getSupportFragmentManager(), tag);
    }

    /**
     * Pads hour and minute below 10 with a leading zero. Example: 9 and 30 give "09 : 30" with the
     * separator and "0930" without; 14 and 5 give "14 : 05" or "1405".
     */
    public String getNotificationTime(int hour, int minute, boolean withSeparator) {
        String hour1 = String.valueOf(hour);
        String minute1 = String.valueOf(minute);

        if (hour < 10) {
            hour1 = "0" + hour;
        }
        if (minute < 10) {
            minute1 = "0" + minute;
        }

        if (withSeparator) {
            return (hour1 + " : " + minute1);
        } else {
            return (hour1 + minute1);
        }
    }

    private boolean checkActivity() {
        if (getActivity() != null) {
            return true;
        }
        return false;
    }

    /**
     * Needs the host activity to implement SettingsHost.
     */
    private void showRedirectToPremium() {
        ((SettingsHost) getActivity()).showPremiumPage();
    }

    private void startEmailVerificationActivity() {
        Intent intent = new Intent(getActivity(), EmailVerificationActivity.class);
        // A result of RESULT_OK refreshes the current user in onActivityResult.
        startActivityForResult(intent, RC_EMAIL_VERIFICATION);
    }

    @Override
    public void refreshVerifiedIcon() {
        // Reruns the error category check after verification state changes.
        checkIsErrorFixCategoryShown();
    }

    @Override
    public void showEmailMustBeVerifiedForPasscode() {
        // Resets the security checkbox because a passcode needs a verified email; the dialog's
        // button opens email verification.
        checkBoxPreference.setChecked(false);
        new MaterialDialog
                .Builder(getActivity())
                .content(R.string.verify_email_address_unlock_feature)
                .positiveColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startEmailVerificationActivity();
                    }
                })
                .positiveText(R.string.verify)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch runs whatever the result code. A null data intent keeps the previous state.
        // When security comes back on, the presenter is told, the timeout item appears and its
        // selector opens at once.
        if (requestCode == PASSCODE_REQUEST_CODE) {
            if (data != null) {
                seacurity = data.getBooleanExtra(SECURITY_KEY, false);
            }
            checkBoxPreference.setChecked(seacurity);
            if (seacurity) {
                settingsActivityPresenter.securityOn();
                addSecurityCodeTimeout();
                showSecurtyTimeoutSelector();
            } else {
                removeSecurityCodeTimeout();// remove timeout ui
            }
        } else if (requestCode == RC_EMAIL_VERIFICATION) {
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                settingsActivityPresenter.refreshCurrentUser();
            }
        } else if (requestCode == RC_DELETE_DAYBOOK) {
            // A successful delete ends in logout.
            if (resultCode == -1) {
                settingsActivityPresenter.logout();
            }
        } else if (requestCode == RC_DOWNLOAD_PASSTHROUGH) {
            if (resultCode == -1) {
                // Re-auth success — open the passthrough download request
                openPassthroughDownloadRequest();
            }
        } else {

            // Unmatched request codes belong to the Facebook login, if one was started.
            if (mCallbackManager != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }

        }
        // Runs for every request code after the branches above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Opens export activity in passthrough download mode. */
    private void openPassthroughDownloadRequest() {
        // The extra switches ExportActivity to the passthrough download mode.
        Intent exportIntent = new Intent(getActivity(), ExportActivity.class);
        exportIntent.putExtra("is_download_request_passthrough", true);
        startActivity(exportIntent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unSubscribe in onStop.
        settingsActivityPresenter.subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hide error category while the token is valid
        if (!com.melvoto.diary.Model.TokenExpiryState.getInstance().isTokenExpired()) {
            preferenceScreen.removePreference(errorPreferenceCategory);
        }

        // Shows exactly one premium item: manage for an active subscription, subscribe otherwise.
        // This is rechecked on each resume, so a purchase made elsewhere shows on return.
        if (app.settings.SubscriptionHoldState.INSTANCE.isAvailable()) {
            premiumCategory.addPreference(managePremiumPreference);
            premiumCategory.removePreference(premiumPreference);
        } else {
            premiumCategory.addPreference(premiumPreference);
            premiumCategory.removePreference(managePremiumPreference);
        }

    }




    @Override
    public void onStop() {
        super.onStop();
        TwoStageRate.with(null);
        // Paired with subscribe in onStart.
        settingsActivityPresenter.unSubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        settingsActivityPresenter.onPause();
        // Closes any open picker so it does not stay up while the fragment is paused.
        dismissDialog();
    }

    private void dismissDialog() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * Callbacks the hosting activity must provide; showMigrationThemeSelector and
     * showRedirectToPremium cast getActivity() to this type.
     */
    public interface SettingsHost {
        void showPremiumPage();

        void showThemeSelector();
    }
}
