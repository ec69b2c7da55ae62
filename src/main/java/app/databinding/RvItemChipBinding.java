/*
 * Inflates or wraps the rv_item_chip layout and keeps typed references to its root
 * ConstraintLayout and its one Chip. Both inflate overloads end in bind, which finds the chip by
 * id and throws with that id's resource name when it is absent.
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
import com.google.android.material.chip.Chip;

/**
 * Typed references to the views of rv_item_chip: one chip of the compare list.
 */
public final class RvItemChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipCompareItem;

  private RvItemChipBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipCompareItem) {
    this.rootView = rootView;
    this.chipCompareItem = chipCompareItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with parent only supplying layout params; it is
    // attached afterwards by addView when asked.
    View root = inflater.inflate(R.layout.rv_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemChipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The labeled block lets a missing chip break out to the error path below, while a found one
    // returns from inside the block.
    missingId: {
      id = R.id.chip_compare_item;
      Chip chipCompareItem = ViewBindings.findChildViewById(rootView, id);
      if (chipCompareItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs the layout's own root view; any other
      // view type throws ClassCastException.
      return new RvItemChipBinding((ConstraintLayout) rootView, chipCompareItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
