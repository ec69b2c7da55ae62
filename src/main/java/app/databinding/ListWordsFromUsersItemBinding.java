/*
 * Binds one list item layout to typed fields: a constraint layout with a rating bar and a review
 * text. Each item is inflated or bound once, and its two widgets are then read from the returned
 * holder. Inflate always delegates to bind, so a row lacking either widget fails immediately.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class ListWordsFromUsersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvReview;

  private ListWordsFromUsersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar rbRating, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.rbRating = rbRating;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWordsFromUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWordsFromUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the row from the parent's layout
    // params. The actual attach, if any, is left to addView below.
    View root = inflater.inflate(R.layout.item_list_words_from_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWordsFromUsersItemBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the item layout uses another root type.
      return new ListWordsFromUsersItemBinding((ConstraintLayout) rootView, rbRating, tvReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
