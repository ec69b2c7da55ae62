/*
 * Inflates item_achievemnts_card_premium_page and keeps only its root, because the binding exposes
 * no child views. bind does no lookups, so it fails only on a null root or a root that is not a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

/**
 * Typed reference to item_achievemnts_card_premium_page, the achievements card included in the premium page; callers use only its root.
 */
public final class ItemAchievemntsCardPremiumPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAchievemntsCardPremiumPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievemntsCardPremiumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievemntsCardPremiumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent can still give the root its layout params.
    View root = inflater.inflate(R.layout.item_achievemnts_card_premium_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievemntsCardPremiumPageBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass the cast and produce a binding whose getRoot returns
    // null. Here it fails at once, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemAchievemntsCardPremiumPageBinding((ConstraintLayout) rootView);
  }
}
