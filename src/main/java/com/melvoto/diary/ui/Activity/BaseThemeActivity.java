/*
 * Base activity that applies the user's chosen theme before the view hierarchy is built and keeps
 * each screen in step with later theme, clock-format, passcode-lock and subscription changes.
 * onCreate takes a snapshot of the theme and the 24-hour setting, and onResume compares them with
 * the current values, recreating the activity when either has changed. onResume also drives the
 * shared SecurityManager: it clears the background mark that onAppMayGoesToBackground sets, and
 * opens the passcode screen unless the manager reports the app as released. The theme bottom sheet
 * reports back through onItemClicked and showPremiumPage, and both premium entry points go through
 * PremiumRouter.
 */
package com.melvoto.diary.ui.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvoto.diary.Application;
import com.melvoto.diary.Lastest.UI.BottomSheet.ThemeSelectorBottomSheet;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Model.FirebaseDiaryRepository;
import com.melvoto.diary.Model.Security.SecurityChecker;
import com.melvoto.diary.Model.Security.SecurityManager;
import com.melvoto.diary.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import premium2.PremiumRouter;

import app.settings.SubscriptionHoldState;

import app.theme.ThemeMapper;

public abstract class BaseThemeActivity extends AppCompatActivity implements ThemeSelectorBottomSheet.OnThemeItemClickListener {

    String TAG = BaseThemeActivity.class.getSimpleName();
    public int theme = 0;
    public boolean parallax = false;
    public int index = 0;
    private Boolean premium = false;
    private static final String ACTION_PREMIUM_SUBSCRIPTION_OFFER = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_OFFER";
    private static final String ACTION_PREMIUM_SUBSCRIPTION_MESSAGE = "com.melvoto.diary.ADD_ENTRY.ACTION_PREMIUM_SUBSCRIPTION_MESSAGE";
    private static final String ACTION_PREMIUM_SUBSCRIPTION_ROUTE = "com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_ROUTE";
    private boolean is_24Hour_mode = false;
    private GetDatabaseSharedPreference getDatabaseSharedPreference;
    private ThemeSelectorBottomSheet themeSelectorDialog = null;

    /**
     * Reads the clock-format preference from the store created in onCreate, so it must not be
     * called before onCreate has assigned getDatabaseSharedPreference.
     */
    private boolean get24HourMode() {
        return this.getDatabaseSharedPreference.is24HourTimeFormat();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preference store and the selected theme are read before setTheme and super.onCreate,
        // because a theme has to be set before any views are instantiated to take effect.
        this.getDatabaseSharedPreference = new SharedPreferenceDatabase(this);
        this.theme = ((Application) getApplication()).getThemeSelected();
        this.is_24Hour_mode = get24HourMode();
        setTheme(this.theme);
        super.onCreate(savedInstanceState);

        Application.Theme themeSelected = ((Application) getApplication()).getThemes();
        ThemeMapper themeMapper = new ThemeMapper();
        // The theme is first looked up in the standard list; a negative result means it is not
        // there, so the parallax list is tried next. If both lookups fail, index stays negative
        // and parallax stays false.
        this.index = themeMapper.getIndexFromTheme(themeSelected);

        if (this.index < 0 ){
            this.index = themeMapper.getIndexFromParallexThemeFromIndex(themeSelected);
            if ( this.index >= 0){
                this.parallax = true;
            }
        }

    }

    @Override
    public void onItemClicked() {
        recreateActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses the theme sheet whenever the activity pauses, if one was opened through
        // showThemeSelector.
        if (this.themeSelectorDialog != null) {
            this.themeSelectorDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Compares the values captured in onCreate with the current ones; a theme or clock-format
        // change made elsewhere, for example in settings, triggers recreate, which runs onCreate
        // again with the new values.
        if (this.theme != ((Application) getApplication()).getThemeSelected() || this.is_24Hour_mode != get24HourMode()) {
            recreateActivity();

        }

        // If release() returns false, the passcode screen is started and the start flag is set;
        // otherwise any pending lock timer is cancelled.
        if (SecurityManager.getInstance().isSecurity()) {
            SecurityManager.getInstance().removeAppDirectToBackground(); // App is in the front
            if (!SecurityManager.getInstance().release()) {
                SecurityManager.getInstance().setStartTrue();
                SecurityChecker securityChecker = new SecurityChecker(this);
                securityChecker.startSecurityActivity();
            } else {
                SecurityManager.getInstance().cancelTimer();
            }
        }

        // The subscription is checked only until it first reports true, so premiumUser runs at
        // most once per activity instance; a recreated activity starts again with premium false.
        if (!this.premium) {
            this.premium = isPremium();
            if(this.premium){
                premiumUser();
            }
        }
    }

    private void recreateActivity() {
        recreate();
    }

    public void checkSecurity(){
        SecurityChecker securityChecker = new SecurityChecker(this);
        securityChecker.checkSecurity(new FirebaseDiaryRepository());
    }

    protected Boolean isPremium() {
        return SubscriptionHoldState.INSTANCE.isAvailable();
    }

    public abstract void premiumUser();

    /**
     * Marks the app as going to the background, but only when passcode security is on; the next
     * onResume clears this mark again.
     */
    public void onAppMayGoesToBackground() {
        if (SecurityManager.getInstance().isSecurity()) {
            SecurityManager.getInstance().setAppDirectToBackground(); // App is in a background
        }
    }

    public void showThemeSelector() {
        // The sheet is given the subscription state and the current index and parallax flag, and
        // this activity acts as its click listener.
        this.themeSelectorDialog = new ThemeSelectorBottomSheet(SubscriptionHoldState.INSTANCE.isAvailable(), this.parallax, this.index, this);
        themeSelectorDialog.show(getSupportFragmentManager(), "themeSelector");
    }

    @Override
    public void showPremiumPage() {

        // Asks for confirmation first; only the positive button goes on to redirectToPremiumPage.
        new MaterialDialog.Builder(this).
                title(R.string.subscribe_premium).
                content(R.string.unlock_premium_for_feature).positiveColor(getResources().getColor(R.color.colorPrimary)).negativeColor(getResources().getColor(R.color.accent)).onPositive(
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                redirectToPremiumPage();
                            }
                        }).
                positiveText(R.string.subscribe).negativeText(R.string.cancel).show();
    }

    public void redirectToPremiumPage(){
        // Opens the premium flow with the fixed message "UnlockTheme", startActivity false and no
        // action.
        new PremiumRouter().open(this, "UnlockTheme", false, null);
    }

    public void startPremiumActivity(String action, Boolean startActivity, String message) {
        // PremiumRouter.open takes the message before the action, which is the reverse of this
        // method's parameter order.
        new PremiumRouter().open(this, message, startActivity, action);
    }
}
