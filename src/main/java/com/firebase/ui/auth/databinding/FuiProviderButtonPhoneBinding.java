/*
 * Binds the phone provider layout, a lone button serving as both root and phoneButton. Every
 * inflate path reaches bind, which rejects a null view and then casts it.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

public final class FuiProviderButtonPhoneBinding {
  private final SupportVectorDrawablesButton rootView;

  public final SupportVectorDrawablesButton phoneButton;

  private FuiProviderButtonPhoneBinding(SupportVectorDrawablesButton rootView,
      SupportVectorDrawablesButton phoneButton) {
    this.rootView = rootView;
    this.phoneButton = phoneButton;
  }

  public View getRoot() {
    return getRootView();
  }

  public SupportVectorDrawablesButton getRootView() {
    return rootView;
  }

  public static FuiProviderButtonPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiProviderButtonPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new button itself; with true it would
    // return the parent. A given parent only sets layout params until addView runs.
    View root = inflater.inflate(R.layout.fui_provider_button_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiProviderButtonPhoneBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is this button type.
    SupportVectorDrawablesButton phoneButton = (SupportVectorDrawablesButton) rootView;

    return new FuiProviderButtonPhoneBinding((SupportVectorDrawablesButton) rootView, phoneButton);
  }
}
