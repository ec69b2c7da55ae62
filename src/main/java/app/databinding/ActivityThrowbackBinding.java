/*
 * Holds typed references to the views of the activity_throwback layout, so callers use fields
 * instead of repeated id searches. Either inflate method builds the view tree and hands its root
 * to bind. bind finds each required child by id and stops at the first one absent, throwing with
 * that id's resource name. Two children are wrapped in their own bindings through
 * ThrowbackBinding.bind and NoContentThrowbackBinding.bind. Every field is final and set only by
 * the private constructor, so a binding never changes after it is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityThrowbackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the binding returned by ThrowbackBinding.bind for the include view, not the view itself.
   */
  @NonNull
  public final ThrowbackBinding include;

  @NonNull
  public final NoContentThrowbackBinding noContentMessage;

  @NonNull
  public final MaterialButton reload;

  @NonNull
  public final Toolbar toolbar;

  private ActivityThrowbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView imageView, @NonNull ThrowbackBinding include,
      @NonNull NoContentThrowbackBinding noContentMessage, @NonNull MaterialButton reload,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clContainer = clContainer;
    this.imageView = imageView;
    this.include = include;
    this.noContentMessage = noContentMessage;
    this.reload = reload;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThrowbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThrowbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to that
    // parent without attaching it. Attaching happens below only on request, so with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_throwback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThrowbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The container is the root itself, so this cast needs the layout's root to be a
      // ConstraintLayout or it throws ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ThrowbackBinding binding_include = ThrowbackBinding.bind(include);

      id = R.id.no_content_message;
      View noContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (noContentMessage == null) {
        break missingId;
      }
      NoContentThrowbackBinding binding_noContentMessage = NoContentThrowbackBinding.bind(noContentMessage);

      id = R.id.reload;
      MaterialButton reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityThrowbackBinding((ConstraintLayout) rootView, appbarLayout, clContainer,
          imageView, binding_include, binding_noContentMessage, reload, toolbar);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if appbar_layout and imageView resolve but include does not, the message
    // ends with the full resource name of include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
