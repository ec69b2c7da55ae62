/*
 * Binds the premium banner layout, a ConstraintLayout root with two images and two text views.
 * inflate builds the banner and calls bind. bind takes the root itself as the background field,
 * then finds the four children in order and throws with the first missing one's name.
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

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class PremiumBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contraintLayoutBackground;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivPremiumImage;

  @NonNull
  public final TextView tvPremiumAdDesc;

  @NonNull
  public final TextView tvPremiumadHead;

  private PremiumBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintLayoutBackground, @NonNull ImageView imageView2,
      @NonNull ImageView ivPremiumImage, @NonNull TextView tvPremiumAdDesc,
      @NonNull TextView tvPremiumadHead) {
    this.rootView = rootView;
    this.contraintLayoutBackground = contraintLayoutBackground;
    this.imageView2 = imageView2;
    this.ivPremiumImage = ivPremiumImage;
    this.tvPremiumAdDesc = tvPremiumAdDesc;
    this.tvPremiumadHead = tvPremiumadHead;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the banner when the flag asks
    // for it.
    View root = inflater.inflate(R.layout.premium_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Every lookup sets id before searching, so a break leaves the failed id for the message.
    missingId: {
      // The background is the root view itself. A child search never matches the root, so it is
      // cast and cannot be missing, and it needs no id.
      ConstraintLayout contraintLayoutBackground = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_premium_image;
      ImageView ivPremiumImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumImage == null) {
        break missingId;
      }

      id = R.id.tv_premium_ad_desc;
      TextView tvPremiumAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_premiumad_head;
      TextView tvPremiumadHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumadHead == null) {
        break missingId;
      }

      // The same root object is stored as both the private root and contraintLayoutBackground.
      return new PremiumBannerBinding((ConstraintLayout) rootView, contraintLayoutBackground,
          imageView2, ivPremiumImage, tvPremiumAdDesc, tvPremiumadHead);
    }
    // Only a break reaches this line. For example, a banner without the description text reports
    // the tv_premium_ad_desc id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
