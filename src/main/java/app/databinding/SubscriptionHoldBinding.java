/*
 * Binds the subscription hold screen: a ScrollView root with a close image, a title, an image, a
 * payment-methods button, a refresh image and an error message text. inflate builds the tree and
 * calls bind, which resolves all six children in field order. It returns the binding only if every
 * lookup succeeds; the first missing id ends the search and is reported in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionHoldBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView holdTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button managePaymentMethods;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView subscriptionErrorMessage;

  private SubscriptionHoldBinding(@NonNull ScrollView rootView, @NonNull ImageView close,
      @NonNull TextView holdTitle, @NonNull ImageView image, @NonNull Button managePaymentMethods,
      @NonNull ImageView refresh, @NonNull TextView subscriptionErrorMessage) {
    this.rootView = rootView;
    this.close = close;
    this.holdTitle = holdTitle;
    this.image = image;
    this.managePaymentMethods = managePaymentMethods;
    this.refresh = refresh;
    this.subscriptionErrorMessage = subscriptionErrorMessage;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding manually means the root is added to parent at
    // most once. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionHoldBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    // The six lookups run in declaration order, so when several views are absent only the
    // earliest, for example close before refresh, appears in the message.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.hold_title;
      TextView holdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holdTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.manage_payment_methods;
      // Cast to Button, so a view with this id of another widget class throws ClassCastException
      // rather than being reported as missing.
      Button managePaymentMethods = (Button) ViewBindings.findChildViewById(rootView, id);
      if (managePaymentMethods == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.subscription_error_message;
      TextView subscriptionErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionErrorMessage == null) {
        break missingId;
      }

      // The ScrollView cast of rootView is checked only after all six children are found.
      return new SubscriptionHoldBinding((ScrollView) rootView, close, holdTitle, image,
          managePaymentMethods, refresh, subscriptionErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
