/*
 * Binds the email verification content, a ScrollView holding a button, an image and five text
 * views, to typed fields. inflate builds the layout and passes its root to bind, or a caller binds
 * an existing root directly. bind checks the seven children one by one in field order and throws
 * NullPointerException naming the first id not found. Only after all seven are found is the root
 * cast to ScrollView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class EmailVerificationBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView clickhere;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView trouble;

  @NonNull
  public final TextView verifytext;

  private EmailVerificationBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull TextView clickhere, @NonNull ImageView imageView2, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView trouble, @NonNull TextView verifytext) {
    this.rootView = rootView;
    this.button = button;
    this.clickhere = clickhere;
    this.imageView2 = imageView2;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.trouble = trouble;
    this.verifytext = verifytext;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; adding the root below keeps the returned root
    // the inflated ScrollView rather than the parent.
    View root = inflater.inflate(com.melvoto.diary.R.layout.content_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // For example, if textView5 and trouble are both absent, the break at textView5 fires first
    // and the message names textView5's id.
    missingId: {
      // R.id.button and the fully qualified ids that follow use the same resource class, so all
      // are looked up the same way.
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.clickhere;
      TextView clickhere = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clickhere == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.trouble;
      TextView trouble = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trouble == null) {
        break missingId;
      }

      id = com.melvoto.diary.R.id.verifytext;
      TextView verifytext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifytext == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException instead of the
      // missing-view exception.
      return new EmailVerificationBinding((ScrollView) rootView, button, clickhere, imageView2,
          textView5, textView6, trouble, verifytext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
