/*
 * Binds a screen layout with a ConstraintLayout root, a RecyclerView and a floating action button.
 * The inflate overloads share one path into bind. bind looks up the list first and the button
 * second, and returns the binding only when both are present; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class SearchMigrationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton writeNew;

  private SearchMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton writeNew) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.writeNew = writeNew;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so addView below adds it at most once.
    View root = inflater.inflate(R.layout.activity_search_migration_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMigrationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the root's descendants but not the root itself. The result is
      // cast, so a view with this id of another class throws ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.write_new;
      FloatingActionButton writeNew = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (writeNew == null) {
        break missingId;
      }

      return new SearchMigrationBinding((ConstraintLayout) rootView, recyclerView, writeNew);
    }
    // Only reached through a break, when id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
