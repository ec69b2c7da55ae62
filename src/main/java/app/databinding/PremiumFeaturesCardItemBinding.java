/*
 * Binds one premium feature card to typed fields: a card view with an image, a card text and a
 * description text. Both inflate overloads end in bind, which requires all three children and
 * fails at the first missing one. A returned holder therefore always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class PremiumFeaturesCardItemBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind casts the given root to CardView after all lookups pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final TextView tvCardText;

  @NonNull
  public final TextView tvDescription;

  private PremiumFeaturesCardItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCardImage, @NonNull TextView tvCardText, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivCardImage = ivCardImage;
    this.tvCardText = tvCardText;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFeaturesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFeaturesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_features_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the root is added here because
    // the inflate call above does not attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFeaturesCardItemBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is card image, card text, description. With the description missing, id ends as
    // tv_description and the exception message ends in id/tv_description.
    missingId: {
      id = R.id.iv_card_image;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.tv_card_text;
      TextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new PremiumFeaturesCardItemBinding((CardView) rootView, ivCardImage, tvCardText,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
