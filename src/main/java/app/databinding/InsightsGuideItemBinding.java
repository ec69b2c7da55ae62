/*
 * Binds one insights guide item: a ConstraintLayout root with a chip, an image and two text views.
 * inflate creates the item and calls bind. bind resolves the children in order, and it also
 * exposes the root a second time under its own field. It throws with the name of the first missing
 * view.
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
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBindings;

public final class InsightsGuideItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipInisghtsAction;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout moodAnalytics;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private InsightsGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipInisghtsAction, @NonNull ImageView imageView,
      @NonNull ConstraintLayout moodAnalytics, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.chipInisghtsAction = chipInisghtsAction;
    this.imageView = imageView;
    this.moodAnalytics = moodAnalytics;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the item its layout params. Attachment is up to the flag below.
    View root = inflater.inflate(R.layout.item_daybook_insights_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsGuideItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // id is assigned before each search so that a break leaves it on the missing view.
    missingId: {
      id = R.id.chip_inisghts_action;
      Chip chipInisghtsAction = ViewBindings.findChildViewById(rootView, id);
      if (chipInisghtsAction == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This view is the root itself. findChildViewById never returns the root, so it is cast
      // directly, and moodAnalytics and the root field refer to the same object.
      ConstraintLayout moodAnalytics = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as moodAnalytics.
      return new InsightsGuideItemBinding((ConstraintLayout) rootView, chipInisghtsAction, imageView,
          moodAnalytics, textView, textView2);
    }
    // Only a break reaches this line. For example, if only textView2 is missing, every earlier
    // view is found and the message names textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
