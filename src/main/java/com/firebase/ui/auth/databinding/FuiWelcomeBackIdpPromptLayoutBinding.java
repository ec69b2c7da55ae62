/*
 * Binds the welcome-back identity-provider prompt layout, pairing a LinearLayout root with four
 * required children: a footer text, a progress bar, a button and a prompt text. Every inflate call
 * goes through bind, which resolves each child by id and throws NullPointerException naming the
 * first that is absent. The resulting fields are final and reference the views directly.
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

public final class FuiWelcomeBackIdpPromptLayoutBinding {
  private final LinearLayout rootView;

  public final TextView emailFooterTosAndPpText;

  public final MaterialProgressBar topProgressBar;

  public final Button welcomeBackIdpButton;

  public final TextView welcomeBackIdpPrompt;

  private FuiWelcomeBackIdpPromptLayoutBinding(LinearLayout rootView,
      TextView emailFooterTosAndPpText, MaterialProgressBar topProgressBar,
      Button welcomeBackIdpButton, TextView welcomeBackIdpPrompt) {
    this.rootView = rootView;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.topProgressBar = topProgressBar;
    this.welcomeBackIdpButton = welcomeBackIdpButton;
    this.welcomeBackIdpPrompt = welcomeBackIdpPrompt;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static FuiWelcomeBackIdpPromptLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiWelcomeBackIdpPromptLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout, not the parent, is what bind receives; the parent
    // still provides layout params. addView below requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fui_welcome_back_idp_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiWelcomeBackIdpPromptLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.email_footer_tos_and_pp_text;
      // A null result stops the lookups while id still holds this resource id. A child of another
      // class fails here with ClassCastException.
      TextView emailFooterTosAndPpText = ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.welcome_back_idp_button;
      Button welcomeBackIdpButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackIdpButton == null) {
        break missingId;
      }

      id = R.id.welcome_back_idp_prompt;
      TextView welcomeBackIdpPrompt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackIdpPrompt == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new FuiWelcomeBackIdpPromptLayoutBinding((LinearLayout) rootView,
          emailFooterTosAndPpText, topProgressBar, welcomeBackIdpButton, welcomeBackIdpPrompt);
    }
    // Example: if only welcome_back_idp_prompt is missing, the first three lookups succeed and id
    // is R.id.welcome_back_idp_prompt at the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
