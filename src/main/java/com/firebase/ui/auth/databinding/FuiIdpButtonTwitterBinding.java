/*
 * Wraps a layout whose root view is the button itself, available only from getRoot, with no child
 * fields. Both inflate methods end in bind, which throws a NullPointerException messaged
 * "rootView" for null and casts the view to SupportVectorDrawablesButton.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_twitter.xml</code>
 * <p>
 *     Represents the Twitter sign in button.
 * </p>
 */
public final class FuiIdpButtonTwitterBinding {

  private final SupportVectorDrawablesButton rootView;

  private FuiIdpButtonTwitterBinding(
      SupportVectorDrawablesButton rootView
  ) {
    this.rootView = rootView;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonTwitterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonTwitterBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflates unattached, taking layout params from parent. The explicit addView attaches only on
    // request and throws if parent is null then.
    View root = inflater.inflate(R.layout.fui_idp_button_twitter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonTwitterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    return new FuiIdpButtonTwitterBinding(
        (SupportVectorDrawablesButton) rootView
    );
  }

}
