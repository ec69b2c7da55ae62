/*
 * Binds the email registration layout. bind finds nine required child views by id under a
 * LinearLayout root and stores them in public final fields. Both inflate overloads end in bind, so
 * a layout lacking any of these children fails right when it is bound rather than on first use.
 * Instances hold view references only and keep no other state.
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

public final class FuiRegisterEmailLayoutBinding {
  /**
   * getRoot returns this as a plain View, while getRootView keeps the LinearLayout type.
   */
  private final LinearLayout rootView;

  public final Button buttonCreate;

  public final TextInputEditText email;

  public final TextView emailFooterTosAndPpText;

  public final TextInputLayout emailLayout;

  public final TextInputEditText name;

  public final TextInputLayout nameLayout;

  public final TextInputEditText password;

  public final TextInputLayout passwordLayout;

  public final MaterialProgressBar topProgressBar;

  /**
   * Private, so instances come only from bind after every argument has been found non-null.
   */
  private FuiRegisterEmailLayoutBinding(LinearLayout rootView, Button buttonCreate,
      TextInputEditText email, TextView emailFooterTosAndPpText, TextInputLayout emailLayout,
      TextInputEditText name, TextInputLayout nameLayout, TextInputEditText password,
      TextInputLayout passwordLayout, MaterialProgressBar topProgressBar) {
    this.rootView = rootView;
    this.buttonCreate = buttonCreate;
    this.email = email;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.emailLayout = emailLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.topProgressBar = topProgressBar;
  }

  public View getRoot() {
    return getRootView();
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  public static FuiRegisterEmailLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiRegisterEmailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the new LinearLayout rather than the
    // parent. addView then attaches it, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fui_register_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiRegisterEmailLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labeled block and reassigned before each lookup. When a break
    // leaves the block, it still holds the id that was not found.
    missingId: {
      id = R.id.button_create;
      // A null result means no view with this id was found. A view with the id but of another
      // class fails this assignment with ClassCastException instead.
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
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

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.password;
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

      // The root cast runs only after all nine children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new FuiRegisterEmailLayoutBinding((LinearLayout) rootView, buttonCreate, email,
          emailFooterTosAndPpText, emailLayout, name, nameLayout, password, passwordLayout, topProgressBar);
    }
    // Reached only by a break. For example, if the password field is absent, the lookups for
    // button_create through name_layout succeed and id is R.id.password at the break, so the
    // message names that resource. A second missing view later in the order, such as
    // top_progress_bar, goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
