/*
 * Gives typed access to a sign-in picker screen whose root is a scroll view: a button holder, a
 * background layout, a terms text, a skip text, tabs, a progress bar, a message text and a view
 * pager. bind looks up the required views in field order and aborts at the first missing one with
 * a NullPointerException naming its id. Two views, guideline and tvAppName, are looked up without
 * any check and may be null. Callers must null-check those two and may rely on every other field
 * being set.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.firebase.ui.auth.R;
import com.google.android.material.tabs.TabLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FuiAuthMethodPickerLayoutBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ConstraintLayout clBackgroud;

  /**
   * Stores whatever bind found, so this is null when the inflated layout has no view with the
   * guideline id.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView mainTosAndPp;

  /**
   * Same object as the root, since bind casts the root into this field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView skipLogin;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialProgressBar topProgressBar;

  /**
   * Holds an ImageView that is null when the layout lacks it, so it must be checked before use.
   */
  @Nullable
  public final ImageView tvAppName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager viewPager;

  private FuiAuthMethodPickerLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnHolder, @NonNull ConstraintLayout clBackgroud,
      @Nullable Guideline guideline, @NonNull TextView mainTosAndPp, @NonNull ScrollView scrollView,
      @NonNull TextView skipLogin, @NonNull TabLayout tabs,
      @NonNull MaterialProgressBar topProgressBar, @Nullable ImageView tvAppName,
      @NonNull TextView tvMessage, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.clBackgroud = clBackgroud;
    this.guideline = guideline;
    this.mainTosAndPp = mainTosAndPp;
    this.scrollView = scrollView;
    this.skipLogin = skipLogin;
    this.tabs = tabs;
    this.topProgressBar = topProgressBar;
    this.tvAppName = tvAppName;
    this.tvMessage = tvMessage;
    this.viewPager = viewPager;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiAuthMethodPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiAuthMethodPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fui_auth_method_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiAuthMethodPickerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view, reported if that view is missing.
    int id;
    // Every break jumps past the return to the error lines below, so the constructor runs only
    // when all required lookups succeed.
    missingId: {
      id = R.id.btn_holder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.cl_backgroud;
      ConstraintLayout clBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroud == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // id is reassigned only for required views. Because the guideline lookup above skipped it, a
      // failure here still reports main_tos_and_pp.
      id = R.id.main_tos_and_pp;
      TextView mainTosAndPp = ViewBindings.findChildViewById(rootView, id);
      if (mainTosAndPp == null) {
        break missingId;
      }

      // This cast runs after three lookups have succeeded, so a root of the wrong type with a
      // missing button holder reports the missing id instead of a ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.skipLogin;
      TextView skipLogin = ViewBindings.findChildViewById(rootView, id);
      if (skipLogin == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      ImageView tvAppName = ViewBindings.findChildViewById(rootView, R.id.tv_app_name);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Checked last, so the view pager is reported only when every earlier required view was
      // found.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FuiAuthMethodPickerLayoutBinding((ScrollView) rootView, btnHolder, clBackgroud,
          guideline, mainTosAndPp, scrollView, skipLogin, tabs, topProgressBar, tvAppName, tvMessage,
          viewPager);
    }
    // id holds the first missing required id. For example, if tabs is absent, id is R.id.tabs and
    // the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
