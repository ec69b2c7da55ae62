/*
 * Connects MainActivity's view fields and click handlers to views found under a root view, and
 * later undoes that. The constructor fills the target's fields and attaches click listeners to the
 * search icon and floating button, keeping those two views in its own fields; unbind clears the
 * target's fields and detaches those listeners.
 */
package com.melvoto.diary.ui.Activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.melvoto.diary.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131362272;

  private View view2131362013;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only an activity given, the window's decor view is the root in which every view is
    // looked up.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = b_2.a(source, R.id.searchIcon, "field 'searchIcon' and method 'clickedSearchIncon'");
    target.searchIcon = b_2.b(view, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    // Kept so unbind can later remove this listener.
    view2131362272 = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void doClick(View v) {
        target.clickedSearchIncon();
      }
    });
    target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = b_2.a(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.premium_image = b_2.a(source, R.id.premium, "field 'premium_image'", ImageView.class);
    view = b_2.a(source, R.id.fab, "field 'floatingActionButton' and method 'onWriteNew'");
    target.floatingActionButton = b_2.b(view, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
    view2131362013 = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void doClick(View v) {
        target.onWriteNew();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.toolbar = null;
    target.appbar = null;
    target.premium_image = null;
    target.floatingActionButton = null;

    // The listeners capture the target, so they are removed to stop clicks reaching it after
    // unbind.
    view2131362272.setOnClickListener(null);
    view2131362272 = null;
    view2131362013.setOnClickListener(null);
    view2131362013 = null;
  }
}
