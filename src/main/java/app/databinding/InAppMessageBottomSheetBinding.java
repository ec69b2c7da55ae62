/*
 * Binds the in-app message bottom sheet screen, whose ConstraintLayout root holds one included
 * layout. inflate builds the screen and calls bind. bind finds the include, wraps it in its own
 * binding, and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class InAppMessageBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetInAppDisplayBinding includeLayout;

  private InAppMessageBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetInAppDisplayBinding includeLayout) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_display_in_app_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppMessageBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // A single lookup still uses the labeled block, so the failure path matches the other lookups
    // in this file.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The included view is bound through its own binding class and stored as includeLayout.
      BottomSheetInAppDisplayBinding binding_includeLayout = BottomSheetInAppDisplayBinding.bind(includeLayout);

      // The cast requires a ConstraintLayout root.
      return new InAppMessageBottomSheetBinding((ConstraintLayout) rootView,
          binding_includeLayout);
    }
    // Only a break reaches this line, which happens when the include id is not found below the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
