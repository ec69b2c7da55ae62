/*
 * Binds the no-content throwback layout: a material button, an optional guideline, an image and
 * two text views under a ConstraintLayout root. inflate builds the layout and calls bind. bind
 * requires every view except the guideline and throws NullPointerException naming the first
 * missing required id. The guideline field is null when the layout has no view with that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.melvoto.diary.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class NoContentThrowbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Nullable, unlike the other fields, so callers must check it before use.
   */
  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private NoContentThrowbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @Nullable Guideline guideline3, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentThrowbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentThrowbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melvoto.diary.R.layout.no_content_throwback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentThrowbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The guideline is optional in this layout and may be null.
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, com.melvoto.diary.R.id.guideline3);

      // The guideline lookup does not touch id, so a failure here still reports imageView's own
      // id, and a missing guideline never reaches the throw.
      id = com.melvoto.diary.R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type surfaces as ClassCastException only when every
      // required child exists.
      return new NoContentThrowbackBinding((ConstraintLayout) rootView, button, guideline3,
          imageView, textView, textView2);
    }
    // getResourceName turns the numeric id back into its resource name for the message; for
    // example, a missing textView2 yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
