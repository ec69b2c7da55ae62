/*
 * Binds the GDPR export content layout, a ConstraintLayout root holding a button, two text views
 * and an image. inflate builds the tree, optionally attaches it to a parent, and then calls bind.
 * bind finds each child by id in a fixed order and stops at the first one that is missing, so a
 * returned binding has all four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class ExportGdprBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ExportGdprBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView fileName, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.fileName = fileName;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it.
    // addView below attaches it only when asked.
    View root = inflater.inflate(com.melvoto.diary.R.layout.content_export_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportGdprBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The labeled block gives every failed lookup one exit. Because id is assigned before each
    // search, the exit knows which view was missing.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Lookups search only below rootView, so none of these ids can match the root itself.
      id = com.melvoto.diary.R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the root of the layout.
      return new ExportGdprBinding((ConstraintLayout) rootView, button, fileName, imageView,
          textView);
    }
    // Only a break reaches this line. If both fileName and imageView were missing, the message
    // names fileName, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
