/*
 * Shows a numeric passcode pad over a blurred image in one of three modes picked from intent
 * extras: with "lock" it unlocks the app, with "security" it records a new passcode, otherwise it
 * checks the current passcode before clearing it. onCreate configures the BlurLockView and asks
 * the presenter for the stored passcode, which comes back through updateSettings and becomes the
 * pad's correct password. The pad reports entries to correct or incorrect, which route to
 * sucessfull, setPasscode or clearPasscode. onStart also starts a fingerprint check reaching the
 * same outcomes through handleFingerprintResult, and results return to the caller via setResult
 * with the "security" flag.
 */
package com.melvoto.diary.ui.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1;
import com.melvoto.diary.R;
import com.melvoto.diary.preferences.AppPreferences;
import com.melvoto.diary.preferences.passcode.PasscodeManager;
import com.melvoto.diary.preferences.passcode.PasscodeStorage;
import com.melvoto.diary.presenter.SecurityActivityPresenter;
import com.nightonke.blurlockview.BlurLockView;
import com.nightonke.blurlockview.c.f0;
import com.nightonke.blurlockview.e_2;

import f.a.a.f_2;

public class SecurityCodeActivity extends AppCompatActivity
        implements BlurLockView.i_2, BlurLockView.h_2, SecurityActivityPresenter.SecurityView {

    @BindView(R.id.imageView)
    ImageView imageView;
    BlurLockView blurLockView;
    /**
     * Extra read in onCreate to select set-passcode mode, and written back in the result to report
     * whether a passcode is now enabled.
     */
    private static final String SECURITY_KEY = "security";
    /**
     * Extra that selects lock mode; this activity only reads it.
     */
    private static final String LOCK_KEY = "lock";
    boolean setPasscode = false;
    /**
     * Last flag from updateSettings, returned unchanged to the caller when the user cancels.
     */
    boolean passcode = false;
    /**
     * Correct password given to the pad until updateSettings supplies the stored one.
     */
    String securityCode = "0000";
    /**
     * First entry while setting a passcode, kept for comparison with the second.
     */
    String passCodeCreated = "";
    /**
     * Entries seen in the current set-passcode round: 1 means waiting for confirmation, and a
     * mismatch resets it to 0.
     */
    int counter = 0;
    boolean lock = false;
    SecurityActivityPresenter securityActivityPresenter;
    Intent intent;
    // -- disposable for fingerprint -- //
    j.d.f.a disposable = j.d.f.b.a();
    // -- disposable for fingerprint -- //
    String TAG = SecurityCodeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and ButterKnife.bind needs the
        // inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_security_code);
        ButterKnife.bind(this);
        blurLockView = findViewById(R.id.blurlockview);
        lock = getIntent().getBooleanExtra(LOCK_KEY, false);

        setPasscode = getIntent().getBooleanExtra(SECURITY_KEY, false);
        securityActivityPresenter = new SecurityActivityPresenter(this);
        intent = new Intent();

        if (!lock) {
            if (setPasscode) {
                blurLockView.setTitle(getString(R.string.setPasscode));
            } else {
                blurLockView.setTitle(getString(R.string.enterOldPasscode));

            }
            blurLockView.setLeftButton(getString(R.string.cancel));
        } else {
            blurLockView.setTitle(getString(R.string.enterPassCode));
            // Lock mode only: marks the passcode as enabled and fetches the e-mail, whose answer
            // picks the left button label through userHasEmailAddress or userHasNoEmailAddress.
            securityActivityPresenter.updateFlagToIndicatePascodeEnabled(this, true);
            securityActivityPresenter.getUserEmailAddress();
        }

        blurLockView.setBlurredView(imageView);
        blurLockView.setBlurRadius(5);
        blurLockView.setOverlayColor(Color.parseColor("#00002149"));
        blurLockView.setCorrectPassword(securityCode);
        blurLockView.setRightButton(getString(R.string.backspace));
        blurLockView.a(e_2.NUMBER, false);
        blurLockView.a(1000, com.nightonke.blurlockview.a.a.FADE_IN, f0.EaseOutExpo);
        blurLockView.setOnLeftButtonClickListener(this);

        blurLockView.setOnPasswordInputListener(this);
        securityActivityPresenter.getPasscode(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cancels PasscodeManager's timer while this screen is visible, then starts the
        // fingerprint check again on every start.
        PasscodeManager.getInstance().cancelTimer();
        fingerPrintAuthentication();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            // Calls j() on the disposable that fingerPrintAuthentication last assigned, pairing
            // each start with this stop.
            disposable.j();
        }
    }

    @Override
    public void onBackPressed() {
        // The lock screen cannot be dismissed with the back button
        if (!lock) {
            finish();
        }
    }

    // The first entry is remembered; the second entry must match it before the passcode is saved
    private void setPasscode(String password) {
        // Trace: entering 1234 makes counter 1 and stores it; 1234 again makes counter 2, matches,
        // saves and finishes with security=true. A second entry of 5678 instead resets counter to
        // 0, shows a toast and restarts the round.
        if (setPasscode) {
            counter++;
            if (passCodeCreated.equals(password)) {
                AppPreferences appPreferences = new AppPreferences(this);
                // Updates PasscodeManager, saves through the presenter with the application
                // context, copies the instant setting and enables security before returning
                // RESULT_OK.
                PasscodeManager.getInstance().setPasscode();
                securityActivityPresenter.savePasscode(getApplicationContext(), true, password);
                PasscodeManager.getInstance().setInstant(appPreferences.isSecurityInstant());
                appPreferences.setSecurityEnabled(true);
                intent.putExtra(SECURITY_KEY, true);
                setResult(RESULT_OK, intent);
                finish();
            } else if (counter > 1) {
                counter = 0;
                // With counter back at 0, the next entry becomes counter 1 and is stored as the
                // new first entry.
                passCodeCreated = "a";
                Toast.makeText(this, R.string.wrongPasscodeText, Toast.LENGTH_SHORT).show();
                blurLockView.setTitle(getString(R.string.setPasscode));
            }
            if (counter == 1) {
                blurLockView.setTitle(getString(R.string.reenterPassCode));
                passCodeCreated = password;
            }
            blurLockView.a(0, com.nightonke.blurlockview.a.a.FROM_BOTTOM_TO_TOP, f0.EaseInBack);
        }
    }

    /**
     * Runs when the current passcode or a fingerprint was confirmed outside set mode: empties
     * PasscodeStorage and reports security=false.
     */
    private void clearPasscode() {
        PasscodeStorage passcodeStorage = new PasscodeStorage(this);
        passcodeStorage.clear();
        intent.putExtra(SECURITY_KEY, false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick() {
        if (!lock) {
            intent.putExtra(SECURITY_KEY, passcode);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            securityActivityPresenter.getRecovery(this);
        }
    }

    @Override
    public void updateSettings(boolean b, String password) {
        this.passcode = b;
        if (b) {
            blurLockView.setCorrectPassword(password);
        } else if (lock) {
            finish();
        }
    }

    @Override
    public void checkEmail(String email) {
        Toast.makeText(this, getString(R.string.checkLoginEmail) + " " + email, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLogin() {
        // NEW_TASK with CLEAR_TASK empties the task's back stack, so MainActivityMigration1
        // becomes its root and back cannot return here.
        Intent intent = new Intent(this, MainActivityMigration1.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void correct(String inputPassword) {
        if (!lock) {
            if (setPasscode) {
                setPasscode(inputPassword);
            } else {
                clearPasscode();
            }
        } else {
            sucessfull();
        }
    }

    @Override
    public void input(String inputPassword) {

    }

    @Override
    public void incorrect(String inputPassword) {
        if (setPasscode) {
            setPasscode(inputPassword);
        } else {
            Toast.makeText(this, R.string.wrongPassword, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Tells PasscodeManager the passcode was accepted and closes the screen with a fade.
     */
    private void sucessfull() {
        PasscodeManager.getInstance().correctPasscode();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void emailRecovery() {
        f_2.e_2 builder = new f_2.e_2(this);
        builder.a(R.string.recoveryRequestMessage);
        builder.d(Color.RED);
        // The callback given to b() sends the e-mail recovery request with the application
        // context.
        builder.b(new f_2.n_2() {
            @Override
            public void onClick(f_2 dialog, f.a.a.b which) {
                securityActivityPresenter.requestEmailRecovery(getApplicationContext());
            }
        });
        builder.f(R.string.Okay);
        builder.c(R.string.cancel);
        builder.c();
    }

    @Override
    public void logoutRecovery() {
        f_2.e_2 builder = new f_2.e_2(this);
        builder.a(R.string.logoutMessage);
        builder.d(Color.RED);
        // The callback given to b() logs the user out through the presenter.
        builder.b(new f_2.n_2() {
            @Override
            public void onClick(f_2 dialog, f.a.a.b which) {
                securityActivityPresenter.userLogout(getApplicationContext());
            }
        });
        builder.f(R.string.logout);
        builder.c(R.string.cancel);
        builder.c();
    }

    @Override
    public void userHasEmailAddress() {
        blurLockView.setLeftButton(getString(R.string.forgotPasscode));
    }

    @Override
    public void userHasNoEmailAddress() {
        blurLockView.setLeftButton(getString(R.string.logout));
    }

    @Override
    public void tryAgainLater() {
        Toast.makeText(this, R.string.tryAgainLater, Toast.LENGTH_LONG).show();
    }

    @Override
    public void noNetworkConnected() {
        Toast.makeText(this, getResources().getString(R.string.connectNetwork), Toast.LENGTH_LONG).show();
    }

    public void fingerPrintAuthentication() {
        // Skipped in set mode, so a fingerprint can stand in for unlocking or clearing but not for
        // choosing a new passcode.
        if (lock || !setPasscode) {
            if (f.l.a.f_2.b(this)) {
                blurLockView.c();
                disposable =
                        f.l.a.f_2.a(this).a(this::handleFingerprintResult, throwable -> {
                            blurLockView.a();
                            Toast.makeText(this, R.string.fingerPrintFailedMessage, Toast.LENGTH_SHORT).show();
                        });
            } else {
                blurLockView.a();
            }
        }
    }

    /**
     * AUTHENTICATED ends like a correct entry: unlock in lock mode, otherwise clear the passcode.
     * HELP shows the result's own message; FAILED shows a fixed message and leaves the pad open.
     */
    public void handleFingerprintResult(f.l.a.h.b result) throws Exception {
        Toast message;
        switch (result.b()) {
            case AUTHENTICATED:
                blurLockView.b();
                if (lock) {
                    sucessfull();
                } else {
                    clearPasscode();
                }
                break;
            case HELP:
                message = Toast.makeText(this, result.a(), Toast.LENGTH_SHORT);
                message.show();
                break;
            case FAILED:
                message = Toast.makeText(this, R.string.fingerPrintFailedMessage, Toast.LENGTH_SHORT);
                message.show();
                break;
        }
    }
}
