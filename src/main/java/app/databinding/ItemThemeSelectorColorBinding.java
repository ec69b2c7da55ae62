/*
 * Binds the item_theme_selector_color layout, whose FrameLayout root is exposed both by getRoot
 * and as clThemeColor. It also holds three ImageViews: a check mark, a night-theme indicator and
 * the colour itself. inflate builds the tree and hands the root to bind, which returns a complete
 * instance or throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class ItemThemeSelectorColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same FrameLayout as rootView. It is taken from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final FrameLayout clThemeColor;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivNightThemeIndicator;

  @NonNull
  public final ImageView themeColor;

  private ItemThemeSelectorColorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clThemeColor, @NonNull ImageView ivCheck,
      @NonNull ImageView ivNightThemeIndicator, @NonNull ImageView themeColor) {
    this.rootView = rootView;
    this.clThemeColor = clThemeColor;
    this.ivCheck = ivCheck;
    this.ivNightThemeIndicator = ivNightThemeIndicator;
    this.themeColor = themeColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSelectorColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSelectorColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_theme_selector_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSelectorColorBinding bind(@NonNull View rootView) {
    // This cast runs before the labelled block, so a root that is not a FrameLayout throws
    // ClassCastException before any lookup. The root is taken directly because findChildViewById
    // searches only descendants.
    FrameLayout clThemeColor = (FrameLayout) rootView;

    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_night_theme_indicator;
      ImageView ivNightThemeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivNightThemeIndicator == null) {
        break missingId;
      }

      id = R.id.theme_color;
      ImageView themeColor = ViewBindings.findChildViewById(rootView, id);
      if (themeColor == null) {
        break missingId;
      }

      return new ItemThemeSelectorColorBinding((FrameLayout) rootView, clThemeColor, ivCheck,
          ivNightThemeIndicator, themeColor);
    }
    // id holds the first failed lookup, for example R.id.iv_check when no descendant carries that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
