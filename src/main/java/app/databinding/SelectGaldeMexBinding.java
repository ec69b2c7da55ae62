/*
 * Binds a selectable option item: a ConstraintLayout root with a close image, a card, a check
 * image, an inner container, an emoji text and an option text. inflate creates the item and calls
 * bind, which checks the children in field order and throws on the first missing one. The root is
 * exposed twice, through getRoot and through rootContainer, and both refer to the same view
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class SelectGaldeMexBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvOption;

  private SelectGaldeMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull CardView cardView, @NonNull ImageView ivCheck,
      @NonNull ConstraintLayout llContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView tvEmoji, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardView = cardView;
    this.ivCheck = ivCheck;
    this.llContainer = llContainer;
    this.rootContainer = rootContainer;
    this.tvEmoji = tvEmoji;
    this.tvOption = tvOption;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectGaldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectGaldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout parameters while attach stays false; addView
    // runs only on request.
    View root = inflater.inflate(R.layout.item_select_guided_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectGaldeMexBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    // id is reset before each lookup. If btn_close and card_view exist but iv_check does not, the
    // break leaves id at iv_check and the message reports it.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root's own id could not be found by lookup
      // and the root is reused directly. This step never breaks and leaves id unchanged. A root
      // that is not a ConstraintLayout throws ClassCastException here, after the first four
      // lookups succeed.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_emoji;
      TextView tvEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new SelectGaldeMexBinding((ConstraintLayout) rootView, btnClose, cardView, ivCheck,
          llContainer, rootContainer, tvEmoji, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
