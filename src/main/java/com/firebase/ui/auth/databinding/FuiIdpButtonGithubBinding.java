/*
 * Wraps a layout whose root view is the button itself, reachable only through getRoot, since no
 * child fields exist. Both inflate methods end in bind, which throws a NullPointerException
 * messaged "rootView" for null and casts the view to SupportVectorDrawablesButton.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

/**
 * Binding for <code>fui_idp_button_github.xml</code>
 * <p>
 *     Represents the Github sign in button.
 * </p>
 */
public final class FuiIdpButtonGithubBinding {

  private final SupportVectorDrawablesButton rootView;

  private FuiIdpButtonGithubBinding(
      SupportVectorDrawablesButton rootView
  ) {
    this.rootView = rootView;
  }

  public SupportVectorDrawablesButton getRoot() {
    return rootView;
  }

  public static FuiIdpButtonGithubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiIdpButtonGithubBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating with attachToRoot false still applies the parent's layout params. Actual
    // attachment is left to addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fui_idp_button_github, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiIdpButtonGithubBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SupportVectorDrawablesButton fails with ClassCastException.
    return new FuiIdpButtonGithubBinding(
        (SupportVectorDrawablesButton) rootView
    );
  }

}
