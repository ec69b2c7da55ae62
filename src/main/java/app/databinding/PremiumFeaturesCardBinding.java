/*
 * Binds the premium features card layout: a CardView root holding a RecyclerView and a plain view.
 * inflate builds the view tree and passes it to bind. bind resolves both children by id, list
 * first and gradient second, and returns the binding or throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class PremiumFeaturesCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvFeaturesList;

  /**
   * Typed only as View, so no cast is applied and any widget class with this id is accepted.
   */
  @NonNull
  public final View viewGradient;

  private PremiumFeaturesCardBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvFeaturesList, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.rvFeaturesList = rvFeaturesList;
    this.viewGradient = viewGradient;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFeaturesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeaturesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_premium_features_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeaturesCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_features_list;
      RecyclerView rvFeaturesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturesList == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // The CardView cast fails with ClassCastException if rootView is any other type.
      return new PremiumFeaturesCardBinding((CardView) rootView, rvFeaturesList, viewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
