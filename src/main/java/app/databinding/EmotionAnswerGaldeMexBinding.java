/*
 * Binds the views of the guided-journal emotion answer layout to typed fields: a card holding an
 * image, a seek bar and a text label. Both inflate overloads lead into bind, which looks up each
 * child by its resource ID and builds an immutable holder. Callers then read the public fields and
 * use getRoot as the view to display.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class EmotionAnswerGaldeMexBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. Bind casts the passed root to CardView, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvEmotion;

  private EmotionAnswerGaldeMexBinding(@NonNull CardView rootView,
      @NonNull ImageView ivEmotion, @NonNull SeekBar seekBar, @NonNull TextView tvEmotion) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.seekBar = seekBar;
    this.tvEmotion = tvEmotion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionAnswerGaldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionAnswerGaldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_emotion_answer_guided_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionAnswerGaldeMexBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      return new EmotionAnswerGaldeMexBinding((CardView) rootView, ivEmotion, seekBar,
          tvEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
