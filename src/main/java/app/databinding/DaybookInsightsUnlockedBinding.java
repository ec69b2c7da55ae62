/*
 * Gives typed access to the views of layout_daybook_insights_unlocked, whose root must be a
 * ScrollView. Callers either use one of the two inflate overloads, both of which end in bind, or
 * call bind directly on a tree inflated elsewhere. bind checks the nine required children in a
 * fixed order and builds the binding only when all nine are found; the first absent one aborts
 * with a NullPointerException naming its id. The fields are final, so the binding reflects the
 * tree as it was when bind ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.melvoto.diary.R;
import androidx.viewbinding.ViewBindings;

public final class DaybookInsightsUnlockedBinding {
  /**
   * Exposed only through getRoot; bind sets it from the view it was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvUnlock;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivInsights;

  @NonNull
  public final ImageView ivUnlockInsights;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUnlockInsights;

  /**
   * Private, so every instance comes from bind after all nine lookups succeed; it only copies each
   * argument into the matching field.
   */
  private DaybookInsightsUnlockedBinding(@NonNull ScrollView rootView, @NonNull CardView cvUnlock,
      @NonNull ImageView ivBtnClose, @NonNull ImageView ivInsights,
      @NonNull ImageView ivUnlockInsights, @NonNull LinearLayout llUnlock,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvUnlockInsights) {
    this.rootView = rootView;
    this.cvUnlock = cvUnlock;
    this.ivBtnClose = ivBtnClose;
    this.ivInsights = ivInsights;
    this.ivUnlockInsights = ivUnlockInsights;
    this.llUnlock = llUnlock;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvUnlockInsights = tvUnlockInsights;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params until the caller attaches it; the overload
   * below is called with attachToParent false, so parent is never touched.
   */
  @NonNull
  public static DaybookInsightsUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaybookInsightsUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. Passing true
    // would hand back parent, which bind would then search as if it were this layout's root.
    View root = inflater.inflate(R.layout.layout_daybook_insights_unlocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaybookInsightsUnlockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so after a break it holds the first missing id in this
    // sequence. With tv_title and tv_title2 both absent, only tv_title is reported.
    missingId: {
      id = R.id.cv_unlock;
      CardView cvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cvUnlock == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_insights;
      ImageView ivInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivInsights == null) {
        break missingId;
      }

      id = R.id.iv_unlock_insights;
      ImageView ivUnlockInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockInsights == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_unlock_insights;
      TextView tvUnlockInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockInsights == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine lookups succeed. A missing child therefore
      // raises the NullPointerException below before a wrong root type can raise
      // ClassCastException.
      return new DaybookInsightsUnlockedBinding((ScrollView) rootView, cvUnlock, ivBtnClose,
          ivInsights, ivUnlockInsights, llUnlock, tvDescription, tvTitle, tvTitle2,
          tvUnlockInsights);
    }
    // getResourceName gives "package:id/entry", so a missing tv_title2 yields "Missing required
    // view with ID: <package>:id/tv_title2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
