/*
 * Binds the item_viewpager layout, whose root is typed only as View, to fields for a background,
 * an optional guideline, an image, tabs, a plain view and a ViewPager2. inflate creates the tree
 * and calls bind, which resolves the four required children by id and throws with the resource
 * name of the first missing id. guideline2 is looked up but never required.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvoto.diary.R;
import com.google.android.material.tabs.TabLayout;

public final class ItemViewpagerBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundView;

  /**
   * Unlike every other field this one is nullable, so callers must check it for null before use.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivSun;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpagerOnboarding;

  private ItemViewpagerBinding(@NonNull View rootView, @NonNull View backgroundView,
      @Nullable Guideline guideline2, @NonNull ImageView ivSun, @NonNull TabLayout tabs,
      @NonNull View view, @NonNull ViewPager2 viewpagerOnboarding) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.guideline2 = guideline2;
    this.ivSun = ivSun;
    this.tabs = tabs;
    this.view = view;
    this.viewpagerOnboarding = viewpagerOnboarding;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // backgroundView is the root itself, so it needs no lookup and no type beyond View; it and
      // rootView refer to one object.
      View backgroundView = rootView;

      // The guideline is optional and may be absent from some layout variants.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);

      // The guideline lookup above leaves id untouched, so it can never be named in the error;
      // ivSun is the first id that can be.
      id = R.id.iv_sun;
      ImageView ivSun = ViewBindings.findChildViewById(rootView, id);
      if (ivSun == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager_onboarding;
      ViewPager2 viewpagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOnboarding == null) {
        break missingId;
      }

      return new ItemViewpagerBinding(rootView, backgroundView, guideline2, ivSun, tabs, view,
          viewpagerOnboarding);
    }
    // For example, with iv_sun and tabs present but view absent, id is R.id.view and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
