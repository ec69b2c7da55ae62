/*
 * Wraps the delete-daybook screen in an object with its CoordinatorLayout root, a toolbar and a
 * nested binding for an included layout. inflate builds the view tree and hands it to bind. bind
 * resolves both children and throws with the missing view's resource name if either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class DeleteDaybookBinding2 {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DeleteDaybookBinding includeLayout;

  @NonNull
  public final Toolbar toolbar;

  private DeleteDaybookBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull DeleteDaybookBinding includeLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDaybookBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDaybookBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, so attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delete_daybook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDaybookBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id is updated before every search so that a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The included layout's view becomes the binding of that layout, which is exposed as
      // includeLayout.
      DeleteDaybookBinding binding_includeLayout = DeleteDaybookBinding.bind(includeLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a CoordinatorLayout.
      return new DeleteDaybookBinding2((CoordinatorLayout) rootView, binding_includeLayout,
          toolbar);
    }
    // Only a break reaches this line. For example, a layout without the toolbar produces a message
    // that names the toolbar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
