/*
 * Binds eight views of the page-view layout into DiaryViewActivityFragment's fields with
 * ButterKnife lookups that require each id to be present, and attaches no listeners. unbind nulls
 * the same eight fields and may run only once.
 */
package com.melvoto.diary.ui.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoto.diary.R;
import com.daimajia.slider.library.SliderLayout;

public class DiaryViewActivityFragment_ViewBinding implements Unbinder {
  private DiaryViewActivityFragment target;

  public DiaryViewActivityFragment_ViewBinding(DiaryViewActivityFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing or its view has
    // another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.dayOfWeek = Utils.findRequiredViewAsType(source, R.id.dayOfWeek, "field 'dayOfWeek'", TextView.class);
    target.monthYear = Utils.findRequiredViewAsType(source, R.id.monthYear, "field 'monthYear'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.sliderShow = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderShow'", SliderLayout.class);
    target.sliderConstraint = Utils.findRequiredViewAsType(source, R.id.imageConstraint, "field 'sliderConstraint'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaryViewActivityFragment target = this.target;
    // A second unbind throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that any later call is caught by the check above.
    this.target = null;

    target.textView = null;
    target.day = null;
    target.dayOfWeek = null;
    target.monthYear = null;
    target.time = null;
    target.sliderShow = null;
    target.sliderConstraint = null;
    target.title = null;
  }
}
