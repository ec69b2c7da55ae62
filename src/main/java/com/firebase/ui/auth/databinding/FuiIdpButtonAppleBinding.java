/*
 * Wraps a layout whose root view is itself the button, so bind does no child lookup. bind rejects
 * null with a NullPointerException whose message is "rootView", then casts the view to
 * SupportVectorDrawablesButton. That one object is stored both as the root and as
 * appleSigninButton, so getRoot and the field return the same instance.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_apple.xml</code>
 * <p>
 *     Represents the Apple sign in button.
 * </p>
 */
public final class FuiIdpButtonAppleBinding {

  private final SupportVectorDrawablesButton rootView;

  public final SupportVectorDrawablesButton appleSigninButton;

  private FuiIdpButtonAppleBinding(
      SupportVectorDrawablesButton rootView,
      SupportVectorDrawablesButton appleSigninButton
  ) {
    this.rootView = rootView;
    this.appleSigninButton = appleSigninButton;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonAppleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonAppleBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflates unattached, using parent only for layout params. When attachToParent is true it
    // adds the root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fui_idp_button_apple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonAppleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails this cast with ClassCastException before a binding is built.
    SupportVectorDrawablesButton appleSigninButton = (SupportVectorDrawablesButton) rootView;

    return new FuiIdpButtonAppleBinding(
        appleSigninButton,
        appleSigninButton
    );
  }

}
