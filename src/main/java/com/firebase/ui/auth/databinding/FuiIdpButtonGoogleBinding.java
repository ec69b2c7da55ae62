/*
 * Wraps a layout whose root view is the button itself, offered only through getRoot, with no child
 * fields. Both inflate overloads end in bind, which throws a NullPointerException messaged
 * "rootView" on null and casts the view to SupportVectorDrawablesButton.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_google.xml</code>
 * <p>
 *     Represents the Google sign in button.
 * </p>
 */
public final class FuiIdpButtonGoogleBinding {

  private final SupportVectorDrawablesButton rootView;

  private FuiIdpButtonGoogleBinding(
      SupportVectorDrawablesButton rootView
  ) {
    this.rootView = rootView;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonGoogleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonGoogleBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflates unattached so the parent only supplies layout params. addView attaches when
    // requested and fails on a null parent.
    View root = inflater.inflate(R.layout.fui_idp_button_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonGoogleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException at this cast.
    return new FuiIdpButtonGoogleBinding(
        (SupportVectorDrawablesButton) rootView
    );
  }

}
