/*
 * Wraps a row layout whose root is itself a text view, exposing it both through getRoot and as
 * text1. The inflate overloads inflate the layout and call bind. bind only null-checks the root
 * and casts it.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.R;

public final class FuiDgtsCountryRowBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private FuiDgtsCountryRowBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiDgtsCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiDgtsCountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fui_dgts_country_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiDgtsCountryRowBinding bind(@NonNull View rootView) {
    // A null root would otherwise slip through the cast into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The row has no children to look up. A root that is not a TextView throws ClassCastException
    // here.
    TextView text1 = (TextView) rootView;

    return new FuiDgtsCountryRowBinding((TextView) rootView, text1);
  }
}
