/*
 * Inflates item_features_comparison and exposes two ImageViews and one TextView under a
 * ConstraintLayout root. inflate delegates to bind, which resolves the children in the order the
 * fields are declared. The private constructor receives only views that have already been found.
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
 * Typed references to the views of item_features_comparison: a feature name and whether basic and premium have it.
 */
public final class PremiumComparisonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHasfeatureBasic;

  @NonNull
  public final ImageView ivHasfeaturePremium;

  @NonNull
  public final TextView tvComparisonFeatureName;

  /**
   * ivHasfeatureBasic and ivHasfeaturePremium are both ImageViews, so swapping them here or in
   * bind still compiles but binds each field to the other view.
   */
  private PremiumComparisonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHasfeatureBasic, @NonNull ImageView ivHasfeaturePremium, @NonNull TextView tvComparisonFeatureName) {
    this.rootView = rootView;
    this.ivHasfeatureBasic = ivHasfeatureBasic;
    this.ivHasfeaturePremium = ivHasfeaturePremium;
    this.tvComparisonFeatureName = tvComparisonFeatureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumComparisonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumComparisonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, shapes the root's layout params. The root joins parent only through
    // the addView below.
    View root = inflater.inflate(R.layout.item_features_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumComparisonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The lookups stop at the first missing view. With iv_hasfeature_premium absent,
    // tv_comparison_feature_name is never searched and the error names iv_hasfeature_premium.
    missingId: {
      id = R.id.iv_hasfeature_basic;
      ImageView ivHasfeatureBasic = ViewBindings.findChildViewById(rootView, id);
      if (ivHasfeatureBasic == null) {
        break missingId;
      }

      id = R.id.iv_hasfeature_premium;
      ImageView ivHasfeaturePremium = ViewBindings.findChildViewById(rootView, id);
      if (ivHasfeaturePremium == null) {
        break missingId;
      }

      id = R.id.tv_comparison_feature_name;
      TextView tvComparisonFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisonFeatureName == null) {
        break missingId;
      }

      // The cast is unchecked beyond Java's own check; a different root type throws
      // ClassCastException here.
      return new PremiumComparisonItemBinding((ConstraintLayout) rootView, ivHasfeatureBasic, ivHasfeaturePremium, tvComparisonFeatureName);
    }
    // The message is the fixed prefix followed by the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
