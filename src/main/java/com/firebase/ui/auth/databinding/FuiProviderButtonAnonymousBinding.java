/*
 * Wraps the anonymous provider layout, whose root view is itself the button. Both inflate
 * overloads end in bind, which checks the root for null and casts it. As a result, rootView and
 * anonymousButton hold the same object.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.util.ui.SupportVectorDrawablesButton;

public final class FuiProviderButtonAnonymousBinding {
  private final SupportVectorDrawablesButton rootView;

  public final SupportVectorDrawablesButton anonymousButton;

  private FuiProviderButtonAnonymousBinding(SupportVectorDrawablesButton rootView,
      SupportVectorDrawablesButton anonymousButton) {
    this.rootView = rootView;
    this.anonymousButton = anonymousButton;
  }

  public View getRoot() {
    return getRootView();
  }

  public SupportVectorDrawablesButton getRootView() {
    return rootView;
  }

  public static FuiProviderButtonAnonymousBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiProviderButtonAnonymousBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false here because with attachToRoot true LayoutInflater returns the parent, not the
    // button that bind must cast. A non-null parent still supplies layout params. Attaching needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fui_provider_button_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiProviderButtonAnonymousBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    SupportVectorDrawablesButton anonymousButton = (SupportVectorDrawablesButton) rootView;

    return new FuiProviderButtonAnonymousBinding((SupportVectorDrawablesButton) rootView, anonymousButton);
  }
}
