/*
 * Holds typed references to the views of the activity_write layout, so callers reach them without
 * repeated lookups. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind, or from bind directly when the view tree already exists. bind looks up each
 * child by id in a fixed order and wraps the optional tags action sheet in its own
 * TagsActionSheetBinding. It then passes everything to the private constructor, so the fields are
 * set once and never change. If any required view is absent, bind throws rather than returning a
 * partly filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.melvoto.diary.R;
import com.google.android.material.appbar.AppBarLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.toolbar.AztecToolbar;

public final class WriteActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it, and it is the same
   * object stored in cordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout Message;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout bottomToolbar;

  @NonNull
  public final ConstraintLayout characterCountConstraint;

  @NonNull
  public final ConstraintLayout clEntryContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and rootView always
   * refer to one object.
   */
  @NonNull
  public final CoordinatorLayout cordinatorLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Nullable because bind never checks this lookup; it stays null whenever the inflated tree has
   * no view with the guideline2 id.
   */
  @Nullable
  public final Guideline guideline2;

  /**
   * Like guideline2, optional: bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Null when no view with the includeBottomActionSheetTags id is found; otherwise a nested
   * binding built from that included view, so callers must null-check before use.
   */
  @Nullable
  public final TagsActionSheetBinding includeBottomActionSheetTags;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivAddTag;

  @NonNull
  public final ImageView ivDateEditIcon;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final ImageView ivTimeEditIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final RecyclerView recyclerViewTagsDisplay;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Space spSpaceForTitle;

  /**
   * Optional like guideline2 and guideline3: bind skips the null check for this id.
   */
  @Nullable
  public final Space space;

  @NonNull
  public final ConstraintLayout speechToText;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textViewCharacterCount;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final AztecToolbar tlRich;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AztecText tvContentText;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EditText tvTitleText;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewMakeBackgroundDim;

  @NonNull
  public final ProgressBar viewProgressBar;

  @NonNull
  public final View viewTime;

  @NonNull
  public final ViewPager writePageViewPager;

  /**
   * Only bind calls this, and it stores each argument unchanged, so the non-null guarantees on the
   * fields rest entirely on the checks in bind.
   */
  private WriteActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout Message, @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout bottomBar,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout bottomToolbar,
      @NonNull ConstraintLayout characterCountConstraint,
      @NonNull ConstraintLayout clEntryContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull CoordinatorLayout cordinatorLayout, @NonNull Guideline guideline,
      @Nullable Guideline guideline2, @Nullable Guideline guideline3, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @Nullable TagsActionSheetBinding includeBottomActionSheetTags,
      @NonNull ImageView ivAddImage, @NonNull ImageView ivAddTag,
      @NonNull ImageView ivDateEditIcon, @NonNull ImageView ivLocationIcon,
      @NonNull ImageView ivTemplate, @NonNull ImageView ivTimeEditIcon,
      @NonNull LinearLayout linearLayout, @NonNull ImageView mic,
      @NonNull RecyclerView recyclerViewTagsDisplay, @NonNull ScrollView scrollView2,
      @NonNull Space spSpaceForTitle, @Nullable Space space, @NonNull ConstraintLayout speechToText,
      @NonNull TextView textView11, @NonNull TextView textViewCharacterCount,
      @NonNull TextView textViewMessage, @NonNull AztecToolbar tlRich, @NonNull Toolbar toolbar,
      @NonNull AztecText tvContentText, @NonNull TextView tvDay, @NonNull TextView tvLocationText,
      @NonNull TextView tvMonthYear, @NonNull TextView tvTime, @NonNull EditText tvTitleText,
      @NonNull TextView tvWeek, @NonNull View view, @NonNull View viewDate,
      @NonNull View viewMakeBackgroundDim, @NonNull ProgressBar viewProgressBar,
      @NonNull View viewTime, @NonNull ViewPager writePageViewPager) {
    this.rootView = rootView;
    this.Message = Message;
    this.animationView = animationView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.bottomSheet = bottomSheet;
    this.bottomToolbar = bottomToolbar;
    this.characterCountConstraint = characterCountConstraint;
    this.clEntryContainer = clEntryContainer;
    this.constraintLayout2 = constraintLayout2;
    this.cordinatorLayout = cordinatorLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.includeBottomActionSheetTags = includeBottomActionSheetTags;
    this.ivAddImage = ivAddImage;
    this.ivAddTag = ivAddTag;
    this.ivDateEditIcon = ivDateEditIcon;
    this.ivLocationIcon = ivLocationIcon;
    this.ivTemplate = ivTemplate;
    this.ivTimeEditIcon = ivTimeEditIcon;
    this.linearLayout = linearLayout;
    this.mic = mic;
    this.recyclerViewTagsDisplay = recyclerViewTagsDisplay;
    this.scrollView2 = scrollView2;
    this.spSpaceForTitle = spSpaceForTitle;
    this.space = space;
    this.speechToText = speechToText;
    this.textView11 = textView11;
    this.textViewCharacterCount = textViewCharacterCount;
    this.textViewMessage = textViewMessage;
    this.tlRich = tlRich;
    this.toolbar = toolbar;
    this.tvContentText = tvContentText;
    this.tvDay = tvDay;
    this.tvLocationText = tvLocationText;
    this.tvMonthYear = tvMonthYear;
    this.tvTime = tvTime;
    this.tvTitleText = tvTitleText;
    this.tvWeek = tvWeek;
    this.view = view;
    this.viewDate = viewDate;
    this.viewMakeBackgroundDim = viewMakeBackgroundDim;
    this.viewProgressBar = viewProgressBar;
    this.viewTime = viewTime;
    this.writePageViewPager = writePageViewPager;
  }

  /**
   * Part of the ViewBinding contract; it returns the same root for the whole life of the binding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root is inflated
   * standalone and its layout parameters are not resolved against any container.
   */
  @NonNull
  public static WriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static WriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below; inflating with true
    // would make the inflater return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.activity_write, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps a root that is already in the
    // parent when requested.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; the casts further down throw ClassCastException
   * otherwise, unless a missing required view makes bind throw first.
   */
  @NonNull
  public static WriteActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The only normal exit is the return at the end of this block; reaching the code after it
    // means some break fired, and id then names the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after, so that a break leaves the id of the missing
      // view behind for the error message.
      id = R.id.Message;
      // The lookup result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException rather than the missing-view exception.
      ConstraintLayout Message = ViewBindings.findChildViewById(rootView, id);
      if (Message == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottom_toolbar;
      ConstraintLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.characterCountConstraint;
      ConstraintLayout characterCountConstraint = ViewBindings.findChildViewById(rootView, id);
      if (characterCountConstraint == null) {
        break missingId;
      }

      id = R.id.cl_entry_container;
      ConstraintLayout clEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEntryContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // Cast at this point in the sequence, so a root of the wrong type fails only after the nine
      // lookups above have passed.
      CoordinatorLayout cordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // No break follows: a missing guideline2 leaves the local null, and the later id assignment
      // simply overwrites id.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      // Also unchecked; null passes straight through to the constructor.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);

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

      // Found as a plain View because it is handed to the nested binding's bind rather than stored
      // directly.
      id = R.id.includeBottomActionSheetTags;
      View includeBottomActionSheetTags = ViewBindings.findChildViewById(rootView, id);
      TagsActionSheetBinding binding_includeBottomActionSheetTags;
      // Only a found include is bound; a missing one yields a null nested binding instead of
      // ending the lookup sequence.
      if (includeBottomActionSheetTags != null) {
        binding_includeBottomActionSheetTags = TagsActionSheetBinding.bind(includeBottomActionSheetTags);
      }
      else {
        binding_includeBottomActionSheetTags = null;
      }

      id = R.id.iv_addImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_addTag;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.iv_date_edit_icon;
      ImageView ivDateEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateEditIcon == null) {
        break missingId;
      }

      id = R.id.iv_locationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.iv_time_edit_icon;
      ImageView ivTimeEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeEditIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.recycler_view_tags_display;
      RecyclerView recyclerViewTagsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTagsDisplay == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.sp_spaceForTitle;
      Space spSpaceForTitle = ViewBindings.findChildViewById(rootView, id);
      if (spSpaceForTitle == null) {
        break missingId;
      }

      // The second unchecked Space lookup; unlike sp_spaceForTitle just above, its absence does
      // not stop binding.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);

      id = R.id.speechToText;
      ConstraintLayout speechToText = ViewBindings.findChildViewById(rootView, id);
      if (speechToText == null) {
        break missingId;
      }

      // Lookups continue in the same fixed order; the first missing required id in this order is
      // the one reported, even if later ids are missing too.
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textViewCharacterCount;
      TextView textViewCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCharacterCount == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.tl_rich;
      AztecToolbar tlRich = ViewBindings.findChildViewById(rootView, id);
      if (tlRich == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contentText;
      AztecText tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_locationText;
      TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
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

      id = R.id.tv_titleText;
      EditText tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_date;
      View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_make_background_dim;
      View viewMakeBackgroundDim = ViewBindings.findChildViewById(rootView, id);
      if (viewMakeBackgroundDim == null) {
        break missingId;
      }

      id = R.id.view_progress_bar;
      ProgressBar viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // Last required lookup; passing it means every required field is non-null when the
      // constructor runs.
      id = R.id.write_page_view_pager;
      ViewPager writePageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (writePageViewPager == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in cordinatorLayout, so
      // both constructor arguments refer to one view.
      return new WriteActivityBinding((CoordinatorLayout) rootView, Message, animationView, appbar,
          bottomBar, bottomSheet, bottomToolbar, characterCountConstraint, clEntryContainer,
          constraintLayout2, cordinatorLayout, guideline, guideline2, guideline3, imageView,
          imageView3, binding_includeBottomActionSheetTags, ivAddImage, ivAddTag, ivDateEditIcon,
          ivLocationIcon, ivTemplate, ivTimeEditIcon, linearLayout, mic, recyclerViewTagsDisplay,
          scrollView2, spSpaceForTitle, space, speechToText, textView11, textViewCharacterCount,
          textViewMessage, tlRich, toolbar, tvContentText, tvDay, tvLocationText, tvMonthYear,
          tvTime, tvTitleText, tvWeek, view, viewDate, viewMakeBackgroundDim, viewProgressBar,
          viewTime, writePageViewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing tv_time is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the readable name appended, so the failure points to
    // the absent view instead of to a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
