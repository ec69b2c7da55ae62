// Stand-in for the sign-in screen of FirebaseUI-Auth (com.firebase.ui.auth.KickoffActivity; the
// fork is not served by Maven Central): a small screen built in code. It offers one sign-in button
// per configured provider, which signs the e-mail typed (or user@example.com) into the FirebaseAuth
// stand-in with a uid derived from that address and returns RESULT_OK with an IdpResponse (the
// e-mail provider takes the password typed too: it signs an existing account in with its password
// or creates a new, not yet verified one, and refuses a wrong password or a missing or malformed
// e-mail or an empty password on the screen); and
// "Skip", which after the fork's confirmation message signs in an anonymous user and returns
// RESULT_OK without a response. Leaving the screen returns RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public class KickoffActivity extends Activity {
    private static final String DEFAULT_EMAIL = "user@example.com";

    private EditText emailField;
    private EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(padding, padding, padding, padding);

        int logo = getIntent().getIntExtra(AuthUI.EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            column.addView(logoView);
        }
        String onBoardingMessage = getIntent().getStringExtra(AuthUI.EXTRA_ONBOARDING_MESSAGE);
        if (getIntent().getBooleanExtra(AuthUI.EXTRA_ONBOARDING_PAGE, false) && !TextUtils.isEmpty(onBoardingMessage)) {
            TextView message = new TextView(this);
            message.setText(onBoardingMessage);
            column.addView(message);
        }

        emailField = new EditText(this);
        emailField.setHint(DEFAULT_EMAIL);
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        column.addView(emailField);
        passwordField = new EditText(this);
        passwordField.setHint("Password");
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        column.addView(passwordField);

        ArrayList<String> providers = getIntent().getStringArrayListExtra(AuthUI.EXTRA_PROVIDERS);
        if (providers != null) {
            for (final String providerId : providers) {
                Button button = new Button(this);
                button.setText("Sign in with " + label(providerId));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signIn(providerId);
                    }
                });
                column.addView(button);
            }
        }

        Button skip = new Button(this);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSkip();
            }
        });
        column.addView(skip);

        StringBuilder links = new StringBuilder();
        String tos = getIntent().getStringExtra(AuthUI.EXTRA_TOS_URL);
        String privacy = getIntent().getStringExtra(AuthUI.EXTRA_PRIVACY_URL);
        if (!TextUtils.isEmpty(tos)) links.append("Terms of use: ").append(tos);
        if (!TextUtils.isEmpty(privacy)) links.append(links.length() > 0 ? "\n" : "").append("Privacy policy: ").append(privacy);
        if (links.length() > 0) {
            TextView footer = new TextView(this);
            footer.setText(links);
            Linkify.addLinks(footer, Linkify.WEB_URLS);
            column.addView(footer);
        }

        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    private static String label(String providerId) {
        switch (providerId) {
            case "google.com": return "Google";
            case "facebook.com": return "Facebook";
            case "apple.com": return "Apple";
            case "password": return "email";
            default: return providerId;
        }
    }

    private void signIn(String providerId) {
        String email = emailField.getText().toString().trim();
        if (EmailAuthProvider.PROVIDER_ID.equals(providerId)) {
            signInWithPassword(email, passwordField.getText().toString());
            return;
        }
        if (email.isEmpty()) email = DEFAULT_EMAIL;
        // The same address always gets the same account id, as one account per e-mail address.
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "").substring(0, 28);
        FirebaseAuth.getInstance().signIn(new FirebaseUser(uid, email, providerId, true));
        setResult(RESULT_OK, IdpResponse.toResultIntent(providerId, email));
        finish();
    }

    /** As FirebaseUI's e-mail screens: an existing account needs its password, a new one is created. */
    private void signInWithPassword(String email, String password) {
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(email.isEmpty() ? "Enter your email address to continue" : "That email address isn't correct");
            return;
        }
        if (password.isEmpty()) {
            passwordField.setError("You must enter a password");
            return;
        }
        FirebaseAuth auth = FirebaseAuth.getInstance();
        Task<AuthResult> task = auth.signInWithEmailAndPassword(email, password);
        if (task.getException() instanceof FirebaseAuthInvalidUserException) {
            task = auth.createUserWithEmailAndPassword(email, password);
        }
        if (!task.isSuccessful()) {
            passwordField.setError("Incorrect password.");
            return;
        }
        setResult(RESULT_OK, IdpResponse.toResultIntent(EmailAuthProvider.PROVIDER_ID, email));
        finish();
    }

    private void confirmSkip() {
        String message = getIntent().getStringExtra(AuthUI.EXTRA_SKIP_MESSAGE);
        if (TextUtils.isEmpty(message)) {
            skip();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        skip();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void skip() {
        String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        FirebaseAuth.getInstance().signIn(new FirebaseUser(uid, null, null, false));
        setResult(RESULT_OK);
        finish();
    }
}
