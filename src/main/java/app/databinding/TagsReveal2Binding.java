/*
 * Binds the tags reveal screen: a ConstraintLayout root with an app bar, an image, a toolbar, a
 * floating action button and an included panel bound through TagsRevealBinding. Both inflate
 * overloads feed bind, which checks children in order and reuses the root as clContainer. It hands
 * the included view to TagsRevealBinding.bind, and a missing id in this layout throws
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvoto.diary.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class TagsReveal2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding over the view found under R.id.include; its type and checks come from
   * TagsRevealBinding.
   */
  @NonNull
  public final TagsRevealBinding include;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton writeNew;

  private TagsReveal2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView imageView, @NonNull TagsRevealBinding include, @NonNull Toolbar toolbar,
      @NonNull FloatingActionButton writeNew) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clContainer = clContainer;
    this.imageView = imageView;
    this.include = include;
    this.toolbar = toolbar;
    this.writeNew = writeNew;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsReveal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsReveal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately means the root joins parent at
    // most once. True with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_tags_reveal2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsReveal2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is reused as clContainer. This step
      // cannot fail and leaves id at appbar_layout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly without reaching the
      // missingId handler. Toolbar and write_new are checked only after the included panel binds.
      TagsRevealBinding binding_include = TagsRevealBinding.bind(include);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last, so a missing write_new is reported only when everything above was found.
      id = R.id.write_new;
      FloatingActionButton writeNew = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (writeNew == null) {
        break missingId;
      }

      return new TagsReveal2Binding((ConstraintLayout) rootView, appbarLayout, clContainer,
          imageView, binding_include, toolbar, writeNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
