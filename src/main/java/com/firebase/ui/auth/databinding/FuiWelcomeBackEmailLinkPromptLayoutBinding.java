/*
 * Binds the welcome-back email-link prompt layout, whose LinearLayout root holds a sign-in button,
 * a heading, a body text, a footer text and a progress bar. bind looks the five children up in
 * alphabetical order of their ids, stopping at the first absent one. It then builds the object,
 * whose fields are fixed from then on. Both inflate overloads rely on bind, so no instance exists
 * with a missing child.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.ui.auth.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FuiWelcomeBackEmailLinkPromptLayoutBinding {
  /**
   * getRoot returns this same object typed as View.
   */
  private final LinearLayout rootView;

  public final Button buttonSignIn;

  public final TextView emailFooterTosAndPpText;

  public final TextView heading;

  public final MaterialProgressBar topProgressBar;

  public final TextView welcomeBackEmailLinkBody;

  private FuiWelcomeBackEmailLinkPromptLayoutBinding(LinearLayout rootView, Button buttonSignIn,
      TextView emailFooterTosAndPpText, TextView heading, MaterialProgressBar topProgressBar,
      TextView welcomeBackEmailLinkBody) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.heading = heading;
    this.topProgressBar = topProgressBar;
    this.welcomeBackEmailLinkBody = welcomeBackEmailLinkBody;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static FuiWelcomeBackEmailLinkPromptLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiWelcomeBackEmailLinkPromptLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the return value; true would make
    // LayoutInflater return the parent instead. The separate addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fui_welcome_back_email_link_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiWelcomeBackEmailLinkPromptLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_sign_in;
      // id now names button_sign_in, so a null here reports that id.
      Button buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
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

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.welcome_back_email_link_body;
      TextView welcomeBackEmailLinkBody = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackEmailLinkBody == null) {
        break missingId;
      }

      // Only reached with every child non-null; a root other than a LinearLayout throws
      // ClassCastException.
      return new FuiWelcomeBackEmailLinkPromptLayoutBinding((LinearLayout) rootView, buttonSignIn,
          emailFooterTosAndPpText, heading, topProgressBar, welcomeBackEmailLinkBody);
    }
    // Example: with button_sign_in and email_footer_tos_and_pp_text present but heading missing,
    // the block breaks while id is R.id.heading. The exception then names heading, and the
    // remaining two ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
