/*
 * Binds the tag picker bottom sheet: a ConstraintLayout root holding an add-tag row, a hide icon,
 * a search field, a RecyclerView, two texts and a plain view. inflate creates the sheet and always
 * ends in bind. bind resolves eight children in a fixed order, treats the root itself as the sheet
 * container, and throws with the resource name of the first view it cannot find. A returned
 * binding therefore has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class TagsActionSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddTagButton;

  @NonNull
  public final ConstraintLayout clBottomsheet;

  @NonNull
  public final ImageView ivAddtagIcon;

  @NonNull
  public final ImageView ivHideBottomsheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchTagText;

  @NonNull
  public final TextView tvAddTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private TagsActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddTagButton, @NonNull ConstraintLayout clBottomsheet,
      @NonNull ImageView ivAddtagIcon, @NonNull ImageView ivHideBottomsheet,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchTagText,
      @NonNull TextView tvAddTagText, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clAddTagButton = clAddTagButton;
    this.clBottomsheet = clBottomsheet;
    this.ivAddtagIcon = ivAddtagIcon;
    this.ivHideBottomsheet = ivHideBottomsheet;
    this.recyclerView = recyclerView;
    this.searchTagText = searchTagText;
    this.tvAddTagText = tvAddTagText;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. The sheet is attached below only when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.recyclerview_bottom_actionsheet_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsActionSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id is set before each search, so breaking out leaves it naming the view that was absent.
    missingId: {
      id = R.id.cl_add_tag_button;
      // findChildViewById looks below the root only and returns null when no descendant has this
      // id.
      ConstraintLayout clAddTagButton = ViewBindings.findChildViewById(rootView, id);
      if (clAddTagButton == null) {
        break missingId;
      }

      // The sheet container is the root itself. It is cast rather than searched for, because child
      // lookups skip the root, so this field can never be the cause of a failure.
      ConstraintLayout clBottomsheet = (ConstraintLayout) rootView;

      id = R.id.iv_addtag_icon;
      ImageView ivAddtagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddtagIcon == null) {
        break missingId;
      }

      id = R.id.iv_hide_bottomsheet;
      ImageView ivHideBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBottomsheet == null) {
        break missingId;
      }

      // recycler_view is searched anywhere below the root. If two descendants shared the id, the
      // one reached first through the child order would be used.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_tag_text;
      EditText searchTagText = ViewBindings.findChildViewById(rootView, id);
      if (searchTagText == null) {
        break missingId;
      }

      id = R.id.tv_add_tag_text;
      TextView tvAddTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A plain View type accepts any widget with this id, so this lookup can fail only when the
      // id is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root appears twice here, as the private root and as clBottomsheet. The cast requires
      // it to be a ConstraintLayout.
      return new TagsActionSheetBinding((ConstraintLayout) rootView, clAddTagButton,
          clBottomsheet, ivAddtagIcon, ivHideBottomsheet, recyclerView, searchTagText, tvAddTagText,
          tvTitle, view);
    }
    // Only a break reaches this line. For example, a sheet whose search field is missing reports
    // search_tag_text, and the text views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
