/*
 * Holds typed references to the views of the premium confirmation layout, a ConstraintLayout root
 * with two images and a text view. Both inflate overloads end in bind. bind finds each child by id
 * and builds the instance only when all three exist; otherwise it throws, naming the first missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class PremiumConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView3;

  private PremiumConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageView4, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.close = close;
    this.imageView4 = imageView4;
    this.textView3 = textView3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added to the parent once, by addView, and only when
    // asked. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_premium_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumConfirmationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PremiumConfirmationBinding((ConstraintLayout) rootView, close, imageView4,
          textView3);
    }
    // getResourceName gives the package:type/entry form, so a missing imageView4 yields a message
    // ending in id/imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
