/*
 * Gathers the views of the include_activity_daybook_printer layout into final fields. The layout
 * is a NestedScrollView holding ImageViews, a CheckBox, a HorizontalScrollView, a SeekBar, a
 * Spinner, TextViews, plain Views and a WebView. Both inflate methods produce the tree and route
 * it to bind, which resolves every child by id in a fixed order and stops at the first one absent.
 * On success the private constructor stores each reference once; on failure an exception carries
 * the resource name of the missing id. Each call to bind or inflate yields a new binding over the
 * given tree, and nothing is shared between instances.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class IncludeActivityDaybookPrinterBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names are the ids with underscores removed and, for lowercase ids, camel-cased:
   * TYPE1COLUMN comes from TYPE1_COLUMN, and cbPagebreakToggle from cb_pagebreak_toggle.
   */
  @NonNull
  public final ImageView TYPE0;

  @NonNull
  public final ImageView TYPE1COLUMN;

  @NonNull
  public final ImageView TYPE1WITHOUTCOLUMN;

  @NonNull
  public final ImageView TYPE2COLUMN;

  @NonNull
  public final ImageView TYPE2WITHOUTCOLUMN;

  @NonNull
  public final CheckBox cbPagebreakToggle;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivCheck0;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivCheck4;

  /**
   * Refers to the same object as rootView; it is the root cast once more, not a separate child.
   */
  @NonNull
  public final NestedScrollView layoutInclude;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontstyle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewFontSize;

  @NonNull
  public final View viewFontStyle;

  @NonNull
  public final View viewSeperation;

  @NonNull
  public final View viewSeperation2;

  @NonNull
  public final WebView webview;

  /**
   * Takes views already resolved by bind and only assigns them, with no lookups or checks of its
   * own. Because it is private, bind is the only way to create an instance.
   */
  private IncludeActivityDaybookPrinterBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView TYPE0, @NonNull ImageView TYPE1COLUMN,
      @NonNull ImageView TYPE1WITHOUTCOLUMN, @NonNull ImageView TYPE2COLUMN,
      @NonNull ImageView TYPE2WITHOUTCOLUMN, @NonNull CheckBox cbPagebreakToggle,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView ivCheck0,
      @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull ImageView ivCheck3,
      @NonNull ImageView ivCheck4, @NonNull NestedScrollView layoutInclude,
      @NonNull SeekBar seekbar, @NonNull Spinner spinner, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView8, @NonNull TextView tvFontSize,
      @NonNull TextView tvFontstyle, @NonNull TextView tvFrom, @NonNull TextView tvRange,
      @NonNull TextView tvTo, @NonNull View view5, @NonNull View viewFontSize,
      @NonNull View viewFontStyle, @NonNull View viewSeperation, @NonNull View viewSeperation2,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.TYPE0 = TYPE0;
    this.TYPE1COLUMN = TYPE1COLUMN;
    this.TYPE1WITHOUTCOLUMN = TYPE1WITHOUTCOLUMN;
    this.TYPE2COLUMN = TYPE2COLUMN;
    this.TYPE2WITHOUTCOLUMN = TYPE2WITHOUTCOLUMN;
    this.cbPagebreakToggle = cbPagebreakToggle;
    this.horizontalScrollView = horizontalScrollView;
    this.ivCheck0 = ivCheck0;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.layoutInclude = layoutInclude;
    this.seekbar = seekbar;
    this.spinner = spinner;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.tvFontSize = tvFontSize;
    this.tvFontstyle = tvFontstyle;
    this.tvFrom = tvFrom;
    this.tvRange = tvRange;
    this.tvTo = tvTo;
    this.view5 = view5;
    this.viewFontSize = viewFontSize;
    this.viewFontStyle = viewFontStyle;
    this.viewSeperation = viewSeperation;
    this.viewSeperation2 = viewSeperation2;
    this.webview = webview;
  }

  /**
   * Returns the NestedScrollView passed to the constructor, the same object that layoutInclude
   * holds.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActivityDaybookPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActivityDaybookPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params.
    // The separate addView below attaches only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.include_activity_daybook_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A binding made here has already been checked by bind, so a missing id surfaces during
    // inflate as the same exception.
    return bind(root);
  }

  /**
   * Requires rootView to be the NestedScrollView root of this layout, because the cast further
   * down throws ClassCastException for any other type. Each typed local is filled by a generic
   * lookup, so a child that has the expected id but a different class also ends in
   * ClassCastException at the assignment.
   */
  @NonNull
  public static IncludeActivityDaybookPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is overwritten before each one, so whichever
      // lookup fails first decides the reported name.
      id = R.id.TYPE0;
      ImageView TYPE0 = ViewBindings.findChildViewById(rootView, id);
      if (TYPE0 == null) {
        break missingId;
      }

      id = R.id.TYPE1_COLUMN;
      ImageView TYPE1COLUMN = ViewBindings.findChildViewById(rootView, id);
      if (TYPE1COLUMN == null) {
        break missingId;
      }

      id = R.id.TYPE1_WITHOUT_COLUMN;
      ImageView TYPE1WITHOUTCOLUMN = ViewBindings.findChildViewById(rootView, id);
      if (TYPE1WITHOUTCOLUMN == null) {
        break missingId;
      }

      id = R.id.TYPE2_COLUMN;
      ImageView TYPE2COLUMN = ViewBindings.findChildViewById(rootView, id);
      if (TYPE2COLUMN == null) {
        break missingId;
      }

      id = R.id.TYPE2_WITHOUT_COLUMN;
      ImageView TYPE2WITHOUTCOLUMN = ViewBindings.findChildViewById(rootView, id);
      if (TYPE2WITHOUTCOLUMN == null) {
        break missingId;
      }

      id = R.id.cb_pagebreak_toggle;
      CheckBox cbPagebreakToggle = ViewBindings.findChildViewById(rootView, id);
      if (cbPagebreakToggle == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.iv_check_0;
      ImageView ivCheck0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck0 == null) {
        break missingId;
      }

      id = R.id.iv_check_1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_check_2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_check_3;
      ImageView ivCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck3 == null) {
        break missingId;
      }

      id = R.id.iv_check_4;
      ImageView ivCheck4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck4 == null) {
        break missingId;
      }

      // No lookup is done for the root, so id is not changed here and this step can never cause
      // the break.
      NestedScrollView layoutInclude = (NestedScrollView) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_fontstyle;
      TextView tvFontstyle = ViewBindings.findChildViewById(rootView, id);
      if (tvFontstyle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_font_size;
      View viewFontSize = ViewBindings.findChildViewById(rootView, id);
      if (viewFontSize == null) {
        break missingId;
      }

      id = R.id.view_font_style;
      View viewFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewFontStyle == null) {
        break missingId;
      }

      id = R.id.view_seperation;
      View viewSeperation = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperation == null) {
        break missingId;
      }

      id = R.id.view_seperation2;
      View viewSeperation2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperation2 == null) {
        break missingId;
      }

      // The WebView is the last lookup; reaching the return below means all 28 ids resolved.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Many arguments share a type, so
      // swapping two ImageViews or two TextViews would still compile.
      return new IncludeActivityDaybookPrinterBinding((NestedScrollView) rootView, TYPE0,
          TYPE1COLUMN, TYPE1WITHOUTCOLUMN, TYPE2COLUMN, TYPE2WITHOUTCOLUMN, cbPagebreakToggle,
          horizontalScrollView, ivCheck0, ivCheck1, ivCheck2, ivCheck3, ivCheck4, layoutInclude,
          seekbar, spinner, textView4, textView5, textView8, tvFontSize, tvFontstyle, tvFrom,
          tvRange, tvTo, view5, viewFontSize, viewFontStyle, viewSeperation, viewSeperation2,
          webview);
    }
    // For example, if TYPE0 through tv_range resolve but tv_to does not, id is R.id.tv_to and
    // getResourceName gives its full package:id/tv_to form for the message. The exception is a
    // NullPointerException, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
