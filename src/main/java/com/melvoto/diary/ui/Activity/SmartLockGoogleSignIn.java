/*
 * Headless activity that turns a Smart Lock credential, passed in its intent, into a Google
 * sign-in account without showing any UI. It tries a silent sign-in and returns the same intent as
 * its result. On success the result is RESULT_OK with the account added; otherwise it is
 * RESULT_CANCELED. In both cases the activity finishes.
 */
package com.melvoto.diary.ui.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ResultCallback;

import com.melvoto.diary.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class SmartLockGoogleSignIn extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    GoogleApiClient mGoogleApiClient;
    Intent intent;
    String TAG = SmartLockGoogleSignIn.class.getSimpleName();

    static final String KEY_CREDENTAIL = "com.melvoto.diary.SMART_LOCK";
    static final String KEY_SIGNIN_ACCOUNT = "googlesigninaccount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.intent = getIntent();
        // The caller must put the credential under KEY_CREDENTAIL, because its id is read
        // unconditionally just below.
        Credential credential = this.intent.getParcelableExtra(KEY_CREDENTAIL);

        // Requests an ID token for the web client id and the email address, with the account
        // preselected from the credential's id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .setAccountName(credential.getId())
                .build();

        // enableAutoManage ties the client's connection to this activity's lifecycle, so it is not
        // connected or disconnected by hand here.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Silent sign-in never prompts the user; the callback alone decides the result and always
        // finishes the activity.
        Auth.GoogleSignInApi.silentSignIn(mGoogleApiClient).setResultCallback(new ResultCallback<GoogleSignInResult>() {
            @Override
            public void onResult(GoogleSignInResult googleSignInResult) {
                if (googleSignInResult.isSuccess()) {
                    intent.putExtra(KEY_SIGNIN_ACCOUNT, googleSignInResult.getSignInAccount());
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED, intent);
                }
                finish();
            }
        });
    }

    /**
     * Connection failures and connection state changes are left without handling in the three
     * callbacks below.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }
}
