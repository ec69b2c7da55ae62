/*
 * Binds the notification permission screen to typed fields: a constraint layout with a title, two
 * message texts, an image and two buttons. All six children are required. Bind looks them up in a
 * fixed order and stops at the first absent one, so a layout missing several reports only the
 * earliest in that order. Callers then reach each widget through its public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class NotificationPageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShowNotificationPermission;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageUnderShowNotification;

  @NonNull
  public final TextView tvTitle;

  private NotificationPageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShowNotificationPermission, @NonNull Button btnSkip,
      @NonNull ImageView imageView, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageUnderShowNotification, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShowNotificationPermission = btnShowNotificationPermission;
    this.btnSkip = btnSkip;
    this.imageView = imageView;
    this.tvMessage = tvMessage;
    this.tvMessageUnderShowNotification = tvMessageUnderShowNotification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_page, parent, false);
    if (attachToParent) {
      // The view is added to the parent before bind runs, so if bind throws, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPageActivityBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is permission button, skip button, image, message, message under the permission
    // button, then title. If both btnSkip and tvTitle are missing, id is btnSkip at the break and
    // only that name appears in the exception.
    missingId: {
      id = R.id.btnShowNotificationPermission;
      Button btnShowNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnShowNotificationPermission == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageUnderShowNotification;
      TextView tvMessageUnderShowNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnderShowNotification == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a wrong root type is reported as a
      // ClassCastException rather than a missing view.
      return new NotificationPageActivityBinding((ConstraintLayout) rootView,
          btnShowNotificationPermission, btnSkip, imageView, tvMessage,
          tvMessageUnderShowNotification, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
