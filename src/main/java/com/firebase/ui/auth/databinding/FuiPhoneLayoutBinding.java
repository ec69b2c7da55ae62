/*
 * Wraps the inflated layout, a ConstraintLayout root holding a country spinner, a phone input with
 * its surrounding input layout, a send button, two text views and a progress bar, behind typed
 * public fields. Both inflate methods inflate without attaching, optionally add the root to the
 * parent, and pass it to bind. bind looks up the seven children by id in a fixed order and builds
 * the binding only when each one is found. The first failed lookup stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.firebase.ui.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.firebase.ui.auth.R;
import com.firebase.ui.auth.ui.phone.CountryListSpinner;
import com.firebase.ui.auth.util.ui.BaselineTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for <code>fui_phone_layout.xml</code>
 * <p>
 *     Represents the phone number entry screen.
 * </p>
 */
public final class FuiPhoneLayoutBinding {

  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor and never null, like each public field below, because bind throws
   * before construction if any view is absent.
   */
  public final CountryListSpinner countryList;

  public final TextView emailFooterTosAndPpText;

  public final BaselineTextInputLayout phoneLayout;

  public final TextInputEditText phoneNumber;

  public final Button sendCode;

  public final TextView sendSmsTos;

  public final MaterialProgressBar topProgressBar;

  private FuiPhoneLayoutBinding(
      ConstraintLayout rootView,
      CountryListSpinner countryList,
      TextView emailFooterTosAndPpText,
      BaselineTextInputLayout phoneLayout,
      TextInputEditText phoneNumber,
      Button sendCode,
      TextView sendSmsTos,
      MaterialProgressBar topProgressBar
  ) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.emailFooterTosAndPpText = emailFooterTosAndPpText;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.sendCode = sendCode;
    this.sendSmsTos = sendSmsTos;
    this.topProgressBar = topProgressBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FuiPhoneLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FuiPhoneLayoutBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent
  ) {
    // attachToRoot is false even when attaching, so parent only contributes layout params here.
    // addView below attaches the root on request, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fui_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FuiPhoneLayoutBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names exactly the view that was not
    // found. Example: if send_code is absent, the four earlier lookups succeed, id becomes
    // R.id.send_code, and the break skips the send_sms_tos and top_progress_bar checks.
    missingId: {
      id = R.id.country_list;
      CountryListSpinner countryList = (CountryListSpinner) ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.email_footer_tos_and_pp_text;
      TextView emailFooterTosAndPpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailFooterTosAndPpText == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      BaselineTextInputLayout phoneLayout = (BaselineTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.send_code;
      Button sendCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.send_sms_tos;
      TextView sendSmsTos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTos == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      MaterialProgressBar topProgressBar = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so the constructor receives
      // no null argument.
      return new FuiPhoneLayoutBinding(
        (ConstraintLayout) rootView,
        countryList,
        emailFooterTosAndPpText,
        phoneLayout,
        phoneNumber,
        sendCode,
        sendSmsTos,
        topProgressBar
      );
    }
    // Converts the failing id into its full resource name for the message. This runs only after a
    // break, since success returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
