/*
 * Binds a no-content message card to its image and text children; the CardView root also serves as
 * the cardView field. inflate builds the card and calls bind, which looks up the two children and
 * throws NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class NoContentMessageBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView10;

  private NoContentMessageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView12, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView12 = imageView12;
    this.textView10 = textView10;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a CardView fails with
      // ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      // id is first assigned here, and each break below comes after an assignment, so the throw
      // always has an id to name.
      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new NoContentMessageBinding((CardView) rootView, cardView, imageView12, textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
