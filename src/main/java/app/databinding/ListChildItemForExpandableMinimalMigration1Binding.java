/*
 * Inflates list_child_item_for_expandable_minimal_migration_1 and exposes four TextViews and one
 * ImageView under a ConstraintLayout root. Both inflate overloads hand the new tree to bind. bind
 * looks the children up in field order and constructs the binding only after all five are found,
 * so no field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvoto.diary.R;

/**
 * Binding for list_child_item_for_expandable_minimal_migration_1: one entry preview row.
 */
public final class ListChildItemForExpandableMinimalMigration1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEntry;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvImageCount;

  /**
   * Four parameters are TextViews: tvTime, tvTitle, tvEntry and tvImageCount. The argument order
   * in bind must match this signature, because a mix-up compiles and silently binds the wrong
   * view.
   */
  private ListChildItemForExpandableMinimalMigration1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvEntry, @NonNull ImageView ivImage, @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvEntry = tvEntry;
    this.ivImage = ivImage;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChildItemForExpandableMinimalMigration1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChildItemForExpandableMinimalMigration1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params on the root even when the
    // caller attaches it later.
    View root = inflater.inflate(R.layout.list_child_item_for_expandable_minimal_migration_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChildItemForExpandableMinimalMigration1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the break leaves the failing id in place for the
    // error message. For example, with tv_entry absent, the search stops at the third step and
    // iv_image and tv_image_count are never searched.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_entry;
      TextView tvEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvEntry == null) {
        break missingId;
      }

      // The iv_image id is shared with other layouts. Each search covers only the views beneath
      // this rootView.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even though all five
      // children were found.
      return new ListChildItemForExpandableMinimalMigration1Binding((ConstraintLayout) rootView, tvTime, tvTitle, tvEntry, ivImage, tvImageCount);
    }
    // Only reached through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
