/*
 * Holds typed references to the views of the activity_template_create layout: a CoordinatorLayout
 * root, a Toolbar and an included layout wrapped in its own IncludeDaybookTemplateCreateBinding.
 * Callers get an instance from inflate, which builds the view tree and then passes its root to
 * bind, or they call bind directly on a root that is already inflated. bind either returns an
 * instance with every field set or throws a NullPointerException naming the first required id it
 * cannot find.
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

public final class ActivityTemplateCreateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final IncludeDaybookTemplateCreateBinding include;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTemplateCreateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeDaybookTemplateCreateBinding include, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.include = include;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateCreateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The first missing view breaks out with id still holding its resource id. For example, a
    // layout lacking the toolbar leaves id at R.id.toolbar, and the exception names that entry.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Binding the include runs its own lookups, so it can throw first if the included layout
      // lacks one of its own required views.
      IncludeDaybookTemplateCreateBinding bindinclude = IncludeDaybookTemplateCreateBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTemplateCreateBinding((CoordinatorLayout) rootView, bindinclude, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
