/*
 * Binds the insights screen, a CoordinatorLayout holding a text view, a close image, a container
 * and two included layouts. Each include is found as a plain View and handed to its own binding
 * class, so this class reaches the included views only through those nested bindings. inflate
 * builds the layout and calls bind. bind resolves ids in a fixed order and throws
 * NullPointerException naming the first one missing, while a missing view inside an include is
 * reported by that include's binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class DaybookInsightsActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind casts the view with this id to TextView, so the layout must supply one there.
   */
  @NonNull
  public final TextView addEntriesLayout;

  @NonNull
  public final ImageView closeMain;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Nested binding for the first include, built only after the include view itself is found.
   */
  @NonNull
  public final DaybookInsightsBinding includeLayoutDaybookInsights;

  @NonNull
  public final DaybookInsightsUnlockedBinding layoutDaybookInsightsUnlock;

  private DaybookInsightsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addEntriesLayout, @NonNull ImageView closeMain,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull DaybookInsightsBinding includeLayoutDaybookInsights,
      @NonNull DaybookInsightsUnlockedBinding layoutDaybookInsightsUnlock) {
    this.rootView = rootView;
    this.addEntriesLayout = addEntriesLayout;
    this.closeMain = closeMain;
    this.constraintLayout3 = constraintLayout3;
    this.includeLayoutDaybookInsights = includeLayoutDaybookInsights;
    this.layoutDaybookInsightsUnlock = layoutDaybookInsightsUnlock;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaybookInsightsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaybookInsightsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daybook_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaybookInsightsActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      id = R.id.add_entries_layout;
      TextView addEntriesLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addEntriesLayout == null) {
        break missingId;
      }

      id = R.id.close_main;
      ImageView closeMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeMain == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.includeLayoutDaybookInsights;
      View includeLayoutDaybookInsights = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutDaybookInsights == null) {
        break missingId;
      }
      // If this nested bind throws, the later lookup for layout_daybook_insights_unlock never
      // runs.
      DaybookInsightsBinding binding_includeLayoutDaybookInsights = DaybookInsightsBinding.bind(includeLayoutDaybookInsights);

      id = R.id.layout_daybook_insights_unlock;
      View layoutDaybookInsightsUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaybookInsightsUnlock == null) {
        break missingId;
      }
      // Runs only after every earlier lookup succeeded, so a missing child inside the second
      // include is reported only when everything before it was found.
      DaybookInsightsUnlockedBinding binding_layoutDaybookInsightsUnlock = DaybookInsightsUnlockedBinding.bind(layoutDaybookInsightsUnlock);

      // The root must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException.
      return new DaybookInsightsActivityBinding((CoordinatorLayout) rootView, addEntriesLayout,
          closeMain, constraintLayout3, binding_includeLayoutDaybookInsights,
          binding_layoutDaybookInsightsUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
