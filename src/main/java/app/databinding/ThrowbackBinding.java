/*
 * Wraps the throwback content layout, exposing only its root view and no children. inflate creates
 * it and calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvoto.diary.R;

public final class ThrowbackBinding {
  @NonNull
  private final View rootView;

  private ThrowbackBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThrowbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThrowbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below only when asked.
    View root = inflater.inflate(R.layout.content_throwback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThrowbackBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null root is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup or cast happens, so any non-null view produces a binding.
    return new ThrowbackBinding(rootView);
  }
}
