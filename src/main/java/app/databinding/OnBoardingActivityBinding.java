/*
 * Binds the onboarding screen to typed fields: a constraint layout with a get-started text and an
 * included pager item layout. The root doubles as backgroundView. The included view is wrapped in
 * an ItemViewpagerBinding, so callers reach the page's children through include.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class OnBoardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under a second name by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final ItemViewpagerBinding include;

  private OnBoardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull TextView getStarted,
      @NonNull ItemViewpagerBinding include) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.getStarted = getStarted;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingActivityBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast first, before any ID is assigned; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout backgroundView = (ConstraintLayout) rootView;

      id = R.id.get_started;
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      // The include is required: when absent, id still names include and the exception reports it.
      if (include == null) {
        break missingId;
      }
      // Built only after both lookups succeed, so the nested holder always wraps a found view.
      ItemViewpagerBinding binding_include = ItemViewpagerBinding.bind(include);

      return new OnBoardingActivityBinding((ConstraintLayout) rootView, backgroundView, getStarted,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
