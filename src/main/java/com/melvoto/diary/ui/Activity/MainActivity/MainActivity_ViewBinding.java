/*
 * Connects MainActivity's view fields to the views in its layout and wires debounced click
 * handlers for the search icon and the floating write button. The constructor fills the fields,
 * and unbind clears them and detaches the listeners.
 */
package com.melvoto.diary.ui.Activity.MainActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoto.diary.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View searchIconView;

  private View fabView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Falls back to the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The view is also kept in
    // searchIconView so that unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.searchIcon, "field 'searchIcon' and method 'clickedSearchIncon'");
    target.searchIcon = Utils.castView(view, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    searchIconView = view;
    // The debouncing listener drops clicks that come in quick succession, so clickedSearchIncon
    // does not run repeatedly from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickedSearchIncon();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.premium_image = Utils.findRequiredViewAsType(source, R.id.premium, "field 'premium_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'floatingActionButton' and method 'onWriteNew'");
    target.floatingActionButton = Utils.castView(view, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWriteNew();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchIcon = null;
    target.toolbar = null;
    target.appbar = null;
    target.premium_image = null;
    target.floatingActionButton = null;

    searchIconView.setOnClickListener(null);
    searchIconView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
