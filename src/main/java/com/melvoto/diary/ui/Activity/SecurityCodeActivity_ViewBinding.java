/*
 * Binds SecurityCodeActivity's imageView field from a view tree, the window's decor view by
 * default, and clears it again on unbind.
 */
package com.melvoto.diary.ui.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.melvoto.diary.R;

public class SecurityCodeActivity_ViewBinding implements Unbinder {
  private SecurityCodeActivity target;

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityCodeActivity_ViewBinding(SecurityCodeActivity target, View source) {
    this.target = target;

    target.imageView = butterknife.b.c_2.b(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecurityCodeActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
