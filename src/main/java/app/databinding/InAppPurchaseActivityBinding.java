/*
 * Binds the in-app purchase screen to typed fields: a coordinator layout with a toolbar and an
 * included layout. The included layout is wrapped in an InAppPurchaseBinding during bind. Callers
 * therefore reach its children through includeLayout rather than looking them up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class InAppPurchaseActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Never null here: bind stops with an exception if the included root is missing.
   */
  @NonNull
  public final InAppPurchaseBinding includeLayout;

  @NonNull
  public final Toolbar toolbar;

  private InAppPurchaseActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InAppPurchaseBinding includeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPurchaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppPurchaseActivityBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      // Unlike an optional include, absence here breaks out with id still set to includeLayout, so
      // the message names it.
      if (includeLayout == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar is looked up, so any failure inside it is
      // seen before a missing toolbar would be reported.
      InAppPurchaseBinding binding_includeLayout = InAppPurchaseBinding.bind(includeLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new InAppPurchaseActivityBinding((CoordinatorLayout) rootView, binding_includeLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
