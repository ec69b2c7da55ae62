/*
 * Binds the tags panel: a ConstraintLayout root with a tag list, a search text field and a divider
 * view. inflate builds the tree and calls bind, which resolves the three children in order and
 * throws on the first missing id. TagsListBinding also calls bind directly on an included view, so
 * the same checks apply there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class TagsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTagsRecyclertView;

  @NonNull
  public final EditText searchTagText;

  /**
   * Held as a plain View, so no type is required of the divider.
   */
  @NonNull
  public final View viewDivider;

  private TagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTagsRecyclertView, @NonNull EditText searchTagText,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvTagsRecyclertView = rvTagsRecyclertView;
    this.searchTagText = searchTagText;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs layout parameters here; attachment is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_tagsRecyclertView;
      RecyclerView rvTagsRecyclertView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTagsRecyclertView == null) {
        break missingId;
      }

      id = R.id.search_tag_text;
      EditText searchTagText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchTagText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, which also holds when
      // this layout is bound as an include.
      return new TagsBinding((ConstraintLayout) rootView, rvTagsRecyclertView, searchTagText,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
