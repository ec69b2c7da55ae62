/*
 * Connects MoreViewFragment's views and click handlers to an inflated layout, and later releases
 * them; ButterKnife.bind in the fragment creates it. The constructor finds each required view by
 * id, writes it into the fragment's package-visible fields, and attaches debouncing listeners that
 * call twitterClicked, facebookClicked and instagramClicked. unbind clears those fields and
 * detaches the listeners.
 */
package com.melvoto.diary.ui.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvoto.diary.R;

public class MoreViewFragment_ViewBinding implements Unbinder {
  private MoreViewFragment target;

  private View twitterView;

  private View facebookView;

  private View instaView;

  public MoreViewFragment_ViewBinding(final MoreViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and the quoted
    // description names the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.versionNumber, "field 'versionNumber'", TextView.class);
    target.premium_not_subscribed = Utils.findRequiredViewAsType(source, R.id.premium_not_subscribed, "field 'premium_not_subscribed'", CardView.class);
    target.premium_title_not_subscribed = Utils.findRequiredViewAsType(source, R.id.tv_premium_not_subscribed, "field 'premium_title_not_subscribed'", TextView.class);
    target.premium_message_not_subscribed = Utils.findRequiredViewAsType(source, R.id.tv_message_premium_not_subscribed, "field 'premium_message_not_subscribed'", TextView.class);
    target.premium_subscribed = Utils.findRequiredViewAsType(source, R.id.premium_subscribed, "field 'premium_subscribed'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.twitter, "method 'twitterClicked'");
    twitterView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'facebookClicked'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.facebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.insta, "method 'instagramClicked'");
    instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.instagramClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreViewFragment target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.versionNumber = null;
    target.premium_not_subscribed = null;
    target.premium_title_not_subscribed = null;
    target.premium_message_not_subscribed = null;
    target.premium_subscribed = null;

    twitterView.setOnClickListener(null);
    twitterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    instaView.setOnClickListener(null);
    instaView = null;
  }
}
