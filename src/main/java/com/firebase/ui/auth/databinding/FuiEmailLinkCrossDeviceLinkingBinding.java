/*
 * Binds an email-link confirmation screen rooted at a linear layout to typed fields: a continue
 * button, a body text, a terms footer, an inner scroll view and a progress bar. Callers inflate
 * through either overload or pass an existing root to bind. bind looks up the five children in a
 * fixed order and builds the binding only when all are found. The first missing one ends the
 * search with a NullPointerException naming its id.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FuiEmailLinkCrossDeviceLinkingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final TextView crossDeviceLinkingBody;

  @NonNull
  public final TextView emailFooterTosAndPpText;

  /**
   * Found by its own id under the root, so it is a different view from the LinearLayout returned
   * by getRoot.
   */
  @NonNull
  public final ScrollView topLevelView;

  @NonNull
  public final MaterialProgressBar topProgressBar;

  private FuiEmailLinkCrossDeviceLinkingBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinue, @NonNull TextView crossDeviceLinkingBody,
      @NonNull TextView emailFooterTosAndPpText, @NonNull ScrollView topLevelView,
      @NonNull MaterialProgressBar topProgressBar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.crossDeviceLinkingBody = crossDeviceLinkingBody;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.topLevelView = topLevelView;
    this.topProgressBar = topProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuiEmailLinkCrossDeviceLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuiEmailLinkCrossDeviceLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fui_email_link_cross_device_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuiEmailLinkCrossDeviceLinkingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // The only paths out of this block are the return at its end and a break to the error lines
    // below.
    missingId: {
      // Lookups run in field order, so when several views are missing, the message names the
      // earliest, for example button_continue before cross_device_linking_body.
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cross_device_linking_body;
      TextView crossDeviceLinkingBody = ViewBindings.findChildViewById(rootView, id);
      if (crossDeviceLinkingBody == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      // Looked up as a child like the rest. A layout lacking top_level_view fails here even when
      // the root is a valid LinearLayout.
      id = R.id.top_level_view;
      ScrollView topLevelView = ViewBindings.findChildViewById(rootView, id);
      if (topLevelView == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a wrong root type
      // with a missing child reports the child instead.
      return new FuiEmailLinkCrossDeviceLinkingBinding((LinearLayout) rootView, buttonContinue,
          crossDeviceLinkingBody, emailFooterTosAndPpText, topLevelView, topProgressBar);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
