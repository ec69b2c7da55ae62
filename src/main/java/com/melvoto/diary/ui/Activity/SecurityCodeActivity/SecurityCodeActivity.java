/*
 * Full-screen numeric lock screen with three modes, chosen from intent extras. In lock mode the
 * user unlocks the app, either by passcode or by fingerprint, and recovery or logout is offered.
 * In set mode the user creates a new passcode by entering it twice. With neither extra set, the
 * user confirms the old passcode so that it can be cleared. The BlurLockView callbacks (correct,
 * incorrect, left button) and the presenter callbacks (updateSettings, unlock, email and recovery
 * results) feed into setPasscode, clearPasscode or sucessfull. Each of these paths sets a result
 * and finishes. Only the lock-mode success path goes through SecurityManager.
 */
package com.melvoto.diary.ui.Activity.SecurityCodeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nightonke.blurlockview.Directions.ShowType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1;
import com.melvoto.diary.Model.AppPreferences;
import com.melvoto.diary.Model.Security.PasscodeClearer;
import com.melvoto.diary.Model.Security.SecurityManager;
import com.melvoto.diary.Presenter.PasscodeRecoveryPresenter;
import com.melvoto.diary.R;
import com.nightonke.blurlockview.BlurLockView;

import org.koin.java.KoinJavaComponent;

import com.nightonke.blurlockview.Eases.EaseType;

import kotlin.Lazy;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.nightonke.blurlockview.Password;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class SecurityCodeActivity extends AppCompatActivity implements BlurLockView.OnPasswordInputListener, BlurLockView.OnLeftButtonClickListener, PasscodeRecoveryPresenter.PasscodeRecoveryView, SecurityCodePresenter.View2 {

    BlurLockView blurLockView;
    @BindView(R.id.imageView)
    ImageView imageView;
    Intent intent;
    boolean setPasscode = false;
    boolean passcode = false;
    /**
     * Expected password handed to the lock view in onCreate; updateSettings replaces it when
     * called with a true flag.
     */
    String securityCode = "0000";
    /**
     * Holds the first entry while a new passcode is being created, so the second entry can be
     * compared with it.
     */
    String passCodeCreated = "";
    /**
     * Counts entries in the current creation attempt; setPasscode resets it to 0 after a mismatch.
     */
    int counter = 0;
    boolean lock = false;
    Subscription disposable = Subscriptions.empty();
    PasscodeRecoveryPresenter securityActivityPresenter;

    private Lazy<SecurityCodePresenter> presenter = KoinJavaComponent.inject(SecurityCodePresenter.class);

    private static final String LOCK_KEY = "lock";
    private static final String SECURITY_KEY = "security";
    String TAG = SecurityCodeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_security_code);
        ButterKnife.bind(this);

        this.blurLockView = (BlurLockView) findViewById(R.id.blurlockview);

        // Both extras default to false, which selects the mode that clears an existing passcode.
        this.lock = getIntent().getBooleanExtra(LOCK_KEY, false);
        this.setPasscode = getIntent().getBooleanExtra(SECURITY_KEY, false);

        this.securityActivityPresenter = new PasscodeRecoveryPresenter(this);
        this.intent = new Intent();

        if (!this.lock) {
            if (this.setPasscode) {
                this.blurLockView.setTitle(getString(R.string.setPasscode));
            } else {
                this.blurLockView.setTitle(getString(R.string.enterOldPasscode));
            }
            this.blurLockView.setLeftButton(getString(R.string.cancel));
        } else {
            // In lock mode the left button label is decided later: userHasEmailAddress or
            // userHasNoEmailAddress sets it, depending on the email lookup started here.
            this.blurLockView.setTitle(getString(R.string.enterPassCode));

            // Flag that the passcode is enabled for account
            this.securityActivityPresenter.updateFlagToIndicatePascodeEnabled(this, true);

            // See if the user has an email address
            this.securityActivityPresenter.getUserEmailAddress();
        }

        this.blurLockView.setBlurredView(this.imageView);
        this.blurLockView.setBlurRadius(5);
        this.blurLockView.setOverlayColor(Color.parseColor("#00002149"));
        this.blurLockView.setCorrectPassword(this.securityCode);
        this.blurLockView.setRightButton(getString(R.string.backspace));

        this.blurLockView.setType(Password.NUMBER, false);

        this.blurLockView.show(1000,ShowType.FADE_IN,EaseType.EaseOutExpo);


        this.blurLockView.setOnLeftButtonClickListener(this);
        this.blurLockView.setOnPasswordInputListener(this);

        this.securityActivityPresenter.getPasscode(this);

        this.presenter.getValue().setOnListener(this);

        fingerPrintAuthentication();

        this.blurLockView.fingerprintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateBiometric();
            }
        });
    }

    public void fingerPrintAuthentication() {

        // The fingerprint option is considered only when unlocking or clearing; it is never shown
        // while a new passcode is being created.
        if ((this.lock) || (!this.setPasscode)) {
            if (this.presenter.getValue().isValidBiometric(this)) {
                this.blurLockView.showFingerprint();
            } else {
                this.blurLockView.hideFingerprint();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored in lock mode, so the lock screen cannot be left without unlocking.
        if (!lock) {
            finish();
        }
    }

    @Override
    public void input(String password) {

    }

    /**
     * In set mode this also leads into setPasscode, because an entry that happens to match the
     * expected password is still just a new code.
     */
    @Override
    public void correct(String password) {
        if (!this.lock) {
            if (this.setPasscode) {
                setPasscode(password);
            } else {
                clearPasscode();
            }
        } else {

            sucessfull();
        }
    }

    /**
     * In set mode every entry goes to setPasscode, whether or not it matched; in the other modes a
     * wrong entry only shows a toast.
     */
    @Override
    public void incorrect(String password) {
        if (this.setPasscode) {
            setPasscode(password);
        } else {
            Toast.makeText(this, R.string.wrongPassword, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Outside lock mode the left button cancels and returns the current passcode flag; in lock
     * mode it starts recovery.
     */
    @Override
    public void onClick() {
        if (!this.lock) {
            this.intent.putExtra("security", this.passcode);
            setResult(RESULT_OK, this.intent);
            finish();
        } else if (this.lock) {
            this.securityActivityPresenter.getRecovery(this);

        }
    }

    @Override
    public void userHasEmailAddress() {
        this.blurLockView.setLeftButton(getString(R.string.forgotPasscode));
    }

    @Override
    public void userHasNoEmailAddress() {
        this.blurLockView.setLeftButton(getString(R.string.logout));
    }

    @Override
    public void logoutRecovery() {
        new MaterialDialog.Builder(this).

                content(R.string.logoutMessage).positiveColor(Color.RED).
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        securityActivityPresenter.userLogout(getApplicationContext());
                    }
                }).
                positiveText(R.string.logout).negativeText(R.string.cancel).show();
    }

    @Override
    public void emailRecovery() {
        new MaterialDialog.Builder(this).

                content(R.string.recoveryRequestMessage).positiveColor(Color.RED).
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        securityActivityPresenter.requestEmailRecovery(getApplicationContext());
                    }
                }).
                positiveText(R.string.Okay).negativeText(R.string.cancel).show();
    }

    @Override
    public void checkEmail(String email) {
        Toast.makeText(this, getString(R.string.checkLoginEmail) + " " + email, Toast.LENGTH_LONG).show();
    }

    @Override
    public void tryAgainLater() {
        Toast.makeText(this, R.string.tryAgainLater, Toast.LENGTH_LONG).show();
    }

    @Override
    public void noNetworkConnected() {
        Toast.makeText(this, getResources().getString(R.string.connectNetwork), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLogin() {

        // The new-task and clear-task flags clear the back stack, so the lock screen cannot be
        // reached again with back.
        Intent intent = new Intent(this, MainActivityMigration1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /**
     * A false flag in lock mode finishes the screen, because there is no stored passcode to check
     * against.
     */
    @Override
    public void updateSettings(boolean flag, String password) {
        this.passcode = flag;
        if (this.passcode) {
            this.blurLockView.setCorrectPassword(password);
        } else {
            if (this.lock) {
                finish();
            }
        }
    }

    /**
     * Fingerprint success follows the same mode split as a correct passcode: it unlocks in lock
     * mode and clears the passcode otherwise.
     */
    @Override
    public void unlock() {
        this.blurLockView.fingerprintSucceeded();
        if (this.lock) {
            sucessfull();
        } else {
            clearPasscode();
        }
    }


    private void clearPasscode() {
        PasscodeClearer passcodeClearer = new PasscodeClearer(this);
        passcodeClearer.clear();
        // The stored setting is turned off too, through the presenter that saved it.
        this.securityActivityPresenter.savePasscode(getApplicationContext(), false, null);

        this.intent.putExtra("security", false);
        setResult(RESULT_OK, this.intent);
        finish();
    }

    /**
     * Tells SecurityManager that the passcode was accepted before closing with a fade.
     */
    private void sucessfull() {
        SecurityManager.getInstance().correctPasscode();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cancels any pending lock timer as soon as this screen becomes visible.
        SecurityManager.getInstance().cancelTimer();
    }

    /**
     * Trace of a creation: the first entry "1234" does not match the empty passCodeCreated and
     * counter is 1, so it is stored and the title asks for it again. A second "1234" matches and
     * is saved. A second "5678" instead makes counter 2, which resets the attempt.
     */
    private void setPasscode(String password) {
        if (this.setPasscode) {
            this.counter++;
            if (this.passCodeCreated.equals(password)) {
                AppPreferences appPreferences = new AppPreferences(this);
                SecurityManager.getInstance().setPasscode();

                this.securityActivityPresenter.savePasscode(getApplicationContext(), true, password);

                SecurityManager.getInstance().setInstant(appPreferences.isSecurityInstant());

                appPreferences.setSecurityEnabled(true);

                this.intent.putExtra("security", true);
                setResult(RESULT_OK, this.intent);
                finish();
            } else if (this.counter > 1) {
                this.counter = 0;
                this.passCodeCreated = "a";
                Toast.makeText(this, R.string.wrongPasscodeText, Toast.LENGTH_SHORT).show();
                this.blurLockView.setTitle(getString(R.string.setPasscode));
            }

            if (this.counter == 1) {
                this.blurLockView.setTitle(getString(R.string.reenterPassCode));
                this.passCodeCreated = password;
            }
            // Shows the view again after each entry so that the next code can be typed.
            this.blurLockView.show(0, ShowType.FROM_BOTTOM_TO_TOP, EaseType.EaseInBack);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the Rx subscription when the screen stops.
        if (this.disposable != null) {
            this.disposable.unsubscribe();
        }
    }

    private void validateBiometric() {
        this.presenter.getValue().isValidBiometric(this);
    }

}
