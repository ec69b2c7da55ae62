/*
 * Binds the home screen layout to typed fields, splitting its views into two groups. The progress
 * bar and recycler view must be present. The parallax theme image, the included no-content message
 * and the vertical separator may be absent and are then stored as null. When the included view is
 * present it is wrapped in its own NoContentMessageBinding, so callers reach its children through
 * includeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the layout has no view with this ID; callers must check before use.
   */
  @Nullable
  public final ImageView imageviewParallaxTheme;

  /**
   * Holder for the included layout, or null when no view with the includeLayout ID exists.
   */
  @Nullable
  public final NoContentMessageBinding includeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final View verticalseperation;

  private HomeFragmentBinding(@NonNull FrameLayout rootView,
      @Nullable ImageView imageviewParallaxTheme, @Nullable NoContentMessageBinding includeLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @Nullable View verticalseperation) {
    this.rootView = rootView;
    this.imageviewParallaxTheme = imageviewParallaxTheme;
    this.includeLayout = includeLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.verticalseperation = verticalseperation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageview_parallax_theme;
      // Optional lookup: a null result is kept rather than triggering break, so the id assigned
      // here never reaches the error message.
      ImageView imageviewParallaxTheme = ViewBindings.findChildViewById(rootView, id);

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      NoContentMessageBinding binding_includeLayout;
      // The nested binding is built only from a found view, so includeLayout is null exactly when
      // this lookup fails.
      if (includeLayout != null) {
        binding_includeLayout = NoContentMessageBinding.bind(includeLayout);
      } else {
        binding_includeLayout = null;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.verticalseperation;
      // Like the first two lookups, a missing separator is stored as null; only the progress bar
      // and recycler view can end in the exception.
      View verticalseperation = ViewBindings.findChildViewById(rootView, id);

      return new HomeFragmentBinding((FrameLayout) rootView, imageviewParallaxTheme,
          binding_includeLayout, progressBar, recyclerView, verticalseperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
