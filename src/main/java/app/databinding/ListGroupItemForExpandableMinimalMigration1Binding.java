/*
 * Inflates list_group_item_for_expandable_minimal_migration_1 and exposes three TextViews under a
 * ConstraintLayout root. inflate creates the tree and bind fills the fields. bind throws a
 * NullPointerException naming the first missing view instead of returning a partial binding.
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

/**
 * Binding for list_group_item_for_expandable_minimal_migration_1: the date header of one day of entries.
 */
public final class ListGroupItemForExpandableMinimalMigration1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvDayOfWeek;

  /**
   * tvDay, tvMonth and tvDayOfWeek are all TextViews, so only their position tells them apart. The
   * call in bind passes them in the same order.
   */
  private ListGroupItemForExpandableMinimalMigration1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvDayOfWeek) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupItemForExpandableMinimalMigration1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupItemForExpandableMinimalMigration1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives here with a null parent and false, so the root is neither
    // attached nor given layout params from a container.
    View root = inflater.inflate(R.layout.list_group_item_for_expandable_minimal_migration_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupItemForExpandableMinimalMigration1Binding bind(@NonNull View rootView) {
    int id;
    // The order of checks is tv_day, tv_month, tv_day_of_week. A layout lacking the last two
    // reports only tv_month.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      // Every child was found by this point; the cast of rootView is the last way bind can fail.
      return new ListGroupItemForExpandableMinimalMigration1Binding((ConstraintLayout) rootView, tvDay, tvMonth, tvDayOfWeek);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
