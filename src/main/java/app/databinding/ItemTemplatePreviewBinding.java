/*
 * Binds the item_template_preview layout: a LinearLayout root containing a CardView, a TextView
 * for the template name and an ImageView background. inflate builds the tree and hands the root to
 * bind. bind returns an instance with all three views set, or throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class ItemTemplatePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTermplate;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final ImageView viewBackground;

  private ItemTemplatePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardTermplate, @NonNull TextView tvTemplateName,
      @NonNull ImageView viewBackground) {
    this.rootView = rootView;
    this.cardTermplate = cardTermplate;
    this.tvTemplateName = tvTemplateName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout params.
    // addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_template_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplatePreviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first miss, in the order card_termplate, tv_template_name,
    // view_background. If all three are missing, only card_termplate is reported.
    missingId: {
      id = R.id.card_termplate;
      CardView cardTermplate = ViewBindings.findChildViewById(rootView, id);
      if (cardTermplate == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.view_background;
      ImageView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookups. A root of another type fails with
      // ClassCastException only when every child was found.
      return new ItemTemplatePreviewBinding((LinearLayout) rootView, cardTermplate, tvTemplateName,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
