/*
 * Binds one item of the parallax theme picker to typed fields: a card with a theme preview image,
 * a check image and a night-theme indicator. The card root is exposed twice, as rootView and as
 * clParallaxTheme. The three images are required and are found by ID in bind, which stops at the
 * first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class ParallaxThemeSelectorImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView, taken from the root by cast.
   */
  @NonNull
  public final CardView clParallaxTheme;

  @NonNull
  public final ImageView ivCheckP;

  @NonNull
  public final ImageView ivNightThemeIndicator;

  @NonNull
  public final ImageView ivThemePreview;

  private ParallaxThemeSelectorImageItemBinding(@NonNull CardView rootView,
      @NonNull CardView clParallaxTheme, @NonNull ImageView ivCheckP,
      @NonNull ImageView ivNightThemeIndicator, @NonNull ImageView ivThemePreview) {
    this.rootView = rootView;
    this.clParallaxTheme = clParallaxTheme;
    this.ivCheckP = ivCheckP;
    this.ivNightThemeIndicator = ivNightThemeIndicator;
    this.ivThemePreview = ivThemePreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParallaxThemeSelectorImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallaxThemeSelectorImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parallax_theme_selector_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParallaxThemeSelectorImageItemBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before all lookups and assigns no ID, so a non-card root fails with
      // ClassCastException before any missing-view check.
      CardView clParallaxTheme = (CardView) rootView;

      id = R.id.iv_check_p;
      ImageView ivCheckP = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckP == null) {
        break missingId;
      }

      id = R.id.iv_night_theme_indicator;
      // If the check image is found but the night indicator is not, the break leaves id as
      // iv_night_theme_indicator and the message names that entry.
      ImageView ivNightThemeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivNightThemeIndicator == null) {
        break missingId;
      }

      id = R.id.iv_theme_preview;
      ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts refer to the same object.
      return new ParallaxThemeSelectorImageItemBinding((CardView) rootView, clParallaxTheme,
          ivCheckP, ivNightThemeIndicator, ivThemePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
