/*
 * Binds the message shown when no template exists to typed fields: a linear layout holding a text
 * and a create button. The root itself is also exposed as createNewTemplate, so that field and
 * getRoot return the same object. The button and text are required children found by ID in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class NoTemplateMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast from the root in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout createNewTemplate;

  @NonNull
  public final Button createNewTemplateButton;

  @NonNull
  public final TextView textView3;

  private NoTemplateMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout createNewTemplate, @NonNull Button createNewTemplateButton,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.createNewTemplate = createNewTemplate;
    this.createNewTemplateButton = createNewTemplateButton;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoTemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoTemplateMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_template_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoTemplateMessageItemBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing-view message can arise. No ID is involved, so id
      // stays unassigned until the next line.
      LinearLayout createNewTemplate = (LinearLayout) rootView;

      id = R.id.create_new_template_button;
      Button createNewTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewTemplateButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new NoTemplateMessageItemBinding((LinearLayout) rootView, createNewTemplate,
          createNewTemplateButton, textView3);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. A missing
    // button therefore yields a message ending in id/create_new_template_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
