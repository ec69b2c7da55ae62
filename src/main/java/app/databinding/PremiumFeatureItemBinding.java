/*
 * Inflates item_premium_feature and exposes one ImageView and two TextViews beside the root. Both
 * inflate overloads pass the new tree to bind. bind searches for each child in turn and either
 * returns a fully populated binding or throws, so callers never see a null field.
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
 * Typed references to the views of item_premium_feature: a premium feature's image, title and description.
 */
public final class PremiumFeatureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremiumFeatureImage;

  @NonNull
  public final TextView tvPremiumFeatureDescription;

  @NonNull
  public final TextView tvPremiumFeatureTitle;

  /**
   * tvPremiumFeatureDescription precedes tvPremiumFeatureTitle here, and both are TextViews. A
   * call that passes them in the opposite order compiles but binds each field to the other view.
   */
  private PremiumFeatureItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPremiumFeatureImage, @NonNull TextView tvPremiumFeatureDescription, @NonNull TextView tvPremiumFeatureTitle) {
    this.rootView = rootView;
    this.ivPremiumFeatureImage = ivPremiumFeatureImage;
    this.tvPremiumFeatureDescription = tvPremiumFeatureDescription;
    this.tvPremiumFeatureTitle = tvPremiumFeatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the following addView
    // does it instead.
    View root = inflater.inflate(R.layout.item_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeatureItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The image is checked first, then the description, then the title, which matches the
    // constructor order.
    missingId: {
      id = R.id.iv_premium_feature_image;
      ImageView ivPremiumFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumFeatureImage == null) {
        break missingId;
      }

      id = R.id.tv_premium_feature_description;
      TextView tvPremiumFeatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeatureDescription == null) {
        break missingId;
      }

      // The title is the last lookup, so a layout missing only the title fails here after the
      // other two succeed.
      id = R.id.tv_premium_feature_title;
      TextView tvPremiumFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumFeatureTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last point of failure and throws ClassCastException
      // for any other root type.
      return new PremiumFeatureItemBinding((ConstraintLayout) rootView, ivPremiumFeatureImage, tvPremiumFeatureDescription, tvPremiumFeatureTitle);
    }
    // The id is turned into a resource name only on failure, so a successful bind never touches
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
