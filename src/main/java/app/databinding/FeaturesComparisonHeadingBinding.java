/*
 * Binds a heading row of a feature comparison list, a ConstraintLayout root with three title
 * TextViews. inflate creates the row and passes it to bind. bind checks the views in field order
 * and throws with the resource name of the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class FeaturesComparisonHeadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivHasfeatureBasicTitle;

  @NonNull
  public final TextView ivHasfeaturePremiumTitle;

  @NonNull
  public final TextView tvComparisonFeatureNameTitle;

  private FeaturesComparisonHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivHasfeatureBasicTitle, @NonNull TextView ivHasfeaturePremiumTitle,
      @NonNull TextView tvComparisonFeatureNameTitle) {
    this.rootView = rootView;
    this.ivHasfeatureBasicTitle = ivHasfeatureBasicTitle;
    this.ivHasfeaturePremiumTitle = ivHasfeaturePremiumTitle;
    this.tvComparisonFeatureNameTitle = tvComparisonFeatureNameTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturesComparisonHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturesComparisonHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the row. Attachment is left to the flag below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_features_comparison_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturesComparisonHeadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id always holds the view currently being searched for. A break leaves it on the failed one
    // for the message after the block.
    missingId: {
      id = R.id.iv_hasfeature_basic_title;
      TextView ivHasfeatureBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHasfeatureBasicTitle == null) {
        break missingId;
      }

      id = R.id.iv_hasfeature_premium_title;
      TextView ivHasfeaturePremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHasfeaturePremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_comparison_feature_name_title;
      TextView tvComparisonFeatureNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComparisonFeatureNameTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FeaturesComparisonHeadingBinding((ConstraintLayout) rootView,
          ivHasfeatureBasicTitle, ivHasfeaturePremiumTitle, tvComparisonFeatureNameTitle);
    }
    // Only a break reaches this line. For example, a row missing only the premium title stops
    // there and reports that id, without checking the name title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
