/*
 * Binds the write-screen layout's views into a DairyWriteActivityFragment's fields and routes taps
 * to its date and time picker methods, then undoes all of it in unbind. The constructor looks up
 * each id under source, stores the typed view on the target, and attaches a click listener to six
 * views: day, dayOfWeek, monthYear and dateEdit open the date picker, and time and timEdit open
 * the time picker. The six clickable views are also kept in this object so that unbind can detach
 * their listeners. unbind may run only once per binding.
 */
package com.melvoto.diary.ui.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoto.diary.R;
import com.daimajia.slider.library.SliderLayout;

public class DairyWriteActivityFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a null here means the bindings
   * were already cleared.
   */
  private DairyWriteActivityFragment target;

  /**
   * Kept only so unbind can remove the listener from this same view later.
   */
  private View viewDay;

  private View viewDayOfWeek;

  private View viewMonthYear;

  private View viewDateEdit;

  private View viewTimEdit;

  private View viewTime;

  public DairyWriteActivityFragment_ViewBinding(final DairyWriteActivityFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, ButterKnife's lookup throws, and this description names
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'shwowDatePicker'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    viewDay = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables clicks, so a
    // double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shwowDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.dayOfWeek, "field 'dayOfWeek' and method 'shwowDatePicker'");
    target.dayOfWeek = Utils.castView(view, R.id.dayOfWeek, "field 'dayOfWeek'", TextView.class);
    viewDayOfWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shwowDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthYear, "field 'monthYear' and method 'shwowDatePicker'");
    target.monthYear = Utils.castView(view, R.id.monthYear, "field 'monthYear'", TextView.class);
    viewMonthYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shwowDatePicker();
      }
    });
    // title and editText are bound as plain fields; tapping them triggers nothing from this class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'shwowTimePicker'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shwowTimePicker();
      }
    });
    target.reminderquote = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'reminderquote'", TextView.class);
    target.messageConstraint = Utils.findRequiredViewAsType(source, R.id.Message, "field 'messageConstraint'", ConstraintLayout.class);
    target.relativeSliderLayout = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'relativeSliderLayout'", ConstraintLayout.class);
    target.characterCountConstraint = Utils.findRequiredViewAsType(source, R.id.characterCountConstraint, "field 'characterCountConstraint'", ConstraintLayout.class);
    target.textViewCharacterCount = Utils.findRequiredViewAsType(source, R.id.textViewCharacterCount, "field 'textViewCharacterCount'", TextView.class);
    target.sliderShow = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderShow'", SliderLayout.class);
    target.titleConstraint = Utils.findRequiredViewAsType(source, R.id.titleConstrain, "field 'titleConstraint'", ConstraintLayout.class);
    target.speechSpace = Utils.findRequiredViewAsType(source, R.id.speechSpace, "field 'speechSpace'", Space.class);
    // dateEdit has no field on the target; this binding holds the only reference, which unbind
    // needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.dateEdit, "method 'shwowDatePicker'");
    viewDateEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shwowDatePicker();
      }
    });
    // Like dateEdit, timEdit is bound for its click only and routes to the time picker.
    view = Utils.findRequiredView(source, R.id.timEdit, "method 'shwowTimePicker'");
    viewTimEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shwowTimePicker();
      }
    });
  }

  @Override
  public void unbind() {
    DairyWriteActivityFragment target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above catches any later call.
    this.target = null;

    target.day = null;
    target.dayOfWeek = null;
    target.monthYear = null;
    target.title = null;
    target.editText = null;
    target.time = null;
    target.reminderquote = null;
    target.messageConstraint = null;
    target.relativeSliderLayout = null;
    target.characterCountConstraint = null;
    target.textViewCharacterCount = null;
    target.sliderShow = null;
    target.titleConstraint = null;
    target.speechSpace = null;

    // The anonymous listeners capture the fragment, so each one is removed to keep the views from
    // holding it after unbind.
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewDayOfWeek.setOnClickListener(null);
    viewDayOfWeek = null;
    viewMonthYear.setOnClickListener(null);
    viewMonthYear = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewDateEdit.setOnClickListener(null);
    viewDateEdit = null;
    viewTimEdit.setOnClickListener(null);
    viewTimEdit = null;
  }
}
