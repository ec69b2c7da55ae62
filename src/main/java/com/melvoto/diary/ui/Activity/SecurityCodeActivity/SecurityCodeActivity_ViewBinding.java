/*
 * Binds SecurityCodeActivity's imageView, the view the lock screen blurs, from its layout, and
 * clears the reference again on unbind.
 */
package com.melvoto.diary.ui.Activity.SecurityCodeActivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvoto.diary.R;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  private SecurityCodeActivity target;

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecurityCodeActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
