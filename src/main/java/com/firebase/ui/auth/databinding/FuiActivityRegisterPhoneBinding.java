/*
 * Wraps a layout whose root is a single frame layout, reachable both through getRoot and through
 * the fragmentPhone field. Both inflate overloads inflate the layout, optionally attach it, and
 * then pass it to bind. bind checks for null and casts the root, without any lookup by id.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.R;

public final class FuiActivityRegisterPhoneBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentPhone;

  private FuiActivityRegisterPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPhone) {
    this.rootView = rootView;
    this.fragmentPhone = fragmentPhone;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fui_activity_register_phone, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiActivityRegisterPhoneBinding bind(@NonNull View rootView) {
    // A null root would otherwise be cast without error, leaving both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root type other than FrameLayout.
    FrameLayout fragmentPhone = (FrameLayout) rootView;

    return new FuiActivityRegisterPhoneBinding((FrameLayout) rootView, fragmentPhone);
  }
}
