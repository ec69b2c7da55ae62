/*
 * Binds the welcome-back password prompt layout. It gathers eight required children of a
 * LinearLayout root, among them the password field and its layout, a done button and a
 * trouble-signing-in text. Inflation optionally attaches the view and then calls bind, which looks
 * the children up in alphabetical order of their ids. bind fails with NullPointerException naming
 * the first missing id. Otherwise it returns an object whose public final fields point straight at
 * those views.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.ui.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FuiWelcomeBackPasswordPromptLayoutBinding {
  /**
   * getRoot returns this as a View; getRootView keeps its LinearLayout type.
   */
  private final LinearLayout rootView;

  public final Button buttonDone;

  public final TextView emailFooterTosAndPpText;

  public final TextView heading;

  public final TextInputEditText password;

  public final TextInputLayout passwordLayout;

  public final MaterialProgressBar topProgressBar;

  public final TextView troubleSigningIn;

  public final TextView welcomeBackPasswordBody;

  /**
   * Private so that only bind, after checking all eight children, can create an instance.
   */
  private FuiWelcomeBackPasswordPromptLayoutBinding(LinearLayout rootView, Button buttonDone,
      TextView emailFooterTosAndPpText, TextView heading, TextInputEditText password,
      TextInputLayout passwordLayout, MaterialProgressBar topProgressBar, TextView troubleSigningIn,
      TextView welcomeBackPasswordBody) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.heading = heading;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.topProgressBar = topProgressBar;
    this.troubleSigningIn = troubleSigningIn;
    this.welcomeBackPasswordBody = welcomeBackPasswordBody;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static FuiWelcomeBackPasswordPromptLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiWelcomeBackPasswordPromptLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false LayoutInflater returns the inflated LinearLayout rather than the
    // parent, which is what bind has to inspect. Passing true to this overload requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fui_welcome_back_password_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiWelcomeBackPasswordPromptLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Because id is reassigned ahead of every lookup, the value left after a break always
    // identifies the child that came back null.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.password;
      // A null result means no child has this id. A child with the id but another class throws
      // ClassCastException on assignment rather than being reported as missing.
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.trouble_signing_in;
      TextView troubleSigningIn = ViewBindings.findChildViewById(rootView, id);
      if (troubleSigningIn == null) {
        break missingId;
      }

      id = R.id.welcome_back_password_body;
      TextView welcomeBackPasswordBody = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackPasswordBody == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FuiWelcomeBackPasswordPromptLayoutBinding((LinearLayout) rootView, buttonDone,
          emailFooterTosAndPpText, heading, password, passwordLayout, topProgressBar,
          troubleSigningIn, welcomeBackPasswordBody);
    }
    // Example: if both password_layout and trouble_signing_in are missing, the break occurs at
    // password_layout, the fifth lookup. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
