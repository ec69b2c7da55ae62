/*
 * Binds a tag chip item, a LinearLayout root wrapping one Chip. inflate creates the item and
 * passes it to bind, which looks the chip up and throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvoto.diary.R;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBindings;

public final class TagChipBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  private TagChipBinding(@NonNull LinearLayout rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagChipBinding bind(@NonNull View rootView) {
    // With one required view no labelled block is needed. The lookup searches below the root, so
    // the chip must not itself be the root.
    Chip chip = (Chip) ViewBindings.findChildViewById(rootView, R.id.chip);
    if (chip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.chip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TagChipBinding((LinearLayout) rootView, chip);
  }
}
