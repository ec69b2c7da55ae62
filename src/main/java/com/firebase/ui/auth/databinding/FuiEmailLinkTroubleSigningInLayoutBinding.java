/*
 * Wraps the inflated layout, a LinearLayout root with a resend button, a progress bar and three
 * text views, so callers reach each one through a typed field. Both inflate methods inflate
 * without attaching, optionally add the root to the parent, and then delegate to bind. bind
 * resolves the five children by id in a fixed order and builds the binding only when all are
 * found. Otherwise it reports the first missing id by its resource name in a NullPointerException.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebase.ui.auth.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for <code>fui_email_link_trouble_signing_in_layout.xml</code>
 * <p>
 *     Represents the trouble signing in screen.
 * </p>
 */
public final class FuiEmailLinkTroubleSigningInLayoutBinding {

  /**
   * Exposed through getRoot. bind casts the passed view to LinearLayout, so only a LinearLayout
   * root can produce a binding.
   */
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, and non-null because bind throws before calling it if any lookup
   * fails. The same holds for the other public fields.
   */
  public final Button buttonResendEmail;

  public final TextView emailFooterTosAndPpText;

  public final TextView heading;

  public final MaterialProgressBar topProgressBar;

  public final TextView troubleSigningInPossibleFixes;

  private FuiEmailLinkTroubleSigningInLayoutBinding(
      LinearLayout rootView,
      Button buttonResendEmail,
      TextView emailFooterTosAndPpText,
      TextView heading,
      MaterialProgressBar topProgressBar,
      TextView troubleSigningInPossibleFixes
  ) {
    this.rootView = rootView;
    this.buttonResendEmail = buttonResendEmail;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.heading = heading;
    this.topProgressBar = topProgressBar;
    this.troubleSigningInPossibleFixes = troubleSigningInPossibleFixes;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FuiEmailLinkTroubleSigningInLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiEmailLinkTroubleSigningInLayoutBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching. The
    // addView call then attaches only when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fui_email_link_trouble_signing_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiEmailLinkTroubleSigningInLayoutBinding bind(View rootView) {
    int id;
    // The order of the lookups fixes which id gets reported. If both heading and top_progress_bar
    // are absent, the break at heading leaves id equal to R.id.heading, and that is the name in
    // the message.
    missingId: {
      id = R.id.button_resend_email;
      Button buttonResendEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonResendEmail == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.trouble_signing_in_possible_fixes;
      TextView troubleSigningInPossibleFixes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (troubleSigningInPossibleFixes == null) {
        break missingId;
      }

      return new FuiEmailLinkTroubleSigningInLayoutBinding(
          (LinearLayout) rootView,
          buttonResendEmail,
          emailFooterTosAndPpText,
          heading,
          topProgressBar,
          troubleSigningInPossibleFixes
      );
    }
    // getResourceName maps the id to its full package:type/entry name. Android throws
    // Resources.NotFoundException instead if the id has no such resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
