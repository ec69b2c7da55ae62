/*
 * Wraps one inflated item layout so callers get typed references to its card, its root constraint
 * layout, its title text and its image instead of calling findViewById themselves. Both inflate
 * overloads inflate the layout and then hand the root to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks each child up by id, in field order, and stops at the first
 * one it cannot find with a NullPointerException naming that id. A returned binding therefore
 * never holds a null field.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebase.ui.auth.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUspItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout clOc;

  @NonNull
  public final TextView tvUspTitle;

  @NonNull
  public final ImageView uspImage;

  private FragmentUspItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout clOc, @NonNull TextView tvUspTitle, @NonNull ImageView uspImage) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.clOc = clOc;
    this.tvUspTitle = tvUspTitle;
    this.uspImage = uspImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUspItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout parameters, and attachment is left to
    // the explicit addView below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_usp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // The root itself is this constraint layout, so no lookup is done. A root of another type
      // makes this cast throw ClassCastException, but only after the cardview lookup has
      // succeeded.
      ConstraintLayout clOc = (ConstraintLayout) rootView;

      id = R.id.tv_usp_title;
      TextView tvUspTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUspTitle == null) {
        break missingId;
      }

      id = R.id.uspImage;
      ImageView uspImage = ViewBindings.findChildViewById(rootView, id);
      if (uspImage == null) {
        break missingId;
      }

      return new FragmentUspItemBinding((ConstraintLayout) rootView, cardview, clOc, tvUspTitle,
          uspImage);
    }
    // Converts the numeric id into its resource name of the form package:type/entry. For example,
    // if the title is missing, id still holds R.id.tv_usp_title and the message ends with that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
