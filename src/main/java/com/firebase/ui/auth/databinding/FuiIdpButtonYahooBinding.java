/*
 * Wraps a layout whose root view is the button itself, so no child lookup by id occurs. bind
 * throws a NullPointerException messaged "rootView" for null, casts the view to
 * SupportVectorDrawablesButton, and passes that one object as both root and yahooSigninButton. The
 * field and getRoot therefore return the same instance.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_yahoo.xml</code>
 * <p>
 *     Represents the Yahoo sign in button.
 * </p>
 */
public final class FuiIdpButtonYahooBinding {

  private final SupportVectorDrawablesButton rootView;

  /**
   * Same instance as rootView, so this is another reference to the root, not a child.
   */
  public final SupportVectorDrawablesButton yahooSigninButton;

  private FuiIdpButtonYahooBinding(
      SupportVectorDrawablesButton rootView,
      SupportVectorDrawablesButton yahooSigninButton
  ) {
    this.rootView = rootView;
    this.yahooSigninButton = yahooSigninButton;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonYahooBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonYahooBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Parent lends layout params without attaching. addView attaches afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fui_idp_button_yahoo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonYahooBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException here, before a binding exists.
    SupportVectorDrawablesButton yahooSigninButton = (SupportVectorDrawablesButton) rootView;

    return new FuiIdpButtonYahooBinding(
        yahooSigninButton,
        yahooSigninButton
    );
  }

}
