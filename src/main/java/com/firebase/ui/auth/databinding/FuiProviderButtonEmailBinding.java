/*
 * Binds the email provider layout, whose single root view is the button. inflate inflates,
 * optionally adds the result to the parent, and hands it to bind. The rootView and emailButton
 * fields end up referencing the same instance.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

public final class FuiProviderButtonEmailBinding {
  private final SupportVectorDrawablesButton rootView;

  public final SupportVectorDrawablesButton emailButton;

  private FuiProviderButtonEmailBinding(SupportVectorDrawablesButton rootView,
      SupportVectorDrawablesButton emailButton) {
    this.rootView = rootView;
    this.emailButton = emailButton;
  }

  public View getRoot() {
    return getRootView();
  }

  public SupportVectorDrawablesButton getRootView() {
    return rootView;
  }

  public static FuiProviderButtonEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiProviderButtonEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the button rather than the parent. The
    // addView call below then attaches it, and so needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fui_provider_button_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiProviderButtonEmailBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails here with ClassCastException.
    SupportVectorDrawablesButton emailButton = (SupportVectorDrawablesButton) rootView;

    return new FuiProviderButtonEmailBinding((SupportVectorDrawablesButton) rootView, emailButton);
  }
}
