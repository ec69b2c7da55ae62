/*
 * Gives typed access to the chip inside the calendar more-button item layout. inflate creates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up the chip and
 * throws NullPointerException naming its id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBindings;

public final class CalendarMoreButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private CalendarMoreButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip2,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.chip2 = chip2;
    // Holds the root view itself, so this field and getRoot return the same object.
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens in the next
    // step, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.item_btn_calendar_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMoreButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      id = R.id.chip2;
      Chip chip2 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new CalendarMoreButtonBinding((ConstraintLayout) rootView, chip2, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
