/*
 * Binds a features list row, a LinearLayout holding an icon and a text label, to typed fields.
 * inflate builds the row and passes its root to bind, which looks up both children and throws
 * NullPointerException naming the first id it cannot find.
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

import com.melvoto.diary.R;

import androidx.viewbinding.ViewBindings;

public final class DaybookFeaturesListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvList;

  private DaybookFeaturesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView tvList) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.tvList = tvList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaybookFeaturesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaybookFeaturesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the row's layout parameters; attaching is done below, so
    // the returned root is the row and not the parent.
    View root = inflater.inflate(R.layout.item_daybook_features_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaybookFeaturesListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Lookups run in declaration order, so imageView3's id is the one reported when both children
    // are missing.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // children have been found.
      return new DaybookFeaturesListItemBinding((LinearLayout) rootView, imageView3, tvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
