/*
 * Binds an image action sheet layout: a ConstraintLayout root with an inner ConstraintLayout, a
 * hide icon, a RecyclerView and a title text. inflate creates the tree and always calls bind. bind
 * resolves the four children in order and throws with the first missing view's resource name, so
 * callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class ImageActionSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivHideBottomsheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private ImageActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivHideBottomsheet,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivHideBottomsheet = ivHideBottomsheet;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent only shapes the layout params. Attaching happens below,
    // and only when the flag is true.
    View root = inflater.inflate(R.layout.recyclerview_bottom_actionsheet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActionSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Setting id before each search means a break leaves the failed id behind for the message.
    missingId: {
      id = R.id.constraintLayout2;
      // The result is typed as ConstraintLayout, so a view with this id of another type fails with
      // a ClassCastException here rather than returning null.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_hide_bottomsheet;
      ImageView ivHideBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBottomsheet == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ImageActionSheetBinding((ConstraintLayout) rootView, constraintLayout2,
          ivHideBottomsheet, recyclerView, textView);
    }
    // Only a break reaches this line. For example, if the recycler view is absent, the message
    // names the recycler_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
