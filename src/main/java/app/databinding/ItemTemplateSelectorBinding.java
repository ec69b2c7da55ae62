/*
 * Binds the item_temmplate_selector layout: a FrameLayout root holding a template RecyclerView, a
 * circular progress bar, two close views, an image close button and a text button. It also holds
 * an included no-template message bound through NoTemplateMessageItemBinding. inflate builds the
 * tree and hands its root to bind. bind resolves every child in a fixed order and either returns a
 * fully populated instance or throws a NullPointerException naming the first missing id. Here the
 * no-template include is required, so a layout without it cannot be bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class ItemTemplateSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * This field is never null on a constructed instance, because bind breaks out when the include
   * is missing.
   */
  @NonNull
  public final NoTemplateMessageItemBinding itemNoTemplateMessage;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvTemplateSelector;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewClose;

  private ItemTemplateSelectorBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull NoTemplateMessageItemBinding itemNoTemplateMessage, @NonNull ImageView ivCloseBtn,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvTemplateSelector,
      @NonNull View view2, @NonNull View viewClose) {
    this.rootView = rootView;
    this.button = button;
    this.itemNoTemplateMessage = itemNoTemplateMessage;
    this.ivCloseBtn = ivCloseBtn;
    this.progressCircular = progressCircular;
    this.rvTemplateSelector = rvTemplateSelector;
    this.view2 = view2;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_temmplate_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This id is read from the com.firebase.ui.auth R class instead of the app's own R. The
      // lookup matches whichever descendant carries that integer id, and it must be a TextView for
      // the cast to succeed.
      id = com.firebase.ui.auth.R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.item_no_template_message;
      View itemNoTemplateMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemNoTemplateMessage == null) {
        break missingId;
      }
      // Binding the include runs its own lookups. A missing view inside the no-template message
      // therefore throws from NoTemplateMessageItemBinding.bind before the checks below run.
      NoTemplateMessageItemBinding binditemNoTemplateMessage = NoTemplateMessageItemBinding.bind(itemNoTemplateMessage);

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_template_selector;
      RecyclerView rvTemplateSelector = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateSelector == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      return new ItemTemplateSelectorBinding((FrameLayout) rootView, button, binditemNoTemplateMessage,
          ivCloseBtn, progressCircular, rvTemplateSelector, view2, viewClose);
    }
    // This point is reached only by a break, so id names the first missing view. For example, a
    // missing progress_circular leaves id at R.id.progress_circular, which getResourceName turns
    // into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
