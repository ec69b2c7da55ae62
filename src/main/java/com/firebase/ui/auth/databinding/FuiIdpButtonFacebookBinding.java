/*
 * Wraps a layout whose root view is the button itself, exposing it only through getRoot, with no
 * child fields. Both inflate methods route to bind, which rejects null with a NullPointerException
 * messaged "rootView" and casts the view to SupportVectorDrawablesButton.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_facebook.xml</code>
 * <p>
 *     Represents the Facebook sign in button.
 * </p>
 */
public final class FuiIdpButtonFacebookBinding {

  private final SupportVectorDrawablesButton rootView;

  private FuiIdpButtonFacebookBinding(
      SupportVectorDrawablesButton rootView
  ) {
    this.rootView = rootView;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonFacebookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonFacebookBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Uses parent only for layout params. The root is attached afterwards by addView, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fui_idp_button_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonFacebookBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new FuiIdpButtonFacebookBinding(
        (SupportVectorDrawablesButton) rootView
    );
  }

}
