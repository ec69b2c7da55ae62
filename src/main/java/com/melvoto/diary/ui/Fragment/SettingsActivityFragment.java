/*
 * Builds and runs the settings screen. onCreate loads the preference XML, looks up each entry by
 * key, arranges the categories and attaches click and change listeners, while a SettingsPresenter
 * that receives this fragment as its SettingsView does the account, passcode, font and
 * notification work. Every list-style choice (font, size, time format, passcode timeout, theme)
 * goes through showOnFontSize, which opens one dialog and returns its RecyclerView so the caller
 * attaches its own item click handler. Screens started for a result report back through
 * onActivityResult, which dispatches on the request code constants. The presenter is subscribed in
 * onStart and unsubscribed in onStop, and the open dialog held in materialDialog is dismissed on
 * pause and on destroy.
 */
package com.melvoto.diary.ui.Fragment;

import android.app.Activity;
import android.content.Context;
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
import com.melvoto.diary.R;
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.InAppPurchaseActivity;
import com.melvoto.diary.domain.premium.PremiumState;
import com.melvoto.diary.domain.selector.adapter.SingleChoiceAdapter;
import com.melvoto.diary.helper.AppAnalytics;
import com.melvoto.diary.helper.AppPreferences;
import com.melvoto.diary.helper.NetworkMonitor;
import com.melvoto.diary.helper.UserSession;
import com.melvoto.diary.helper.remoteconfig.RemoteConfig;
import com.melvoto.diary.helper.passcode.PasscodeManager;
import com.melvoto.diary.presenter.SettingsPresenter;
import com.melvoto.diary.ui.Activity.DeleteDaybookActivity;
import com.melvoto.diary.ui.Activity.EmailVerificationActivity;
import com.melvoto.diary.ui.Activity.ExporRequestActivity;
import com.melvoto.diary.ui.Activity.ExportActivity;
import com.melvoto.diary.ui.Activity.LoginActivity;
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity;
import com.melvoto.diary.ui.Activity.SecurityCodeActivity;
import com.melvoto.diary.ui.Adapter.FontAdapter;
import com.melvoto.diary.ui.Adapter.FontSizeAdapter;
import com.melvoto.diary.ui.Adapter.TimeoutAdapter;
import com.melvoto.diary.ui.RecyclerItemClickListener;
import com.melvoto.diary.ui.SingleChoiceTheme;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import f.a.a.q.a;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Implements both the presenter's view contract and the time picker's listener, so showTime can
 * pass this fragment straight to TimePickerDialog.newInstance and receive the chosen time in
 * onTimeSet.
 */
public class SettingsActivityFragment extends PreferenceFragmentCompat implements SettingsPresenter.SettingsView,
        TimePickerDialog.OnTimeSetListener {
    /**
     * Guards setIncrementEvent so its inner call runs at most once per fragment instance, however
     * many settings the user changes.
     */
    boolean incrementEvent = false;
    /**
     * Last known passcode state. updateSettings and the passcode result set it, and
     * showSecurityActivity sends its negation so the passcode screen is asked for the opposite
     * state.
     */
    boolean seacurity = false;

    String reauthenticateMessage = "";
    String exportMessage = "";
    /**
     * Whether the account has a usable email. It starts true and is cleared by
     * askEmailInformationFacebook. While it is false, the data download entry only shows a toast.
     */
    boolean email = true;
    AppAnalytics appAnalytics;
    String TAG = SettingsActivityFragment.class.getSimpleName();
    SettingsPresenter settingsActivityPresenter;
    CallbackManager mCallbackManager;
    static final String KEY_ANNONYMOUS = "annonymous";
    static final int PASSCODE_REQUEST_CODE = 1001;
    private CheckBoxPreference checkBoxPreference;

    private CheckBoxPreference notificationCheckBoxPreference;
    private Preference dailyWritingNotificationTime;
    private Preference securityCodeTimeout;
    private PreferenceCategory notificationCategory;
    private PreferenceCategory securityCategory;

    private PreferenceScreen preferenceScreen;
    private Preference logoutPreference,
            loginPreference,
            loginErrorPreference,
            emailRequestPreference,
            emailVerifyPreference,
            expPreference, fontPreference,
            sizePreference,
            gdprDeletePreference,
            gdprExportPreference,
            themePreferenece,
            timeFormatPreference,
            managePremiumPreference,
            premiumPreference;


    private CheckBoxPreference dailyReminderQuoteCheckboxPreference;
    /**
     * Tapping the reminder time entry opens the time picker. The chosen time comes back through
     * onTimeSet, not through this listener.
     */
    private Preference.OnPreferenceClickListener notificationEvent = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            showTime();
            return false;
        }
    };
    /**
     * Handles the quote checkbox. The new value arrives as an Object, so it is turned into a
     * boolean through its string form ("true" gives true, anything else false), tracked, and saved
     * in AppPreferences.
     */
    private Preference.OnPreferenceChangeListener dailyQuoteMessage = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            boolean checked = Boolean.valueOf(newValue.toString());
            appAnalytics.trackDailyNotification(checked ? "OnQuote" : "offQuote");
            sharedPreferences.setDailyReminderQuote(checked);
            // Returning true lets the preference framework keep the new checkbox value as well.
            return true;
        }
    };
    private static final String SECURITY_KEY = "security";
    private PreferenceCategory themeCategory;
    private PreferenceCategory errorPreferenceCategory;
    private PreferenceCategory exportPreferenceCategory;
    private PreferenceCategory privacyCategory;
    private PreferenceCategory loginPreferencCategory;
    private PreferenceCategory premiumCategory;


    /**
     * Captured once when the fragment is constructed; showTime takes its opening hour, minute and
     * second from this instance.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Intentionally empty: the preference hierarchy is loaded in onCreate through
     * addPreferencesFromResource instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {

    }

    /**
     * Handles the daily writing reminder checkbox. Turning it on shows a toast and calls
     * setNotification(true); turning it off calls removeNotification(true). In both cases the true
     * flag makes the change persist and be tracked.
     */
    private Preference.OnPreferenceChangeListener dailyWrittingNotification = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            boolean value = Boolean.valueOf(newValue.toString());
            if (value) {
                Toast.makeText(getActivity(), R.string.reminder_settings_24_hrs_time_to_reflect, Toast.LENGTH_LONG).show();
                setNotification(true);
            } else {
                removeNotification(true);
            }

            // Returning false tells the preference framework not to store the new value itself;
            // the checkbox state is driven from setNotification and removeNotification instead.
            return false;
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findPreference call, since every lookup below searches the hierarchy
        // loaded from this resource and the results are dereferenced without null checks.
        addPreferencesFromResource(R.xml.preferences);

        // These three helpers are created before the listeners and before setNotification or
        // removeNotification run, because those read remote config flags and saved preferences.
        appAnalytics = new AppAnalytics(getActivity());
        remoteConfig = new RemoteConfig();
        sharedPreferences = new AppPreferences(getActivity());

        exportMessage = getString(R.string.export);
        reauthenticateMessage = getString(R.string.reauthenticate_to_backup_entries);
        checkBoxPreference = (CheckBoxPreference) findPreference(getString(R.string.keySecurityCode));

        notificationCheckBoxPreference = (CheckBoxPreference) findPreference((KEY_NOTIFICATION));
        dailyWritingNotificationTime = findPreference((KEY_NOTIFICATION_TIME));
        securityCodeTimeout = findPreference(KEY_SECURITY_TIMEOUT);
        fontPreference = findPreference(getString(R.string.keyFont));
        sizePreference = findPreference(getString(R.string.keySize));

        loginPreference = findPreference(getString(R.string.keyLogin));
        logoutPreference = findPreference(getString(R.string.keyLogout));
        loginErrorPreference = findPreference(getString(R.string.keyLoginError));
        gdprDeletePreference = findPreference(getString(R.string.keyGdprDelete));
        gdprExportPreference = findPreference(getString(R.string.keyGdprExport));
        emailRequestPreference = findPreference(getString(R.string.keyLoginRequestEmail));
        themePreferenece = findPreference(getString(R.string.keyTheme));
        timeFormatPreference = findPreference(getString(R.string.keyTimeFormat));
        dailyReminderQuoteCheckboxPreference = (CheckBoxPreference) findPreference((KEY_NOTIFICATION_QUOTE_CHECKBOX));

        loginErrorPreference.b(reauthenticateMessage);
        emailVerifyPreference = findPreference(getString(R.string.keyEmailVerifyError));
        emailVerifyPreference.b(getString(R.string.verify_your_email_address));

        expPreference = findPreference(getString(R.string.keyExport));


        errorPreferenceCategory = (PreferenceCategory) findPreference(getString(R.string.keyErrorCategory));
        loginPreferencCategory = (PreferenceCategory) findPreference(getString(R.string.keyLoginCategory));
        exportPreferenceCategory = (PreferenceCategory) findPreference(getString(R.string.keyExportCategory));

        premiumCategory = (PreferenceCategory) findPreference("pref_premium_subscription");

        privacyCategory = (PreferenceCategory) findPreference(getString(R.string.keyPrivacyCategory));
        themeCategory = (PreferenceCategory) findPreference(getString(R.string.keyThemeCategory));
        notificationCategory = (PreferenceCategory) findPreference(REMINDER_KEY);
        securityCategory = (PreferenceCategory) findPreference(KEY_SECURITY_SETTINGS);
        securityCategory.e(securityCodeTimeout);



        managePremiumPreference = findPreference("pref_premium_subscription_manage");
        premiumPreference = findPreference("pref_premium_subscription_subscribe");



        preferenceScreen = getPreferenceScreen();
        preferenceScreen.e(loginPreferencCategory);
        preferenceScreen.e(errorPreferenceCategory);
        preferenceScreen.e(exportPreferenceCategory);
        preferenceScreen.e(privacyCategory);

        logoutPreference.b(getString(R.string.logout));
        loginPreferencCategory.e(logoutPreference);
        // The presenter is given the host activity and this view. The two calls that follow ask it
        // to load the passcode state and the font and size summaries shown on this screen.
        settingsActivityPresenter = new SettingsPresenter(this, getActivity());
        settingsActivityPresenter.getPasscode();
        settingsActivityPresenter.getFontAndSizeSummary();

        // Restores the reminder entries from the saved flag. Passing false means nothing is
        // written back or tracked, because this is only redrawing the existing state.
        if (sharedPreferences.isDailyWritingEnabled()) {
            setNotification(false);
        } else {
            removeNotification(false);
        }
        securityCodeTimeout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showSecurtyTimeoutSelector();
                return false;
            }
        });
        // Opens the store's subscription management page in whatever app handles ACTION_VIEW for
        // that URI.
        managePremiumPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return true;
            }
        });
        premiumPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                appAnalytics.trackPremium("Settings_Premium");
                showPremiumPage();
                return false;
            }
        });
        logoutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Logout is only offered when the remote config flag allows it. Otherwise the tap
                // does nothing.
                if (remoteConfig.logoutFeature()) {
                    settingsActivityPresenter.checkIsFeatureLogout();
                }
                return false;
            }
        });

        themePreferenece.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                settingsActivityPresenter.checkIsFeatureTheme();
                return false;
            }
        });
        checkBoxPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                settingsActivityPresenter.checkIsFeatureSecurityCode();
                return false;
            }
        });
        timeFormatPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // The last argument is the preselected row: index 1 when the presenter reports
                // 24-hour format, index 0 otherwise. This matches the click handler below, where
                // only position 1 means 24-hour.
                final SingleChoiceAdapter singleChoiceSelectorRecyclerViewAdapter = new SingleChoiceAdapter(
                        getActivity(),
                        R.array.TimeFormats,
                        settingsActivityPresenter.is24HourTimeFormat() ? 1 : 0
                );
                RecyclerView view = showOnFontSize(getString(R.string.time_format), singleChoiceSelectorRecyclerViewAdapter);

                view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        singleChoiceSelectorRecyclerViewAdapter.setIndex(position);
                        // Any position other than 1 selects 12-hour format. For example, tapping
                        // row 0 calls set24HourTimeFormat(false).
                        if (position == 1) {
                            settingsActivityPresenter.set24HourTimeFormat(true);
                        } else {
                            settingsActivityPresenter.set24HourTimeFormat(false);
                        }
                        setIncrementEvent();
                    }
                }));
                return false;
            }
        });
        fontPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                final FontAdapter fontAdapter = new FontAdapter(getActivity());
                RecyclerView view = showOnFontSize(getString(R.string.font), fontAdapter);

                view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        settingsActivityPresenter.updateFont(position);
                        setIncrementEvent();
                    }
                }));


                return false;
            }
        });
        // Asks the social login SDK again for the email permission. Its result reaches the
        // CallbackManager created here through the fallback branch of onActivityResult.
        emailRequestPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                // A new CallbackManager is created on every tap and replaces the previous one.
                // Only the latest is forwarded activity results.
                mCallbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        settingsActivityPresenter.reauthenticate(loginResult);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(getActivity(), R.string.please_try_again_later, Toast.LENGTH_SHORT).show();
                    }
                });
                LoginManager.getInstance().b(getActivity(), Arrays.asList("email"));
                return false;
            }
        });
        sizePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                final FontSizeAdapter fontSizeAdapter = new FontSizeAdapter(getActivity());
                RecyclerView view = showOnFontSize(getString(R.string.font_size), fontSizeAdapter);

                view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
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
                Intent intent = new Intent(getActivity(), ReAuthentucationActivity.class);
                startActivity(intent);
                return false;
            }
        });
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
                Intent intent = new Intent(getActivity(), ExportActivity.class);
                startActivity(intent);
                return false;
            }
        });

        gdprDeletePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(getActivity(), DeleteDaybookActivity.class);
                // The request code lets onActivityResult log the user out once deletion reports
                // RESULT_OK.
                startActivityForResult(intent, RC_DELETE_DAYBOOK);
                return false;
            }
        });

        notificationCheckBoxPreference.setOnPreferenceChangeListener(dailyWrittingNotification);
        dailyReminderQuoteCheckboxPreference.setOnPreferenceChangeListener(dailyQuoteMessage);

        dailyWritingNotificationTime.setOnPreferenceClickListener(notificationEvent);
        // Overwrites the default of 30 with the remote config value. showTime uses it as the time
        // picker's minute step.
        timeIntervalReminderQuote = remoteConfig.timeIntervalDailyReminder();



        // Built once from the remote config timeout and reused by setSecuirtyCodeSumary and the
        // timeout selector.
        securityCodeMinutes = getTimeoutMinutes();



        gdprExportPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Three outcomes: with no usable email the user only sees a toast. With the
                // passthrough flag or a premium account, the user reauthenticates first and is
                // then sent to the export screen. Otherwise the download request screen opens
                // directly.
                if (email) {

                    if (remoteConfig.is_download_request_passthrough() || PremiumState.INSTANCE.isPremium()) {
                        Intent intent = new Intent(getActivity(), ReAuthentucationActivity.class);
                        intent.putExtra(AUTHORIZE_KEY, true);
                        intent.putExtra(AUTHORIZE_Message, getString(R.string.reauthenticate_to_download_your_data));
                        // On RESULT_OK, onActivityResult calls openPassthroughDownloadRequest,
                        // which opens ExportActivity with the passthrough extra set.
                        startActivityForResult(intent, RC_DOWNLOAD_PASSTHROUGH);
                    } else {
                        Intent intent = new Intent(getActivity(), ExporRequestActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.update_email_address_download_data, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });


    }

    /**
     * Picks the timeout summary text: the "immediately" string when the timeout is instant,
     * otherwise the "after N minutes" text from getTimeoutMinutes.
     */
    void setSecuirtyCodeSumary(boolean isInstant) {
        if (isInstant) {
            securityCodeTimeout.a(getString(R.string.immediately));
        } else {
            securityCodeTimeout.a(securityCodeMinutes);
        }
    }

    /**
     * The presenter's signal that the account has no usable email. Clearing the flag blocks the
     * data download, and the email request entry is relabelled to ask for an address.
     */
    @Override
    public void askEmailInformationFacebook() {
        email = false;
        loginPreferencCategory.c(emailRequestPreference);
        emailRequestPreference.b(getString(R.string.update_email_address));

    }

    private String AUTHORIZE_KEY = "AUTHORIZE";
    private String AUTHORIZE_Message = "AUTHORIZE_MESSAGE";

    @Override
    public void refreshVerifiedIcon() {
        checkIsErrorFixCategoryShown();
    }

    /**
     * After a successful email update, the flag is set again so data download works, and the login
     * entry shows the new address.
     */
    @Override
    public void emailUpdateSucess(String newEmail) {
        email = true;
        loginPreferencCategory.e(emailRequestPreference);
        loginPreference.b(newEmail);
    }

    /**
     * Also refreshes the timeout summary from the saved instant setting, so the entry never shows
     * stale text when passcode protection is turned on.
     */
    void addSecurityCodeTimeout() {
        securityCategory.c(securityCodeTimeout);
        setSecuirtyCodeSumary(isInstant());
    }

    void removeSecurityCodeTimeout() {
        securityCategory.e(securityCodeTimeout);
    }

    public boolean isInstant() {
        return sharedPreferences.isSecurityInstant();
    }


    /**
     * Dispatches on the request code. Any code not listed here goes to the login SDK's
     * CallbackManager, so the four request code constants must stay distinct from each other and
     * from the codes that SDK uses.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PASSCODE_REQUEST_CODE) {
            if (data != null) {
                // If the passcode screen returns no data, seacurity keeps its previous value
                // rather than falling back to false.
                seacurity = data.getBooleanExtra(SECURITY_KEY, false);
            }
            checkBoxPreference.e(seacurity);
            // Turning the passcode on also opens the timeout selector right away, so the user
            // picks a timeout as part of the same flow.
            if (seacurity) {
                settingsActivityPresenter.securityOn();
                addSecurityCodeTimeout();
                showSecurtyTimeoutSelector();
            } else {
                removeSecurityCodeTimeout();
            }
        } else if (requestCode == RC_EMAIL_VERIFICATION) {
            if (resultCode == Activity.RESULT_OK) {
                settingsActivityPresenter.refreshCurrentUser();
            }
        } else if (requestCode == RC_DELETE_DAYBOOK) {
            if (resultCode == Activity.RESULT_OK) {
                settingsActivityPresenter.logout();
            }
        } else if (requestCode == RC_DOWNLOAD_PASSTHROUGH) {
            if (resultCode == Activity.RESULT_OK) {
                openPassthroughDownloadRequest();
            }
        } else {
            // mCallbackManager exists only after the email request entry was tapped; before that,
            // unmatched results are ignored here.
            if (mCallbackManager != null) mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Called after the custom handling for every request code, including the ones handled
        // above.
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Request codes for the screens started for a result; each one selects a branch in
     * onActivityResult.
     */
    private static final int RC_EMAIL_VERIFICATION = 5001;
    private static final int RC_DELETE_DAYBOOK = 10001;
    private static final int RC_DOWNLOAD_PASSTHROUGH = 20002;

    /**
     * Despite the parameter name, this only sets the email flag checked by the data download
     * entry.
     */
    @Override
    public void updateEmailFlag(boolean seacurity) {
        email = seacurity;
    }

    /**
     * Asks for logout confirmation only when NetworkMonitor reports the device online; offline,
     * the user just gets a toast. The confirming callback calls the presenter's logout.
     */
    @Override
    public void showLogout() {
        if (new NetworkMonitor(getActivity()).isOnline()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.g(R.string.logout);
            builder.a(R.string.request_confirm_to_logout);
            builder.d(getResources().getColor(R.color.accent));
            builder.b(getResources().getColor(R.color.colorPrimary));
            builder.b(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction action) {
                    settingsActivityPresenter.logout();

                }
            });
            builder.f(R.string.logout);
            builder.c(R.string.cancel);
            builder.c();
        } else {
            Toast.makeText(getActivity(), R.string.noInternetConnection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Runs when the session token is expired or the email is unverified. Each error entry is then
     * chosen by its own condition, so both can apply at once. For example, an expired token with a
     * verified email passes loginErrorPreference to c and emailVerifyPreference to e. With neither
     * condition, only the screen-level call in the else branch runs.
     */
    public void checkIsErrorFixCategoryShown() {
        if (UserSession.getInstance().isTokenExpired() || !settingsActivityPresenter.isUserEmailVerified()) {
            preferenceScreen.c(errorPreferenceCategory);
            if (UserSession.getInstance().isTokenExpired()) {
                errorPreferenceCategory.c(loginErrorPreference);
            } else {
                errorPreferenceCategory.e(loginErrorPreference);
            }
            if (!settingsActivityPresenter.isUserEmailVerified()) {
                errorPreferenceCategory.c(emailVerifyPreference);
                preferenceScreen.e(privacyCategory);
            } else {
                errorPreferenceCategory.e(emailVerifyPreference);
            }
        }
        else {
            preferenceScreen.e(errorPreferenceCategory);
        }
    }

    /**
     * Only runs while attached. The host activity must implement PremiumThemeHost, otherwise the
     * cast throws ClassCastException.
     */
    @Override
    public void showMigrationThemeSelector() {
        if (checkActivity()) {
            ((PremiumThemeHost) getActivity()).showThemeSelector();
        }
    }

    /**
     * Shown when the passcode cannot be enabled before email verification. The dialog callback
     * starts EmailVerificationActivity for a result, and a RESULT_OK there makes onActivityResult
     * refresh the current user.
     */
    @Override
    public void showEmailMustBeVerifiedForPasscode() {
        checkBoxPreference.e(false);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.a(R.string.verify_email_address_unlock_feature);
        builder.d(a.b(getActivity(), R.color.colorPrimaryDark));
        builder.b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                startEmailVerificationActivity();
            }
        });
        builder.f(R.string.verify);
        builder.c(R.string.cancel);
        builder.c();
    }
    /**
     * Shown when the passcode needs a signed-in account. The callback opens LoginActivity with the
     * KEY_ANNONYMOUS extra set to true, and no result is awaited.
     */
    @Override
    public void loginToUnlock() {
        checkBoxPreference.e(false);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.a(R.string.Logintounlock);
        builder.d(a.b(getActivity(), R.color.colorPrimaryDark));
        builder.b(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                Intent intent = new Intent(dialog.getContext(), LoginActivity.class);
                intent.putExtra(KEY_ANNONYMOUS, true);
                startActivity(intent);

            }
        });
        builder.f(R.string.login);
        builder.c(R.string.cancel);


        builder.c();
    }

    /**
     * The extra carries the opposite of the current passcode state, e.g. false when the passcode
     * is on. The chosen state comes back under PASSCODE_REQUEST_CODE.
     */
    @Override
    public void showSecurityActivity() {
        setIncrementEvent();
        Intent intent = new Intent(getActivity(), SecurityCodeActivity.class);
        intent.putExtra(SECURITY_KEY, !seacurity);
        startActivityForResult(intent, PASSCODE_REQUEST_CODE);
    }

    /**
     * Runs on every return to this screen, so a token refresh or a premium purchase made in
     * another activity is reflected here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!UserSession.getInstance().isTokenExpired()) {
            preferenceScreen.e(errorPreferenceCategory);
        }

        // Premium users get the manage entry passed to c, and non-premium users get the subscribe
        // entry. The other entry of the pair goes to e.
        if (PremiumState.INSTANCE.isPremium()) {
            premiumCategory.c(managePremiumPreference);
            premiumCategory.e(premiumPreference);
        }
        else {
            premiumCategory.c(premiumPreference);
            premiumCategory.e(managePremiumPreference);
        }
    }

    /**
     * Reached only after reauthentication returned RESULT_OK under RC_DOWNLOAD_PASSTHROUGH.
     */
    private void openPassthroughDownloadRequest() {
        Intent intent = new Intent(getActivity(), ExportActivity.class);
        intent.putExtra("is_download_request_passthrough", true);
        startActivity(intent);
    }

    private void startEmailVerificationActivity() {
        startActivityForResult(new Intent(getActivity(), EmailVerificationActivity.class), RC_EMAIL_VERIFICATION);
    }

    /**
     * Stops the presenter and dismisses any open choice dialog so it does not outlive the visible
     * fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        settingsActivityPresenter.onPause();
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * Pairs with subscribe in onStart, so the presenter is subscribed only while the fragment is
     * started.
     */
    @Override
    public void onStop() {
        super.onStop();
        f.k.a.a.i_2.a((Context) null);
        settingsActivityPresenter.unSubscribe();
    }

    /**
     * A null email leaves the login entry's text unchanged. The icon, the export text, the
     * category calls and the error check are applied in every case.
     */
    @Override
    public void displayLoginInformation(String email, int icon) {
        if(email == null){
        } else{
            loginPreference.b(email);
        }
            loginPreference.c(icon);
            expPreference.b(exportMessage);
            preferenceScreen.c(loginPreferencCategory);
            preferenceScreen.c(privacyCategory);
            loginPreferencCategory.e(emailRequestPreference);
            checkIsErrorFixCategoryShown();

        // The same remote flag that gates the logout tap decides whether the presenter is asked to
        // check logout availability.
        if (remoteConfig.logoutFeature()) {
                    settingsActivityPresenter.checkIsLogoutFunction();

        }
    }

    @Override
    public void displayLogoutButton() {
        loginPreferencCategory.c(logoutPreference);
    }

    @Override
    public void onStart() {
        super.onStart();
        settingsActivityPresenter.subscribe();
    }

    /**
     * Presenter callback that can arrive after the fragment has left its activity. Both guards
     * skip the update then, because the preference calls and the timeout summary need an attached
     * fragment.
     */
    @Override
    public void updateSettings(boolean security, String emailVerified) {
        if (getActivity() == null) {
            return;
        } else {
            if(!isAdded()){
            }
            else {
                seacurity = security;
                checkBoxPreference.e(seacurity);
                if (security) {
                    addSecurityCodeTimeout();
                } else {
                    removeSecurityCodeTimeout();
                }
            }
        }

    }

    // TIME related
    int timeIntervalReminderQuote = 30;
    /**
     * Summary text for a non-instant passcode timeout, filled in onCreate from getTimeoutMinutes.
     */
    String securityCodeMinutes = "";
    /**
     * These keys must match the keys in the preferences XML, because findPreference looks entries
     * up by key and the results are used without null checks.
     */
    private static final String KEY_NOTIFICATION = "pref_key_daily_reminder_checkbox";
    private static final String KEY_NOTIFICATION_TIME = "pref_key_daily_reminder_time";
    private static final String KEY_NOTIFICATION_QUOTE_CHECKBOX = "pref_key_daily_reminder_quote_checkbox";
    private static final String REMINDER_KEY = "pref_key_daily_reminder";
    private static final String KEY_SECURITY_SETTINGS = "pref_key_security_settings";
    private static final String KEY_SECURITY_TIMEOUT = "pref_key_security_timeout";
    AppPreferences sharedPreferences;
    RemoteConfig remoteConfig;

    /**
     * Pads hour and minute to two digits. For example, (7, 5, true) gives "07 : 05" for display,
     * and (14, 30, false) gives "1430" for the presenter. Values of 100 or more are not truncated.
     */
    public String getNotificationTime(int hour, int minutes, boolean addColon) {

        String stringHour = String.valueOf(hour);
        String stringMinute = String.valueOf(minutes);

        if (hour < 10) {
            stringHour = "0" + hour;
        }
        if (minutes < 10) {
            stringMinute = "0" + minutes;
        }
        if (addColon) {
            return stringHour + " : " + stringMinute;
        } else {
            return stringHour + stringMinute;
        }

    }

    /**
     * Opens the picker at the time held by the calendar field, not the saved reminder time. Hours
     * are shown in 24-hour mode when the presenter says so.
     */
    public void showTime() {
            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(SettingsActivityFragment.this,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND),
                    settingsActivityPresenter.is24HourTimeFormat());
            // The minute step comes from remote config. For example, a step of 30 limits the
            // minutes to 00 and 30; hours and seconds step by 1.
            timePickerDialog.setTimeInterval(1, timeIntervalReminderQuote, 1);
        timePickerDialog.show(getActivity().getSupportFragmentManager(), "Timepickerdialog");
    }



    @Override
    public void setFontSummary(String font) {

        fontPreference.a(font);
    }

    @Override
    public void setSizeSummary(String size) {

        sizePreference.a(size);
    }

    /**
     * Seconds from the picker are ignored. Hour and minute are saved first, then the summary
     * refresh with true passes the new "HHmm" time to the presenter.
     */
    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        appAnalytics.trackDailyNotification("TimeChange");
        sharedPreferences.setDailyWritingTimeHour(hourOfDay);
        sharedPreferences.setDailyWritingTimeMinute(minute);
        setSummaryDailyNotificationTime(true);


    }

    /**
     * The flag is set before the call, so a throwing call is not retried; any exception is
     * swallowed.
     */
    public void setIncrementEvent() {
        try {
            if (!incrementEvent) {
                incrementEvent = true;
                f.k.a.a.i_2.a(getActivity()).a();

            }
        } catch (Exception e) {

        }
    }

    /**
     * Reads the saved hour and minute. The summary always gets the spaced display form; only when
     * event is true does the presenter also receive the compact form, e.g. "0930".
     */
    public void setSummaryDailyNotificationTime(boolean event) {
        int hour = sharedPreferences.getDailyReminderHour();
        int minute = sharedPreferences.getDailyReminderMinute();
        dailyWritingNotificationTime.a("" + getNotificationTime(hour, minute, true));
        if (event) {
            settingsActivityPresenter.setNotificationTime(getNotificationTime(hour, minute, false));
        }

    }

    /**
     * Here event distinguishes a user action from a redraw. Only a user action saves the reminder
     * as on and tracks it, and the same flag decides whether the presenter is told the time.
     */
    public void setNotification(boolean event) {
        if (event) {
            sharedPreferences.setDailyReminder(true);
            appAnalytics.trackDailyNotification("On");
        }
        notificationCategory.c(dailyWritingNotificationTime);
        notificationCheckBoxPreference.e(true);
        setSummaryDailyNotificationTime(event);
        // The quote option depends on the remote config flag. When it is on, the checkbox state
        // follows the saved quote preference.
        if (remoteConfig.dailyReminderQuote()) {
            notificationCategory.c(dailyReminderQuoteCheckboxPreference);
            if (sharedPreferences.isDailyReminderQuote()) {
                dailyReminderQuoteCheckboxPreference.e(true);
            } else {
                dailyReminderQuoteCheckboxPreference.e(false);
            }
        } else {
            notificationCategory.e(dailyReminderQuoteCheckboxPreference);


        }
    }

    /**
     * Only a user action (evnet true) clears the saved flag, tells the presenter to remove the
     * notification and tracks the change. The calls on the two entries run in both cases.
     */
    public void removeNotification(boolean evnet) {
        notificationCategory.e(dailyWritingNotificationTime);
        notificationCheckBoxPreference.e(false);
        if (evnet) {
            sharedPreferences.setDailyReminder(false);
            settingsActivityPresenter.removeNotification();
            appAnalytics.trackDailyNotification("Off");
        }
        notificationCategory.e(dailyReminderQuoteCheckboxPreference);
    }

    /**
     * Converts the remote config timeout to whole minutes, truncating. For example, 300000 ms
     * gives 5 and 90000 ms gives 1, placed between the "after" and "minutes" strings.
     */
    public String getTimeoutMinutes() {
        return getString(R.string.after_) + TimeUnit.MILLISECONDS.toMinutes(remoteConfig.securityTimeInMillis()) + " " + getString(R.string.minutes);
    }

    /**
     * Built with the current minutes text and instant flag so the adapter can show the existing
     * choice.
     */
    public void showSecurtyTimeoutSelector() {
        final TimeoutAdapter timeoutAdapter = new TimeoutAdapter(getActivity(), securityCodeMinutes, isInstant());
        RecyclerView securtyitmeoutView = showOnFontSize(getString(R.string.security_code_timeout), timeoutAdapter);

        securtyitmeoutView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                boolean isInstant = false;
                // Only the first row means instant. Every other row means the remote-configured
                // delay, which is saved, written to the summary and pushed to the PasscodeManager
                // singleton.
                if (position == 0) {
                    isInstant = true;
                }

                sharedPreferences.setSecurityInstant(isInstant);
                setSecuirtyCodeSumary(isInstant);
                PasscodeManager.getInstance().setInstant(isInstant);
            }
        }));

    }

    private boolean checkActivity() {
        return (getActivity() != null);
    }

    /**
     * Shared builder for every list dialog on this screen. It inflates a layout containing
     * md_contentRecyclerView, uses a one-column grid, and returns the list so the caller can
     * attach its click handler.
     */
    public RecyclerView showOnFontSize(String title, RecyclerView.Adapter adapter) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.d(title);
        builder.b(R.layout.recycleradialog_font_size, true);
        builder.c(R.string.choose);

        // Only the most recently built dialog is kept. An earlier one still open is no longer
        // reachable from dismissDialog or onDestroy.
        materialDialog = builder.a();

        RecyclerView recyclerView = (RecyclerView) materialDialog.e().findViewById(R.id.md_contentRecyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));


        materialDialog.show();
        return recyclerView;

    }

    private void dismissDialog() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }

    /**
     * The choice dialog currently tracked for dismissal on pause, on destroy and after a theme
     * pick.
     */
    MaterialDialog materialDialog;


    /**
     * Casts the host activity to PremiumThemeHost; a host that does not implement it makes this
     * throw ClassCastException.
     */
    private void showRedirectToPremium() {
        ((PremiumThemeHost) getActivity()).showPremiumPage();
    }
    private void showPremiumPage() {
        startActivity(new Intent(getActivity(), InAppPurchaseActivity.class));
    }

    /**
     * The adapter is told whether the user is premium, and its selection starts from the theme
     * index stored in the Application.
     */
    @Override
    public void showThemeSelector() {
        boolean isPremium = PremiumState.INSTANCE.isPremium();
        final SingleChoiceTheme singleChoiceSelectorRecyclerViewAdapter = new SingleChoiceTheme(
                getActivity(),
                isPremium
        );
        singleChoiceSelectorRecyclerViewAdapter.setSelected(((Application) getActivity().getApplication()).getThemeIndex());
        RecyclerView view = showOnFontSize(getString(R.string.theme), singleChoiceSelectorRecyclerViewAdapter);

        view.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside 0 to 10 are ignored, matching the eleven cases of the switch
                // below.
                if (!(position < 0) && position < 11) {
                    // Non-premium users may only pick rows 0 to 3. For example, tapping row 5
                    // redirects to the premium page and leaves the theme unchanged.
                    if (!isPremium && position > 3) {
                        showRedirectToPremium();
                        return;
                    }
                    singleChoiceSelectorRecyclerViewAdapter.setSelected(position);


                    Application.ThemeColor themeColor = Application.ThemeColor.Default;
                    switch (position) {

                        case 0:
                            themeColor = Application.ThemeColor.Default;
                            break;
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
                    }
                    // After the chosen colour is tracked and stored in the Application, the
                    // activity is recreated so the new theme is applied, and the dialog is then
                    // dismissed.
                    appAnalytics.trackColor(themeColor.name());
                    ((Application) getActivity().getApplication()).setThemeSelected(themeColor);
                    setIncrementEvent();
                    getActivity().recreate();
                    dismissDialog();
                }
            }
        }));

    }

    /**
     * The host activity of this fragment must implement this interface; both theme flows reach it
     * by casting getActivity().
     */
    public interface PremiumThemeHost {
        void showThemeSelector();

        void showPremiumPage();
    }
}
