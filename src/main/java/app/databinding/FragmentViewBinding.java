/*
 * Binds the fragment_view layout, a CoordinatorLayout holding an entry container, a scroll view, a
 * ViewPager, a tag RecyclerView and a progress bar. It also holds an AztecText content view and
 * text and image views for the title, date, time and location. inflate creates the tree and passes
 * its root to bind. bind resolves each required child id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is reachable both through
 * getRoot and the addCordinatorLayout field, and both always refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvoto.diary.R;

import org.wordpress.aztec.AztecText;

public final class FragmentViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root itself instead of looking it
   * up.
   */
  @NonNull
  public final CoordinatorLayout addCordinatorLayout;

  @NonNull
  public final ConstraintLayout clEntryContainer;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerViewTagsDisplay;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Space spSpaceForTitle;

  /**
   * This field is an AztecText rather than a plain TextView. The view carrying tv_contentText in
   * this layout must be that class, or the lookup's cast throws ClassCastException.
   */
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
  public final TextView tvTitleText;

  @NonNull
  public final TextView tvWeek;

  /**
   * Held as a plain View, so a widget of any type carrying the view id is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ProgressBar viewProgressBar;

  @NonNull
  public final ViewPager writePageViewPager;

  private FragmentViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout addCordinatorLayout,
      @NonNull ConstraintLayout clEntryContainer, @NonNull ImageView ivLocationIcon,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerViewTagsDisplay,
      @NonNull ScrollView scrollView2, @NonNull Space spSpaceForTitle,
      @NonNull AztecText tvContentText, @NonNull TextView tvDay,
      @NonNull TextView tvLocationText, @NonNull TextView tvMonthYear, @NonNull TextView tvTime,
      @NonNull TextView tvTitleText, @NonNull TextView tvWeek, @NonNull View view,
      @NonNull ProgressBar viewProgressBar, @NonNull ViewPager writePageViewPager) {
    this.rootView = rootView;
    this.addCordinatorLayout = addCordinatorLayout;
    this.clEntryContainer = clEntryContainer;
    this.ivLocationIcon = ivLocationIcon;
    this.linearLayout = linearLayout;
    this.recyclerViewTagsDisplay = recyclerViewTagsDisplay;
    this.scrollView2 = scrollView2;
    this.spSpaceForTitle = spSpaceForTitle;
    this.tvContentText = tvContentText;
    this.tvDay = tvDay;
    this.tvLocationText = tvLocationText;
    this.tvMonthYear = tvMonthYear;
    this.tvTime = tvTime;
    this.tvTitleText = tvTitleText;
    this.tvWeek = tvWeek;
    this.view = view;
    this.viewProgressBar = viewProgressBar;
    this.writePageViewPager = writePageViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with the parent supplying layout params. When
    // attachToParent is true the root is added manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the error path. A root that is not a
      // CoordinatorLayout throws ClassCastException at once, never the missing-view exception. The
      // root is taken directly because findChildViewById searches only the root's descendants.
      CoordinatorLayout addCordinatorLayout = (CoordinatorLayout) rootView;

      // The first failed lookup ends the block. For a layout without tv_locationText, the block
      // exits with id equal to R.id.tv_locationText, and no later lookup runs.
      id = R.id.cl_entry_container;
      ConstraintLayout clEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEntryContainer == null) {
        break missingId;
      }

      id = R.id.iv_locationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_progress_bar;
      ProgressBar viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      id = R.id.write_page_view_pager;
      // This is the last required lookup. The constructor is reached only when it succeeds, so a
      // partly bound instance is never created.
      ViewPager writePageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (writePageViewPager == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field. Both casts yield the same
      // CoordinatorLayout.
      return new FragmentViewBinding((CoordinatorLayout) rootView, addCordinatorLayout,
          clEntryContainer, ivLocationIcon, linearLayout, recyclerViewTagsDisplay, scrollView2,
          spSpaceForTitle, tvContentText, tvDay, tvLocationText, tvMonthYear, tvTime, tvTitleText,
          tvWeek, view, viewProgressBar, writePageViewPager);
    }
    // This point is reached only through a break, with id naming the first missing view.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
