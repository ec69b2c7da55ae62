/*
 * Wraps the inflated layout, a LinearLayout root holding a done button, an email input field with
 * its surrounding input layout, a text view and a progress bar, behind typed public fields. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and hand the
 * result to bind. bind finds the five children by id one after another and builds the binding only
 * if every lookup succeeds. The first failed lookup ends the search with a NullPointerException
 * naming that id.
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

/**
 * Binding for <code>fui_forgot_password_layout.xml</code>
 * <p>
 *     Represents the forgot password screen.
 * </p>
 */
public final class FuiForgotPasswordLayoutBinding {
  /**
   * Returned by getRoot. It has the LinearLayout type because bind casts the root view to it.
   */
  private final LinearLayout rootView;

  /**
   * Non-null after construction, as are the other public fields, since bind throws before building
   * a binding with any view absent.
   */
  public final Button buttonDone;

  public final TextInputEditText email;

  public final TextView emailFooterTosAndPpText;

  public final TextInputLayout emailLayout;

  public final MaterialProgressBar topProgressBar;

  private FuiForgotPasswordLayoutBinding(
      LinearLayout rootView,
      Button buttonDone,
      TextInputEditText email,
      TextView emailFooterTosAndPpText,
      TextInputLayout emailLayout,
      MaterialProgressBar topProgressBar
  ) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.email = email;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.emailLayout = emailLayout;
    this.topProgressBar = topProgressBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FuiForgotPasswordLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiForgotPasswordLayoutBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent lends its layout params here but is not attached. Attachment happens only through
    // addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fui_forgot_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiForgotPasswordLayoutBinding bind(View rootView) {
    int id;
    // Assigning id before each lookup keeps it pointing at the view being searched. Example: with
    // email present but email_layout absent, the break at email_layout leaves id equal to
    // R.id.email_layout for the message.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // Casting the root here, not earlier, means a wrongly typed root only surfaces after all
      // five children were found, as a ClassCastException rather than the missing-view error.
      return new FuiForgotPasswordLayoutBinding(
          (LinearLayout) rootView,
          buttonDone,
          email,
          emailFooterTosAndPpText,
          emailLayout,
          topProgressBar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
