package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melvoto.diary.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binding for fragment_calendar: the month calendar, the entries of the picked day, the add-entry
 * card (absent from some layouts, hence nullable) and the new-entry button.
 */
public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final FloatingActionButton fab;

  @Nullable
  public final CalendarAddEntryBinding includeCalendarAddEntry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView results;

  private CalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull FloatingActionButton fab,
      @Nullable CalendarAddEntryBinding includeCalendarAddEntry, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView results) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.fab = fab;
    this.includeCalendarAddEntry = includeCalendarAddEntry;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.results = results;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.include_calendar_add_entry;
      View includeCalendarAddEntry = ViewBindings.findChildViewById(rootView, id);
      CalendarAddEntryBinding binding_includeCalendarAddEntry = includeCalendarAddEntry != null
          ? CalendarAddEntryBinding.bind(includeCalendarAddEntry) : null;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      return new CalendarFragmentBinding((ConstraintLayout) rootView, calendarView, fab,
          binding_includeCalendarAddEntry, progressBar, recyclerView, results);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
