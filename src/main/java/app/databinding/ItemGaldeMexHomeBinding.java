/*
 * Inflates item_guided_journal_home and collects seven of its child views: two cards, a chip, two
 * images and two text views. Control runs from inflate to bind, which resolves the children one by
 * one. bind passes them to the private constructor only when all seven are present; otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;
import com.google.android.material.chip.Chip;

/**
 * Typed references to the views of item_guided_journal_home: one guide card, with the insights card shown above the first row.
 */
public final class ItemGaldeMexHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Chip chipInsightsAction;

  @NonNull
  public final ImageView ivInsights;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final CardView moodAnalytics;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  /**
   * Several parameters share a type (the two CardViews, the two ImageViews, the two TextViews).
   * Their order must match the call in bind, because a swap would compile without any error.
   */
  private ItemGaldeMexHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull Chip chipInsightsAction, @NonNull ImageView ivInsights, @NonNull ImageView ivLock, @NonNull CardView moodAnalytics, @NonNull TextView tvCategory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chipInsightsAction = chipInsightsAction;
    this.ivInsights = ivInsights;
    this.ivLock = ivLock;
    this.moodAnalytics = moodAnalytics;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGaldeMexHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGaldeMexHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_guided_journal_home, whose name does not match the class
    // name, so look up usages by layout name.
    View root = inflater.inflate(R.layout.item_guided_journal_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGaldeMexHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The seven lookups run from card_view down to tv_name. Adding a required view means adding a
    // step here, a field and a constructor parameter together.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chip_insights_action;
      Chip chipInsightsAction = ViewBindings.findChildViewById(rootView, id);
      if (chipInsightsAction == null) {
        break missingId;
      }

      id = R.id.iv_insights;
      ImageView ivInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInsights == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // mood_analytics is a second CardView, separate from card_view. Both must be present for
      // bind to succeed.
      id = R.id.mood_analytics;
      CardView moodAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (moodAnalytics == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new ItemGaldeMexHomeBinding((ConstraintLayout) rootView, cardView, chipInsightsAction, ivInsights, ivLock, moodAnalytics, tvCategory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
