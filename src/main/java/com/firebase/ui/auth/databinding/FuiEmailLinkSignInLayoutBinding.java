/*
 * Wraps the inflated layout, a LinearLayout root holding seven child views, in one object whose
 * public fields give typed access to those children. Callers either inflate through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks each child up by id in a fixed order and reaches the private constructor only once
 * all seven are found. If any is absent, it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.firebase.ui.auth.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for <code>fui_email_link_sign_in_layout.xml</code>
 * <p>
 *     Represents the screen shown after a sign-in email link was sent.
 * </p>
 */
public final class FuiEmailLinkSignInLayoutBinding {

  /**
   * Returned by getRoot. It is the same view handed to bind, which casts it to LinearLayout, so a
   * root of any other type fails with ClassCastException before a binding exists.
   */
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the private constructor and is never null,
   * because bind throws before construction if the view is absent.
   */
  public final TextView troubleSigningIn;

  public final TextView signInEmailSentText;

  public final TextView signInEmailSentHeaderText;

  public final TextView emailFooterTosAndPpText;

  public final FrameLayout invisibleFrame;

  public final ScrollView topLevelView;

  public final TextView welcomeBackEmailLinkBody;

  private FuiEmailLinkSignInLayoutBinding(
      LinearLayout rootView,
      TextView emailFooterTosAndPpText,
      FrameLayout invisibleFrame,
      TextView signInEmailSentHeaderText,
      TextView signInEmailSentText,
      ScrollView topLevelView,
      TextView troubleSigningIn,
      TextView welcomeBackEmailLinkBody
  ) {
    this.rootView = rootView;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.invisibleFrame = invisibleFrame;
    this.signInEmailSentHeaderText = signInEmailSentHeaderText;
    this.signInEmailSentText = signInEmailSentText;
    this.topLevelView = topLevelView;
    this.troubleSigningIn = troubleSigningIn;
    this.welcomeBackEmailLinkBody = welcomeBackEmailLinkBody;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is left
   * unattached.
   */
  public static FuiEmailLinkSignInLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiEmailLinkSignInLayoutBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // Passes false for attachToRoot even when attaching, so the parent here only supplies layout
    // params. The explicit addView below does the attaching, and a null parent with attachToParent
    // true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fui_email_link_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiEmailLinkSignInLayoutBinding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming exactly that view, and the later ids are never checked. Example: if invisible_frame
    // is absent, id still holds R.id.invisible_frame when control reaches the throw.
    missingId: {
      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.invisible_frame;
      FrameLayout invisibleFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (invisibleFrame == null) {
        break missingId;
      }

      id = R.id.sign_in_email_sent_header_text;
      TextView signInEmailSentHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInEmailSentHeaderText == null) {
        break missingId;
      }

      id = R.id.sign_in_email_sent_text;
      TextView signInEmailSentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInEmailSentText == null) {
        break missingId;
      }

      id = R.id.top_level_view;
      ScrollView topLevelView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (topLevelView == null) {
        break missingId;
      }

      id = R.id.trouble_signing_in;
      TextView troubleSigningIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (troubleSigningIn == null) {
        break missingId;
      }

      id = R.id.welcome_back_email_link_body;
      TextView welcomeBackEmailLinkBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackEmailLinkBody == null) {
        break missingId;
      }

      return new FuiEmailLinkSignInLayoutBinding(
          (LinearLayout) rootView,
          emailFooterTosAndPpText,
          invisibleFrame,
          signInEmailSentHeaderText,
          signInEmailSentText,
          topLevelView,
          troubleSigningIn,
          welcomeBackEmailLinkBody
      );
    }
    // Turns the integer id into its full resource name for the message. This happens only after
    // the labeled block is left by a break, because a successful lookup returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
