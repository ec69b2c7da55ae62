/*
 * Binds a ConstraintLayout layout whose only required child is a RecyclerView selector. inflate
 * produces the tree and calls bind, which returns the binding when rv_selector is found and
 * otherwise throws naming that id.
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

import androidx.viewbinding.ViewBindings;

public final class SelectAnswerGaldeMexBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSelector;

  private SelectAnswerGaldeMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSelector) {
    this.rootView = rootView;
    this.rvSelector = rvSelector;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAnswerGaldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAnswerGaldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the root is added to parent only when attachToParent
    // is true. True with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_answer_guided_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAnswerGaldeMexBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    // With a single lookup the labelled block has one exit, so any thrown message names
    // rv_selector.
    missingId: {
      id = R.id.rv_selector;
      RecyclerView rvSelector = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new SelectAnswerGaldeMexBinding((ConstraintLayout) rootView, rvSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
