/*
 * Finds the three views that ExportActivity uses by id, assigns them to its package-visible fields
 * and routes button clicks to export() through a debouncing listener; unbind reverses all of this.
 * The one-argument constructor searches the window's decor view, so the activity's content view
 * must already be set.
 */
package com.melvoto.diary.ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoto.diary.R;

public class ExportActivity_ViewBinding implements Unbinder {
  private ExportActivity target;

  private View buttonView;

  public ExportActivity_ViewBinding(ExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExportActivity_ViewBinding(final ExportActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws with this description when no view has the id.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'export'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.export();
          }
        });
    target.file = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'file'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.file = null;
    target.textView = null;

    // The listener is detached so the view no longer holds a reference back to the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
