/*
 * Binds the skip-login dialog layout, exposing an image view and a text view that sit under a
 * ConstraintLayout root. inflate creates the views unattached, adds them to the parent on request,
 * and passes them to bind. bind throws NullPointerException naming the first child it cannot find.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebase.ui.auth.R;

import androidx.viewbinding.ViewBindings;

public final class FuiSkipLoginDialogBinding {
  private final ConstraintLayout rootView;

  public final ImageView fuiImageview;

  public final TextView fuiTextview;

  private FuiSkipLoginDialogBinding(ConstraintLayout rootView, ImageView fuiImageview,
      TextView fuiTextview) {
    this.rootView = rootView;
    this.fuiImageview = fuiImageview;
    this.fuiTextview = fuiTextview;
  }

  public View getRoot() {
    return getRootView();
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static FuiSkipLoginDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiSkipLoginDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses false so the returned view is the ConstraintLayout itself rather than the parent.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fui_skip_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiSkipLoginDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fui_imageview;
      // Null means no child with this id was found. A child with the id but of the wrong class
      // throws ClassCastException on assignment.
      ImageView fuiImageview = ViewBindings.findChildViewById(rootView, id);
      if (fuiImageview == null) {
        break missingId;
      }

      id = R.id.fui_textview;
      TextView fuiTextview = ViewBindings.findChildViewById(rootView, id);
      if (fuiTextview == null) {
        break missingId;
      }

      // Casting the root happens last, so a missing child is reported before a wrong root type.
      return new FuiSkipLoginDialogBinding((ConstraintLayout) rootView, fuiImageview, fuiTextview);
    }
    // Example: if fui_imageview is found but fui_textview is not, id was last set to
    // R.id.fui_textview, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
