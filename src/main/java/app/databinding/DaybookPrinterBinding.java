/*
 * Turns the daybook printer layout into an object holding its root CoordinatorLayout and five
 * required child views, one of which is a nested binding for an included layout. The inflate
 * methods build the view tree and always finish in bind, and bind also accepts a view inflated
 * elsewhere. bind looks the views up in a fixed order and throws at the first absent one, so a
 * returned binding never holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class DaybookPrinterBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeActivityDaybookPrinterBinding layoutInclude;

  @NonNull
  public final Button print;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewSeperation3;

  private DaybookPrinterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeActivityDaybookPrinterBinding layoutInclude, @NonNull Button print,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull View viewSeperation3) {
    this.rootView = rootView;
    this.layoutInclude = layoutInclude;
    this.print = print;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewSeperation3 = viewSeperation3;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaybookPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaybookPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens by hand
    // below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_daybook_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaybookPrinterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the view that was not found, and the lines after the block turn it into the error
    // message.
    missingId: {
      id = R.id.layout_include;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when nothing matches.
      View layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }
      // The included layout's view is wrapped by its own binding, which becomes the layoutInclude
      // field.
      IncludeActivityDaybookPrinterBinding binding_layoutInclude = IncludeActivityDaybookPrinterBinding.bind(layoutInclude);

      id = R.id.print;
      Button print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      // This id is read from the auth UI library's resource class instead of the app's.
      id = com.firebase.ui.auth.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_seperation3;
      View viewSeperation3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperation3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type throws
      // ClassCastException here.
      return new DaybookPrinterBinding((CoordinatorLayout) rootView, binding_layoutInclude, print,
          progressBar, toolbar, viewSeperation3);
    }
    // Only a break reaches this line. For example, a layout without the print button ends here
    // with a message that names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
