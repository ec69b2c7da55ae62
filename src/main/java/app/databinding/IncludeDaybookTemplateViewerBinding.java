/*
 * Inflates include_daybook_template_viewer and exposes its ProgressBar and RecyclerView next to
 * the root. The inflate overloads only create the view tree and then call bind. bind either
 * returns a binding with every field set or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

/**
 * Binds include_daybook_template_viewer: the grid of saved templates and its loading spinner.
 */
public final class IncludeDaybookTemplateViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTemplatePreview;

  /**
   * progressBar and rvTemplatePreview differ in type, so the compiler catches a swapped argument.
   */
  private IncludeDaybookTemplateViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTemplatePreview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvTemplatePreview = rvTemplatePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDaybookTemplateViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDaybookTemplateViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens in the next step and only
    // on request, so a caller that adds the view itself must pass false.
    View root = inflater.inflate(R.layout.include_daybook_template_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDaybookTemplateViewerBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked first. If both views are absent, the error names progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_template_preview;
      RecyclerView rvTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplatePreview == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; the two children may sit at any depth beneath
      // it.
      return new IncludeDaybookTemplateViewerBinding((ConstraintLayout) rootView, progressBar,
          rvTemplatePreview);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, which
    // the NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
