/*
 * Gives typed access to the views of the add_select_bottomsheet layout, so callers can reach them
 * without doing their own id lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id, stops at the first one that is absent, and otherwise builds the binding
 * through the private constructor. The root itself doubles as clBottomsheet, so the layout's top
 * element must be a ConstraintLayout.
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

public final class AddSelectBottomsheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout clBottomsheet;

  @NonNull
  public final ImageView ivAddtagIcon;

  @NonNull
  public final ImageView ivHideBottomsheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView tvAddTagText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind with all of its lookups satisfied; it only stores
   * the references it is given.
   */
  private AddSelectBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clBottomsheet,
      @NonNull ImageView ivAddtagIcon, @NonNull ImageView ivHideBottomsheet,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchText,
      @NonNull TextView tvAddTagText, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clBottomsheet = clBottomsheet;
    this.ivAddtagIcon = ivAddtagIcon;
    this.ivHideBottomsheet = ivHideBottomsheet;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.tvAddTagText = tvAddTagText;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static AddSelectBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSelectBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterward. That way parent still
    // supplies layout params, while bind always receives the layout's own root; inflating with
    // true would return parent instead.
    View root = inflater.inflate(R.layout.add_select_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSelectBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before it searches, so on a break id names the view that was not found.
    // This order decides which id is reported when several are absent.
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      // No lookup guards the root. The cast throws ClassCastException if the top view is not a
      // ConstraintLayout; when it succeeds, this local, the rootView field and getRoot all hold
      // one object.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AddSelectBottomsheetBinding((ConstraintLayout) rootView, clAdd, clBottomsheet,
          ivAddtagIcon, ivHideBottomsheet, recyclerView, searchText, tvAddTagText, tvTitle, view);
    }
    // getResourceName yields a "package:id/entry" string, so a layout lacking tv_title fails with
    // "Missing required view with ID: <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
