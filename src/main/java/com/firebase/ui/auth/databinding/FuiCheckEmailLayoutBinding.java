/*
 * Binds an email entry screen rooted at a linear layout to typed fields: a next button, the email
 * input and its text input layout, an inner top layout, a header, two terms texts and a progress
 * bar. Callers either inflate through one of the two overloads or pass an already inflated root to
 * bind. bind looks up the eight children one at a time in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FuiCheckEmailLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Separate field from emailLayout even though both relate to email entry. Each is found by its
   * own id, and a missing one is reported under that id.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView emailFooterTosAndPpText;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Looked up by id like the other children rather than taken from the root. It is therefore a
   * different view from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout emailTopLayout;

  @NonNull
  public final TextView emailTosAndPpText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final MaterialProgressBar topProgressBar;

  private FuiCheckEmailLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonNext,
      @NonNull TextInputEditText email, @NonNull TextView emailFooterTosAndPpText,
      @NonNull TextInputLayout emailLayout, @NonNull LinearLayout emailTopLayout,
      @NonNull TextView emailTosAndPpText, @NonNull TextView headerText,
      @NonNull MaterialProgressBar topProgressBar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.email = email;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.emailLayout = emailLayout;
    this.emailTopLayout = emailTopLayout;
    this.emailTosAndPpText = emailTosAndPpText;
    this.headerText = headerText;
    this.topProgressBar = topProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiCheckEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiCheckEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off still gives the root layout parameters from
    // parent, and the optional addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fui_check_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiCheckEmailLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // Leaving this block by break is the only way to reach the error lines, and leaving it by
    // return is the only success path.
    missingId: {
      // The order of lookups decides which id is reported. If both button_next and header_text are
      // missing, only button_next appears in the message.
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_top_layout;
      LinearLayout emailTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTopLayout == null) {
        break missingId;
      }

      id = R.id.email_tos_and_pp_text;
      TextView emailTosAndPpText = ViewBindings.findChildViewById(rootView, id);
      if (emailTosAndPpText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // The root is cast here only after every lookup has passed, so a non-LinearLayout root with
      // all children present fails with ClassCastException at this point.
      return new FuiCheckEmailLayoutBinding((LinearLayout) rootView, buttonNext, email,
          emailFooterTosAndPpText, emailLayout, emailTopLayout, emailTosAndPpText, headerText,
          topProgressBar);
    }
    // The message uses the resource name, such as package:id/top_progress_bar when the progress
    // bar was the first view missing, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
