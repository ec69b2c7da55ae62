package com.melvoto.diary.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.melvoto.diary.Presenter.ReauthenticatePresenter;
import com.melvoto.diary.R;

import java.util.Collections;

/**
 * Asks the signed-in user to sign in again with the provider they use (e-mail/password, Google,
 * Facebook), e.g. after their token expired or before deleting or downloading their data. Finishes
 * with RESULT_OK once re-authenticated.
 */
public class ReAuthentucationActivity extends BaseThemeActivity
        implements ReauthenticatePresenter.ReauthenticateView {

    private static final int RC_GOOGLE_SIGN_IN = 4001;
    private static final String AUTHORIZE_MESSAGE = "AUTHORIZE_MESSAGE";

    private ReauthenticatePresenter presenter;
    private CallbackManager callbackManager;

    private TextView messageView;
    private EditText emailField;
    private EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reauthenticate);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        messageView = findViewById(R.id.tv_message);
        emailField = findViewById(R.id.et_email);
        passwordField = findViewById(R.id.et_password);

        presenter = new ReauthenticatePresenter(this, this, getApplicationContext());

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.emailPassword(emailField.getText().toString(), passwordField.getText().toString());
            }
        });
        findViewById(R.id.tv_forgot_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.resetPassword(emailField.getText().toString());
            }
        });
        findViewById(R.id.btn_google).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();
                startActivityForResult(GoogleSignIn.getClient(ReAuthentucationActivity.this, options)
                        .getSignInIntent(), RC_GOOGLE_SIGN_IN);
            }
        });
        findViewById(R.id.btn_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        presenter.loginwithFacebook(loginResult);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        failed(error.getMessage());
                    }
                });
                LoginManager.getInstance().logInWithReadPermissions(ReAuthentucationActivity.this,
                        Collections.singletonList("email"));
            }
        });
        showOnly(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void premiumUser() {
        // Nothing on this screen changes for premium users.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                presenter.loginWithGoogle(account);
            } catch (ApiException e) {
                failed(e.getMessage());
            }
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Shows the sign-in controls of one provider (ids of the buttons that stay visible). */
    private void showOnly(int[] ids) {
        int[] all = {R.id.et_email, R.id.et_password, R.id.btn_login, R.id.tv_forgot_password,
                R.id.btn_google, R.id.btn_facebook};
        for (int id : all) {
            findViewById(id).setVisibility(View.GONE);
        }
        if (ids != null) {
            for (int id : ids) {
                findViewById(id).setVisibility(View.VISIBLE);
            }
        }
    }

    /** The message the caller passes (AUTHORIZE_MESSAGE), else the backup one, over the account. */
    private void showAccount(String email) {
        String message = getIntent().getStringExtra(AUTHORIZE_MESSAGE);
        messageView.setText((message != null ? message.trim() : getString(R.string.reauthenticate_to_backup_entries)) + "\n" + email);
    }

    @Override
    public void showEmailLoginMethod(String email) {
        showAccount(email);
        emailField.setText(email);
        emailField.setEnabled(false);
        showOnly(new int[]{R.id.et_email, R.id.et_password, R.id.btn_login, R.id.tv_forgot_password});
    }

    @Override
    public void showGoogleLoginMethod(String email) {
        showAccount(email);
        showOnly(new int[]{R.id.btn_google});
    }

    @Override
    public void showFacebookLoginMethod(String email) {
        showAccount(email);
        showOnly(new int[]{R.id.btn_facebook});
    }

    @Override
    public void showAppleLoginMethod(String email) {
        // No Apple sign-in is available on this screen: the user is told which account to use.
        messageView.setText(getString(R.string.fui_sign_in_with_apple) + "\n" + email);
        showOnly(null);
    }

    @Override
    public void resetPasswordAlreadySent() {
        Toast.makeText(this, R.string.reset_password_already_sent_check_email, Toast.LENGTH_LONG).show();
    }

    @Override
    public void resetPasswordSucessfully(String email) {
        Toast.makeText(this, R.string.check_email_reset_password, Toast.LENGTH_LONG).show();
    }

    @Override
    public void resetPasswordFailed(String message) {
        Toast.makeText(this, getString(R.string.reset_password_failed) + " " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void userDisabled() {
        Toast.makeText(this, R.string.email_address_disabled, Toast.LENGTH_LONG).show();
    }

    @Override
    public void noUserFound() {
        Toast.makeText(this, R.string.no_email_address_found_check_email_address, Toast.LENGTH_LONG).show();
    }

    @Override
    public void sucessfull() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sucessfull(Activity activity, Credential credential) {
        // Offers to keep the credential in Smart Lock; the screen closes either way.
        try {
            Credentials.getClient(activity).save(credential);
        } catch (Exception ignored) {
        }
        sucessfull();
    }

    @Override
    public void failed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
