/*
 * Gives typed access to a phone verification screen rooted at a constraint layout: a code field of
 * type SpacedEditText with its text input layout, an edit-number link, a terms footer, a header, a
 * barrier, a resend text, a ticker text and a progress bar. The inflate overloads create the
 * layout and delegate to bind. bind requires all nine children and reports the first missing one
 * by resource name through a NullPointerException. Every field of a returned binding is therefore
 * non-null.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.ui.phone.SpacedEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FuiConfirmationCodeLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpacedEditText confirmationCode;

  @NonNull
  public final TextInputLayout confirmationCodeLayout;

  @NonNull
  public final TextView editPhoneNumber;

  @NonNull
  public final TextView emailFooterTosAndPpText;

  @NonNull
  public final TextView header;

  /**
   * A ConstraintLayout helper rather than visible content, yet bind still treats it as required,
   * so removing it from the layout makes every bind call fail.
   */
  @NonNull
  public final Barrier resendBarrier;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView ticker;

  @NonNull
  public final MaterialProgressBar topProgressBar;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found first.
   */
  private FuiConfirmationCodeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpacedEditText confirmationCode,
      @NonNull TextInputLayout confirmationCodeLayout, @NonNull TextView editPhoneNumber,
      @NonNull TextView emailFooterTosAndPpText, @NonNull TextView header,
      @NonNull Barrier resendBarrier, @NonNull TextView resendCode, @NonNull TextView ticker,
      @NonNull MaterialProgressBar topProgressBar) {
    this.rootView = rootView;
    this.confirmationCode = confirmationCode;
    this.confirmationCodeLayout = confirmationCodeLayout;
    this.editPhoneNumber = editPhoneNumber;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.header = header;
    this.resendBarrier = resendBarrier;
    this.resendCode = resendCode;
    this.ticker = ticker;
    this.topProgressBar = topProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiConfirmationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiConfirmationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fui_confirmation_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiConfirmationCodeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // id is reassigned before each required lookup, so at any break it names the view that was
    // just found missing.
    missingId: {
      id = R.id.confirmation_code;
      // Expects the custom SpacedEditText type for this id. The result is assigned without an
      // explicit cast, so a view of another type under this id fails when the value is used as a
      // SpacedEditText.
      SpacedEditText confirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCode == null) {
        break missingId;
      }

      id = R.id.confirmation_code_layout;
      TextInputLayout confirmationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeLayout == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      TextView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The barrier is required even though it only positions other views. A layout without
      // resend_barrier fails here before resend_code is ever searched for.
      id = R.id.resend_barrier;
      Barrier resendBarrier = ViewBindings.findChildViewById(rootView, id);
      if (resendBarrier == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // ticker and resend_code are separate required views. If ticker is missing, id is
      // R.id.ticker and top_progress_bar is not looked up.
      id = R.id.ticker;
      TextView ticker = ViewBindings.findChildViewById(rootView, id);
      if (ticker == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups succeed.
      return new FuiConfirmationCodeLayoutBinding((ConstraintLayout) rootView, confirmationCode,
          confirmationCodeLayout, editPhoneNumber, emailFooterTosAndPpText, header, resendBarrier,
          resendCode, ticker, topProgressBar);
    }
    // Turns the failing id into its package:type/entry name, so the message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
