/*
 * Binds the activity_template_viewer layout: a CoordinatorLayout root with a floating action
 * button and a toolbar. It also holds a required included layout bound through
 * IncludeDaybookTemplateViewerBinding and an optional no-template message bound through
 * NoTemplateMessageItemBinding. inflate creates the tree and hands its root to bind. bind resolves
 * each id in turn and throws a NullPointerException naming the first required view it cannot find.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityTemplateViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final IncludeDaybookTemplateViewerBinding include;

  /**
   * This is the only nullable reference. It is null when the layout has no descendant with the
   * includeNoTemplate id, so callers must check it before use.
   */
  @Nullable
  public final NoTemplateMessageItemBinding includeNoTemplate;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTemplateViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull IncludeDaybookTemplateViewerBinding include,
      @Nullable NoTemplateMessageItemBinding includeNoTemplate, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.include = include;
    this.includeNoTemplate = includeNoTemplate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_template_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateViewerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDaybookTemplateViewerBinding bindinclude = IncludeDaybookTemplateViewerBinding.bind(include);

      // Unlike the other lookups, a missing view here does not break out; the binding is simply
      // left null. id is set here too, but the toolbar step reassigns it before any break, so this
      // id never appears in the exception.
      id = R.id.includeNoTemplate;
      View includeNoTemplate = ViewBindings.findChildViewById(rootView, id);
      NoTemplateMessageItemBinding bindincludeNoTemplate;
      if (includeNoTemplate != null) {
        bindincludeNoTemplate = NoTemplateMessageItemBinding.bind(includeNoTemplate);
      }
      else {
        bindincludeNoTemplate = null;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTemplateViewerBinding((CoordinatorLayout) rootView, floatingActionButton,
          bindinclude, bindincludeNoTemplate, toolbar);
    }
    // getResourceName turns the saved integer id into a package:type/entry name, so the message
    // points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
