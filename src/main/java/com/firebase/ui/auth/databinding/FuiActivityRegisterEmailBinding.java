/*
 * Wraps a layout whose root is one frame layout, which callers reach either through getRoot or
 * through fragmentRegisterEmail, since both are the same object. The inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and then call bind. bind only
 * null-checks and casts the root.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.R;

public final class FuiActivityRegisterEmailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentRegisterEmail;

  private FuiActivityRegisterEmailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentRegisterEmail) {
    this.rootView = rootView;
    this.fragmentRegisterEmail = fragmentRegisterEmail;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiActivityRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fui_activity_register_email, parent, false);
    // Attachment happens here rather than inside inflate, so a true attachToParent with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiActivityRegisterEmailBinding bind(@NonNull View rootView) {
    // The null check is needed because a null root would otherwise pass the cast and be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    FrameLayout fragmentRegisterEmail = (FrameLayout) rootView;

    return new FuiActivityRegisterEmailBinding((FrameLayout) rootView, fragmentRegisterEmail);
  }
}
