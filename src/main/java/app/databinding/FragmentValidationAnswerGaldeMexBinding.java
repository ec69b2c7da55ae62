/*
 * Binds the fragment_validation_answer_guided_journal layout, whose root is a CardView. It exposes
 * typed references to a constraint layout, four ImageViews, a selector RecyclerView, an EditText
 * for content, four TextViews and a plain View. inflate builds the view tree and passes the root
 * to bind. bind looks up twelve child ids in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id not found. Every exposed field is
 * therefore non-null once construction succeeds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class FragmentValidationAnswerGaldeMexBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivDateEditIcon;

  @NonNull
  public final ImageView ivTimeEditIcon;

  @NonNull
  public final RecyclerView rvSelector;

  /**
   * This field is typed as EditText while the other text fields are TextView. If the view carrying
   * tv_contentText is not an EditText, the lookup's inferred cast throws ClassCastException.
   */
  @NonNull
  public final EditText tvContentText;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Held as a plain View, so a widget of any type carrying the view_time id satisfies the lookup.
   */
  @NonNull
  public final View viewTime;

  private FragmentValidationAnswerGaldeMexBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ImageView ivDateEditIcon,
      @NonNull ImageView ivTimeEditIcon, @NonNull RecyclerView rvSelector,
      @NonNull EditText tvContentText, @NonNull TextView tvDay, @NonNull TextView tvMonthYear,
      @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull View viewTime) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.ivDateEditIcon = ivDateEditIcon;
    this.ivTimeEditIcon = ivTimeEditIcon;
    this.rvSelector = rvSelector;
    this.tvContentText = tvContentText;
    this.tvDay = tvDay;
    this.tvMonthYear = tvMonthYear;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidationAnswerGaldeMexBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidationAnswerGaldeMexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // bind requires every id below to exist somewhere under this layout's root. Any edit to the
    // layout must keep all of them, or binding throws.
    View root = inflater.inflate(R.layout.fragment_validation_answer_guided_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidationAnswerGaldeMexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both iv_time_edit_icon and
    // tv_week were missing, id would hold R.id.iv_time_edit_icon when the block exits, and only
    // that name would appear in the exception.
    missingId: {
      id = R.id.constraintLayout2;
      // findChildViewById searches only below the root, so these ids must belong to descendants
      // and not to the CardView itself.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_date_edit_icon;
      ImageView ivDateEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_edit_icon;
      ImageView ivTimeEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEditIcon == null) {
        break missingId;
      }

      id = R.id.rv_selector;
      RecyclerView rvSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvSelector == null) {
        break missingId;
      }

      id = R.id.tv_contentText;
      EditText tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_monthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all lookups succeed. A root of another type
      // therefore throws ClassCastException instead of the missing-view exception.
      return new FragmentValidationAnswerGaldeMexBinding((CardView) rootView,
          constraintLayout2, imageView, imageView3, ivDateEditIcon, ivTimeEditIcon, rvSelector,
          tvContentText, tvDay, tvMonthYear, tvTime, tvWeek, viewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
