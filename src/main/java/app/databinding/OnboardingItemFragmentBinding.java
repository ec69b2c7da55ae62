/*
 * Binds one onboarding page layout to typed fields, with the root also exposed as clOc. A Lottie
 * animation view, foreground and background images, a text and its underline are required. A
 * guideline, an extra image and four plain views may be absent and are stored as null. Bind checks
 * the required views in declaration order and stops at the first missing one. The optional lookups
 * in between reassign id but never break, so they cannot appear in the error.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvoto.diary.R;

public final class OnboardingItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView, obtained by casting the root rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout clOc;

  /**
   * Null when the layout has no guideline with this ID; this and the other nullable fields need a
   * null check before use.
   */
  @Nullable
  public final Guideline guideline2;

  @Nullable
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAnimBackground;

  @NonNull
  public final ImageView ivAnimForeground;

  @NonNull
  public final TextView tvUsp;

  @Nullable
  public final View view;

  @Nullable
  public final View view2;

  @Nullable
  public final View view3;

  @Nullable
  public final View view4;

  @NonNull
  public final View viewUspUnderline;

  private OnboardingItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clOc,
      @Nullable Guideline guideline2, @Nullable ImageView imageView,
      @NonNull ImageView ivAnimBackground, @NonNull ImageView ivAnimForeground,
      @NonNull TextView tvUsp, @Nullable View view, @Nullable View view2, @Nullable View view3,
      @Nullable View view4, @NonNull View viewUspUnderline) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clOc = clOc;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.ivAnimBackground = ivAnimBackground;
    this.ivAnimForeground = ivAnimForeground;
    this.tvUsp = tvUsp;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewUspUnderline = viewUspUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemFragmentBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast comes after the animation lookup, so a missing animation view is reported before
      // a wrong root type would be.
      ConstraintLayout clOc = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      // Optional: a null result is stored, and the next assignment overwrites id before any break
      // can use it.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_anim_background;
      ImageView ivAnimBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimBackground == null) {
        break missingId;
      }

      id = R.id.iv_anim_foreground;
      ImageView ivAnimForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimForeground == null) {
        break missingId;
      }

      id = R.id.tv_usp;
      TextView tvUsp = ViewBindings.findChildViewById(rootView, id);
      if (tvUsp == null) {
        break missingId;
      }

      // The four plain views are optional. If viewUspUnderline is then missing, id is first
      // reassigned to view_usp_underline, so the message names the underline, not view4.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_usp_underline;
      View viewUspUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUspUnderline == null) {
        break missingId;
      }

      // Five looked-up views are non-null here; the six optional ones pass through as found,
      // possibly null.
      return new OnboardingItemFragmentBinding((ConstraintLayout) rootView, animationView, clOc,
          guideline2, imageView, ivAnimBackground, ivAnimForeground, tvUsp, view, view2, view3,
          view4, viewUspUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
