/*
 * Inflates recyclerview_tags_new and exposes a CardView and a TextView next to the root. inflate
 * creates the tree and bind resolves the two children, constructing the binding only when both
 * exist. A missing child ends in a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melvoto.diary.R;

/**
 * Binding for recyclerview_tags_new: one tag card of the tags list.
 */
public final class RecyclerviewTagsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvTagName;

  /**
   * The two view parameters differ in type, so a misordered call does not compile.
   */
  private RecyclerviewTagsNewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewTagsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewTagsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the decision to attachToParent; a null parent with true
    // fails at addView.
    View root = inflater.inflate(R.layout.recyclerview_tags_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewTagsNewBinding bind(@NonNull View rootView) {
    int id;
    // card_view is also an id in other layouts. findChildViewById searches only beneath this
    // rootView, so the id resolves to this layout's card.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RecyclerviewTagsNewBinding((ConstraintLayout) rootView, cardView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
