/*
 * Wraps a layout whose root is a single frame layout, and exposes that frame both through getRoot
 * and through the invisibleFrame field. Both inflate overloads end in bind. bind does no child
 * lookups, only a null check and a cast of the root.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.R;

public final class FuiActivityInvisibleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout invisibleFrame;

  private FuiActivityInvisibleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout invisibleFrame) {
    this.rootView = rootView;
    this.invisibleFrame = invisibleFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiActivityInvisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiActivityInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fui_activity_invisible, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiActivityInvisibleBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding with null fields would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout makes this cast throw ClassCastException.
    FrameLayout invisibleFrame = (FrameLayout) rootView;

    return new FuiActivityInvisibleBinding((FrameLayout) rootView, invisibleFrame);
  }
}
