/*
 * Wraps a layout whose root view is itself the button, so bind performs no lookup by id. bind
 * throws a NullPointerException messaged "rootView" for null and casts the view to
 * SupportVectorDrawablesButton. It then passes that single object as both constructor arguments,
 * so getRoot and microsoftSigninButton always refer to the same instance.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_microsoft.xml</code>
 * <p>
 *     Represents the Microsoft sign in button.
 * </p>
 */
public final class FuiIdpButtonMicrosoftBinding {

  private final SupportVectorDrawablesButton rootView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  public final SupportVectorDrawablesButton microsoftSigninButton;

  private FuiIdpButtonMicrosoftBinding(
      SupportVectorDrawablesButton rootView,
      SupportVectorDrawablesButton microsoftSigninButton
  ) {
    this.rootView = rootView;
    this.microsoftSigninButton = microsoftSigninButton;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonMicrosoftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonMicrosoftBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent supplies layout params only. addView below attaches the root when attachToParent
    // is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fui_idp_button_microsoft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonMicrosoftBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException before construction.
    SupportVectorDrawablesButton microsoftSigninButton = (SupportVectorDrawablesButton) rootView;

    return new FuiIdpButtonMicrosoftBinding(
        microsoftSigninButton,
        microsoftSigninButton
    );
  }

}
