/*
 * Login screen offering Facebook sign-in, Google sign-in, Smart Lock credentials and skipping, or
 * conversion of an anonymous user into an account. Each provider's result arrives through
 * onActivityResult or an SDK callback and is handed to LoginPresenter. The presenter answers
 * through the LoginView methods here, which show toasts, toggle the progress bar, dismiss dialogs
 * or start the next screen. onCreate must run first, since it builds the presenter, the Facebook
 * callback manager, the GoogleApiClient and the credential request that later clicks and results
 * use. The presenter is subscribed in onStart and unsubscribed in onStop.
 */
package com.melvoto.diary.ui.Activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andreabaccega.widget.FormEditText;
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity;
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase;
import com.melvoto.diary.Model.Firebase.RemoteConfig;
import com.melvoto.diary.Presenter.LoginPresenter;
import com.melvoto.diary.R;
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;


public class LoginActivity extends AppCompatActivity
    implements LoginPresenter.LoginView,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {

  private GoogleApiClient mGoogleApiClient;

  /**
   * Extra key for a Smart Lock Credential, used both for the screen started after login and for
   * SmartLockGoogleSignIn.
   */
  private static final String KEY_CREDENTAIL = "com.melvoto.diary.SMART_LOCK";
  private static final String KEY_SMART_LOCK_REQUESTED = "SMART_LOCK_REQUESTED";
  /**
   * Extra key under which SmartLockGoogleSignIn returns the GoogleSignInAccount read in
   * onActivityResult.
   */
  static final String KEY_SIGNIN_ACCOUNT = "googlesigninaccount";
  /**
   * Boolean extra; when true, the current user is anonymous and this screen converts them to an
   * account.
   */
  static final String KEY_ANNONYMOUS = "annonymous";
  private static final String KEY_USERNAME = "USERNAME";

  /**
   * Request codes separate results in onActivityResult; any other code is passed to Facebook's
   * callback manager.
   */
  private static final int RC_READ_MULTIPLE = 4001;
  private static final int RC_SIGN_IN = 9001;
  private static final int RC_SMARTLOCK_GOOGLESIGNIN = 7000;

  MaterialDialog dialog;

  MaterialDialog dialogSignUp;

  FormEditText newEmailAddress;

  FormEditText forgotEmailAddress;

  /**
   * enabblePositiveAction re-enables this only while dialog is showing.
   */
  View positiveAction;

  MaterialDialog dialogExitAndLogin;

  @BindView(R.id.textView)
  TextView textView;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.header)
  TextView header;

  @BindView(R.id.backButton)
  ImageView backButton;

  private CallbackManager mFacebookCallbackManager;
  LoginPresenter loginActivityPresenter;
  RemoteConfig remoteConfig;
  boolean anonymousLogin;

  private CredentialRequest mCredentialRequest;
  String TAG = LoginActivity.class.getSimpleName();
  private static final int RC_HINT = 1001;

  private boolean hintRequestSignUp = false;
  private boolean hintRequestLogin = false;
  private boolean smartLockRequested = false;

  /**
   * The progress bar is shown on both paths. An anonymous user makes the presenter check for
   * existing entries, while anyone else skips login.
   */
  @OnClick(R.id.skipOrCancel)
  void skipLoginOrCancel() {
    if (anonymousLogin) {
      progressBar.setVisibility(View.VISIBLE);
      loginActivityPresenter.checkIsUserhasEntry();
    } else {
      progressBar.setVisibility(View.VISIBLE);
      loginActivityPresenter.skipLogin();
    }
  }

  /**
   * Acts as a toggle. With an existing Facebook token it only logs out, so a second tap is needed
   * to log in. Without a token it requests email and public_profile, and the result returns
   * through onActivityResult to the callback registered in onCreate.
   */
  @OnClick(R.id.facebookLogin)
  void facebookLogin() {

    if (AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut();
    } else {
      LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }
  }

  /**
   * The progress bar shown here is hidden again in onActivityResult when the data is null or
   * sign-in fails.
   */
  @OnClick(R.id.google)
  void googleSignIn() {
    progressBar.setVisibility(View.VISIBLE);

    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  /**
   * Only anonymous users can leave this way; for others, onCreate hides the button.
   */
  @Override
  @OnClick(R.id.backButton)
  public void backButton() {
    if (anonymousLogin) {
      finish();
    }
  }

  @Override
  public void userDisabled() {
    // Re-enables the dialog's positive button and hides the progress bar so the user can retry.
    enabblePositiveAction();
    Toast.makeText(getApplicationContext(), R.string.email_address_disabled, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void emailAlreadExists() {
    Toast.makeText(getApplicationContext(), R.string.email_address_exists, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void resetPasswordAlreadySent() {
    Toast.makeText(
            getApplicationContext(), R.string.reset_password_already_sent_check_email, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void resetPasswordFailed(String message) {
    enabblePositiveAction();
    Toast.makeText(
            getApplicationContext(),
            getString(R.string.reset_password_failed) + " " + message,
            Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void resetPasswordSucessfully(String successMessage) {
    dialogDismiss(dialog);
    Toast.makeText(getApplicationContext(), R.string.check_email_reset_password, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void verifyEmailAddress(String email) {}

  /**
   * Logs out of Facebook whichever provider failed, so the next Facebook tap starts a fresh login.
   * A null message becomes "" so the toast does not end in "null", and the message is appended
   * with no separator.
   */
  @Override
  public void loginError(String errorMessage) {
    progressBar.setVisibility(View.INVISIBLE);

    LoginManager.getInstance().logOut();

    if (errorMessage == null) {
      errorMessage = "";
    }

    Toast.makeText(
            getApplicationContext(),
            getString(R.string.authentication_failed) + errorMessage,
            Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void noNetwork() {
    Toast.makeText(this, getString(R.string.connectNetwork), Toast.LENGTH_LONG).show();
  }

  @Override
  public void noUserFound() {
    enabblePositiveAction();
    Toast.makeText(
            getApplicationContext(), R.string.no_email_address_found_check_email_address, Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void createAccountSucess() {
    dialogDismiss(dialogSignUp);
  }

  @Override
  public void onStart() {
    super.onStart();
    loginActivityPresenter.subscribe();
  }

  /**
   * positiveAction is touched only while dialog is showing; the progressBar check covers calls
   * made before binding.
   */
  private void enabblePositiveAction() {

    if (dialog != null && dialog.isShowing()) {
      positiveAction.setEnabled(true);
    }

    if (progressBar != null) {
      progressBar.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * The destination depends on the stored Firestore flag: HomeActivity when it is set,
   * MainActivity otherwise. Both branches clear the task so Back cannot return to login, and both
   * add the "Login" flag and any non-null credential the same way.
   */
  @Override
  public void loginSucessfull(Credential credential) {
    progressBar.setVisibility(View.INVISIBLE);

    Intent intent;

    boolean isFirestore =
        new SharedPreferenceDatabase(LoginActivity.this).isFirestore();
    if (isFirestore) {
      intent = new Intent(this, HomeActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("Login", true);
      if (credential != null) {
        intent.putExtra(KEY_CREDENTAIL, credential);
      }

    } else {
      intent = new Intent(this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.putExtra("Login", true);
      if (credential != null) {
        intent.putExtra(KEY_CREDENTAIL, credential);
      }
    }

    startActivity(intent);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Pairs with the subscribe in onStart, so the presenter only reports while the screen is
    // visible.
    loginActivityPresenter.unSubscribe();
  }

  @Override
  protected void onPause() {
    super.onPause();

    // A fresh dialog is built each time showExitAndLogoutDialog runs, so dismissing it here loses
    // nothing.
    if (dialogExitAndLogin != null) {
      dialogExitAndLogin.dismiss();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    ButterKnife.bind(this);

    remoteConfig = new RemoteConfig();

    Intent intent = getIntent();

    loginActivityPresenter = new LoginPresenter(this, this);

    // Read before any view is configured, and passed to the presenter so it treats the login as an
    // anonymous-to-account conversion.
    anonymousLogin = intent.getBooleanExtra(KEY_ANNONYMOUS, false);
    if (anonymousLogin) {
      loginActivityPresenter.setAnnonymousToUserConvert();
    }

    if (!anonymousLogin) {
      textView.setText("Skip Login");
      header.setText("Login");
      backButton.setVisibility(View.GONE);
    } else {
      header.setText(R.string.createaccount);
      textView.setTextColor(Color.parseColor("#4165CB"));
      textView.setText(R.string.already_have_daybook_account_annonymous_to_login);
      backButton.setVisibility(View.VISIBLE);
    }

    mFacebookCallbackManager = CallbackManager.Factory.create();
    // Only success moves forward, showing progress and handing the result to the presenter; cancel
    // and error do nothing.
    LoginManager.getInstance()
        .registerCallback(
            mFacebookCallbackManager,
            new FacebookCallback<LoginResult>() {
              @Override
              public void onSuccess(LoginResult loginResult) {
                progressBar.setVisibility(View.VISIBLE);

                loginActivityPresenter.loginWithFacebook(loginResult);
              }

              @Override
              public void onCancel() {}

              @Override
              public void onError(FacebookException exception) {}
            });

    // Requesting an ID token for the web client id makes the returned GoogleSignInAccount carry
    // one.
    GoogleSignInOptions gso =
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build();

    // enableAutoManage connects and disconnects the client with this activity's lifecycle;
    // connection failures reach the empty onConnectionFailed.
    mGoogleApiClient =
        new GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .addApi(Auth.CREDENTIALS_API)
            .build();

    // Used by retrieveSmartLock; it accepts saved passwords as well as Google and Facebook
    // accounts.
    mCredentialRequest =
        new CredentialRequest.Builder()
            .setPasswordLoginSupported(true)
            .setAccountTypes(
                IdentityProviders.GOOGLE,
                IdentityProviders.FACEBOOK)
            .build();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A Google sign-in result with null data only hides progress. Success passes the account to
    // the presenter, and failure hides progress.
    if (requestCode == RC_SIGN_IN) {
      if (data == null) {
        hideProgressBar();
        return;
      }

      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

      if (result.isSuccess()) {
        // Signed in successfully.
        GoogleSignInAccount acct = result.getSignInAccount();

        if (acct == null) {
          return;
        }

        loginActivityPresenter.loginWithGoogle(acct);
      } else {
        hideProgressBar();
      }

    } else if (requestCode == RC_READ_MULTIPLE) {
      if (resultCode == RESULT_OK) {
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        onCredentialRetrieved(credential);
      } else {
        progressBar.setVisibility(View.INVISIBLE);
      }
    } else if (requestCode == RC_SMARTLOCK_GOOGLESIGNIN) {
      if (resultCode == RESULT_OK) {
        progressBar.setVisibility(View.VISIBLE);

        GoogleSignInAccount signInAccount = data.getParcelableExtra(KEY_SIGNIN_ACCOUNT);

        if (signInAccount == null) {
          return;
        }

        loginActivityPresenter.loginWithGoogle(signInAccount);
      } else {
        progressBar.setVisibility(View.INVISIBLE);
      }
    } else {
      // Pass the activity result back to the Facebook SDK
      mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onConnected(Bundle bundle) {}

  @Override
  public void onConnectionSuspended(int i) {}

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {}

  private void hideProgressBar() {
    progressBarState(View.INVISIBLE);
  }

  private void progressBarState(int visibility) {
    if (progressBar != null) {
      progressBar.setVisibility(visibility);
    }
  }

  /**
   * Shows progress and asks Smart Lock for a stored credential. A success logs in with it.
   * Otherwise resolveResult may open a picker, whose answer returns under RC_READ_MULTIPLE.
   */
  private void retrieveSmartLock() {

    View progressBar = this.progressBar;
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }

    Auth.CredentialsApi
        .request(mGoogleApiClient, mCredentialRequest)
        .setResultCallback(
            new ResultCallback<CredentialRequestResult>() {
              @Override
              public void onResult(CredentialRequestResult credentialRequestResult) {
                // The field is re-read because the callback runs later, after the request
                // completes.
                View progressBar = LoginActivity.this.progressBar;
                if (progressBar != null) {
                  progressBar.setVisibility(View.INVISIBLE);
                }

                com.google.android.gms.common.api.Status status =
                    credentialRequestResult.getStatus();
                if (status.isSuccess()) {
                  // Credential Retrieved
                  Credential credential = credentialRequestResult.getCredential();
                  onCredentialRetrieved(credential);
                } else {
                  resolveResult(status);
                }
              }
            });
  }

  /**
   * Only RESOLUTION_REQUIRED opens a picker. Any other status, or a failed send, ends with no
   * further action, and the progress bar has already been hidden.
   */
  private void resolveResult(com.google.android.gms.common.api.Status status) {
    if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
      try {
        status.startResolutionForResult(this, RC_READ_MULTIPLE);
      } catch (IntentSender.SendIntentException e) {
        // Could not resolve the request
      }
    }
  }

  private void onCredentialRetrieved(Credential credential) {
    // A null credential is ignored, and the progress bar stays as the caller left it.
    if (credential != null) {
      progressBar.setVisibility(View.VISIBLE);
      loginActivityPresenter.loginWithSmartLock(credential);
    }
  }

  /**
   * Google-account credentials go through SmartLockGoogleSignIn, which answers under
   * RC_SMARTLOCK_GOOGLESIGNIN.
   */
  @Override
  public void retreiveGoogleSmartLockCredential(Credential credential) {
    Intent intent = new Intent(this, SmartLockGoogleSignIn.class);
    intent.putExtra(KEY_CREDENTAIL, credential);
    startActivityForResult(intent, RC_SMARTLOCK_GOOGLESIGNIN);
  }

  @Override
  public void smartLockCredentialFailed(final Credential credential) {
    // Removes the credential from Smart Lock so later requests do not offer it again.
    Auth.CredentialsApi
        .delete(mGoogleApiClient, credential)
        .setResultCallback(
            new ResultCallback<Result>() {
              @Override
              public void onResult(Result status) {
                status.getStatus().isSuccess();
              }
            });
  }

  /**
   * When entries exist, the extra warning is appended after a space. The positive button asks the
   * presenter to log out, and the negative button only closes the dialog.
   */
  @Override
  public void showExitAndLogoutDialog(boolean isThereAnyData) {

    progressBar.setVisibility(View.INVISIBLE);

    String message = getString(R.string.logout_annonmous_user_to_switch_account_message);
    if (isThereAnyData) {
      message += " " + getString(R.string.logout_annonmous_user_to_switch_account_if_already_got_entries);
    }

    dialogExitAndLogin =
        new MaterialDialog.Builder(this)
            .title(getString(R.string.already_have_daybook_account_annonymous_to_login))
            .content(message)
            .negativeText(R.string.dismiss)
            .positiveText(R.string.login)
            .onPositive(
                new MaterialDialog.SingleButtonCallback() {
                  @Override
                  public void onClick(MaterialDialog dialog, DialogAction which) {
                    loginActivityPresenter.logout();
                  }
                })
            .build();

    dialogExitAndLogin.show();
  }

  /**
   * Safe with a null dialog or one that is already closed.
   */
  private void dialogDismiss(MaterialDialog dialog) {
    if (dialog != null) {
      if (dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }
}
