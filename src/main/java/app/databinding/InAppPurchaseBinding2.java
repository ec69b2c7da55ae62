/*
 * Binds the include_activity_new_in_app_purchase layout, a FrameLayout-rooted tree, to typed final
 * fields. The tree holds text views, plain marker views, three RecyclerViews and two included
 * sub-layouts. Both inflate overloads inflate the layout and pass its root to bind. bind performs
 * 43 lookups in a fixed order, wraps the two included children in their own bindings, and hands
 * everything to the private constructor only if none is missing. A missing id aborts the whole
 * bind, so callers either get a complete binding or an exception, never a partly filled one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melvoto.diary.R;
import androidx.viewbinding.ViewBindings;

public final class InAppPurchaseBinding2 {
  /**
   * Set from the view passed to bind, cast to FrameLayout; getRoot is its only accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView belowSubscribe;

  /**
   * Looked up under an id constant from com.firebase.ui.auth.R rather than the app's R, so the
   * Button in the layout must carry that id.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView errorSubscriptionHold;

  @NonNull
  public final FrameLayout flGetPremium;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the result of FeaturesComparisonHeadingBinding.bind applied to the child with id
   * include, not that child view itself.
   */
  @NonNull
  public final FeaturesComparisonHeadingBinding include;

  /**
   * Holds the result of ItemAchievemntsCardPremiumPageBinding.bind applied to the child with id
   * include2, rather than the raw view.
   */
  @NonNull
  public final ItemAchievemntsCardPremiumPageBinding include2;

  @NonNull
  public final FrameLayout innerFramelayout;

  @NonNull
  public final ScrollView innerlayout;

  @NonNull
  public final TextView monthlyOfferPercentage;

  @NonNull
  public final TextView restore;

  @NonNull
  public final RecyclerView rvFeatureComparison;

  @NonNull
  public final RecyclerView rvFeaturesList;

  @NonNull
  public final RecyclerView rvReviews;

  /**
   * The three strike views are typed as plain View, so any View subclass under their ids passes
   * bind without a class check.
   */
  @NonNull
  public final View strikeLifetime;

  @NonNull
  public final View strikeMonthlyPrice;

  @NonNull
  public final View strikeYearlyPrice;

  /**
   * These subscribe views are also plain View, so bind accepts any view class for them and only
   * requires that the id exists.
   */
  @NonNull
  public final View subscribOneTime;

  @NonNull
  public final View subscribeAnnually;

  @NonNull
  public final View subscribeMonthly;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAnnuallyFirstLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGetFreeTrial;

  @NonNull
  public final TextView tvLifeTimeOfferDescription;

  @NonNull
  public final TextView tvLifetime;

  @NonNull
  public final TextView tvLifetimeMessage;

  @NonNull
  public final TextView tvLifetimeStrikedPrice2;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyFirstLine;

  @NonNull
  public final TextView tvMonthlyStrikedPrice;

  @NonNull
  public final TextView tvOneTimeFirstLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyOfferPercentage;

  @NonNull
  public final TextView tvYearlyStrikedPrice;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Typed Space, so bind's assignment fails with ClassCastException if the layout puts another
   * view class under view_lifetime.
   */
  @NonNull
  public final Space viewLifetime;

  /**
   * Private, so every instance comes from bind with all 43 lookups satisfied. It only copies each
   * argument into its field; the two included layouts arrive already bound.
   */
  private InAppPurchaseBinding2(@NonNull FrameLayout rootView, @NonNull TextView belowSubscribe,
      @NonNull Button button, @NonNull ImageView close, @NonNull ImageView errorSubscriptionHold,
      @NonNull FrameLayout flGetPremium, @NonNull ImageView imageView,
      @NonNull FeaturesComparisonHeadingBinding include,
      @NonNull ItemAchievemntsCardPremiumPageBinding include2,
      @NonNull FrameLayout innerFramelayout, @NonNull ScrollView innerlayout,
      @NonNull TextView monthlyOfferPercentage, @NonNull TextView restore,
      @NonNull RecyclerView rvFeatureComparison, @NonNull RecyclerView rvFeaturesList,
      @NonNull RecyclerView rvReviews, @NonNull View strikeLifetime,
      @NonNull View strikeMonthlyPrice, @NonNull View strikeYearlyPrice,
      @NonNull View subscribOneTime, @NonNull View subscribeAnnually,
      @NonNull View subscribeMonthly, @NonNull TextView termsOfUse, @NonNull TextView textView2,
      @NonNull TextView tvAnnuallyFirstLine, @NonNull TextView tvDescription,
      @NonNull TextView tvGetFreeTrial, @NonNull TextView tvLifeTimeOfferDescription,
      @NonNull TextView tvLifetime, @NonNull TextView tvLifetimeMessage,
      @NonNull TextView tvLifetimeStrikedPrice2, @NonNull TextView tvMonthly,
      @NonNull TextView tvMonthlyFirstLine, @NonNull TextView tvMonthlyStrikedPrice,
      @NonNull TextView tvOneTimeFirstLine, @NonNull TextView tvTitle, @NonNull TextView tvYearly,
      @NonNull TextView tvYearlyOfferPercentage, @NonNull TextView tvYearlyStrikedPrice,
      @NonNull View view, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull Space viewLifetime) {
    this.rootView = rootView;
    this.belowSubscribe = belowSubscribe;
    this.button = button;
    this.close = close;
    this.errorSubscriptionHold = errorSubscriptionHold;
    this.flGetPremium = flGetPremium;
    this.imageView = imageView;
    this.include = include;
    this.include2 = include2;
    this.innerFramelayout = innerFramelayout;
    this.innerlayout = innerlayout;
    this.monthlyOfferPercentage = monthlyOfferPercentage;
    this.restore = restore;
    this.rvFeatureComparison = rvFeatureComparison;
    this.rvFeaturesList = rvFeaturesList;
    this.rvReviews = rvReviews;
    this.strikeLifetime = strikeLifetime;
    this.strikeMonthlyPrice = strikeMonthlyPrice;
    this.strikeYearlyPrice = strikeYearlyPrice;
    this.subscribOneTime = subscribOneTime;
    this.subscribeAnnually = subscribeAnnually;
    this.subscribeMonthly = subscribeMonthly;
    this.termsOfUse = termsOfUse;
    this.textView2 = textView2;
    this.tvAnnuallyFirstLine = tvAnnuallyFirstLine;
    this.tvDescription = tvDescription;
    this.tvGetFreeTrial = tvGetFreeTrial;
    this.tvLifeTimeOfferDescription = tvLifeTimeOfferDescription;
    this.tvLifetime = tvLifetime;
    this.tvLifetimeMessage = tvLifetimeMessage;
    this.tvLifetimeStrikedPrice2 = tvLifetimeStrikedPrice2;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyFirstLine = tvMonthlyFirstLine;
    this.tvMonthlyStrikedPrice = tvMonthlyStrikedPrice;
    this.tvOneTimeFirstLine = tvOneTimeFirstLine;
    this.tvTitle = tvTitle;
    this.tvYearly = tvYearly;
    this.tvYearlyOfferPercentage = tvYearlyOfferPercentage;
    this.tvYearlyStrikedPrice = tvYearlyStrikedPrice;
    this.view = view;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewLifetime = viewLifetime;
  }

  /**
   * Returns the FrameLayout passed to bind, which is the layout's top element when the binding was
   * created through inflate.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params until the caller
   * attaches it, and parent is never dereferenced.
   */
  @NonNull
  public static InAppPurchaseBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppPurchaseBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, so bind
    // casts and searches the right tree. When attachToParent is true, the root is added to parent
    // by hand afterward, so parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.include_activity_new_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding all 43 ids. The inflate methods are one
   * way to produce such a tree; a tree inflated elsewhere can be passed in directly.
   */
  @NonNull
  public static InAppPurchaseBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so after a break it holds the first missing id in this
    // order. If both restore and tv_title are absent, restore is the one reported, because it is
    // checked earlier.
    missingId: {
      id = R.id.below_subscribe;
      TextView belowSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (belowSubscribe == null) {
        break missingId;
      }

      // Each typed local casts the view that was found, so a view present under the right id but
      // of another class throws ClassCastException instead of the missing-view exception below.
      id = com.firebase.ui.auth.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error_subscription_hold;
      ImageView errorSubscriptionHold = ViewBindings.findChildViewById(rootView, id);
      if (errorSubscriptionHold == null) {
        break missingId;
      }

      id = R.id.fl_get_premium;
      FrameLayout flGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (flGetPremium == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      // Taken as a plain View because only the nested binding needs it. The nested bind runs at
      // once, so any exception it throws leaves this method before the remaining ids are checked.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      FeaturesComparisonHeadingBinding binding_include = FeaturesComparisonHeadingBinding.bind(include);

      id = R.id.include2;
      // As with include, the null check comes before the nested bind, so an absent include2 is
      // reported through this method's own message with its own id.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ItemAchievemntsCardPremiumPageBinding binding_include2 = ItemAchievemntsCardPremiumPageBinding.bind(include2);

      id = R.id.innerFramelayout;
      FrameLayout innerFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (innerFramelayout == null) {
        break missingId;
      }

      id = R.id.innerlayout;
      ScrollView innerlayout = ViewBindings.findChildViewById(rootView, id);
      if (innerlayout == null) {
        break missingId;
      }

      id = R.id.monthly_offer_percentage;
      TextView monthlyOfferPercentage = ViewBindings.findChildViewById(rootView, id);
      if (monthlyOfferPercentage == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.rv_feature_comparison;
      RecyclerView rvFeatureComparison = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureComparison == null) {
        break missingId;
      }

      id = R.id.rv_features_list;
      RecyclerView rvFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturesList == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.strike_lifetime;
      View strikeLifetime = ViewBindings.findChildViewById(rootView, id);
      if (strikeLifetime == null) {
        break missingId;
      }

      id = R.id.strike_monthly_price;
      View strikeMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (strikeMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.strike_yearly_price;
      View strikeYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (strikeYearlyPrice == null) {
        break missingId;
      }

      id = R.id.subscrib_one_time;
      View subscribOneTime = ViewBindings.findChildViewById(rootView, id);
      if (subscribOneTime == null) {
        break missingId;
      }

      id = R.id.subscribeAnnually;
      View subscribeAnnually = ViewBindings.findChildViewById(rootView, id);
      if (subscribeAnnually == null) {
        break missingId;
      }

      id = R.id.subscribeMonthly;
      View subscribeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMonthly == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_annually_first_line;
      TextView tvAnnuallyFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnuallyFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_get_free_trial;
      TextView tvGetFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_life_time_offer_description;
      TextView tvLifeTimeOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTimeOfferDescription == null) {
        break missingId;
      }

      id = R.id.tv_lifetime;
      TextView tvLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetime == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_message;
      TextView tvLifetimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeMessage == null) {
        break missingId;
      }

      id = R.id.tv_lifetime_striked_price2;
      TextView tvLifetimeStrikedPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLifetimeStrikedPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_monthly_first_line;
      TextView tvMonthlyFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_monthly_striked_price;
      TextView tvMonthlyStrikedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyStrikedPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_time_first_line;
      TextView tvOneTimeFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.tv_yearly_offer_percentage;
      TextView tvYearlyOfferPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyOfferPercentage == null) {
        break missingId;
      }

      id = R.id.tv_yearly_striked_price;
      TextView tvYearlyStrikedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyStrikedPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_lifetime;
      Space viewLifetime = ViewBindings.findChildViewById(rootView, id);
      if (viewLifetime == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all 43 lookups succeed, so a missing child is always
      // reported before a wrong root type could raise ClassCastException.
      return new InAppPurchaseBinding2((FrameLayout) rootView, belowSubscribe, button, close,
          errorSubscriptionHold, flGetPremium, imageView, binding_include, binding_include2,
          innerFramelayout, innerlayout, monthlyOfferPercentage, restore, rvFeatureComparison,
          rvFeaturesList, rvReviews, strikeLifetime, strikeMonthlyPrice, strikeYearlyPrice,
          subscribOneTime, subscribeAnnually, subscribeMonthly, termsOfUse, textView2,
          tvAnnuallyFirstLine, tvDescription, tvGetFreeTrial, tvLifeTimeOfferDescription,
          tvLifetime, tvLifetimeMessage, tvLifetimeStrikedPrice2, tvMonthly, tvMonthlyFirstLine,
          tvMonthlyStrikedPrice, tvOneTimeFirstLine, tvTitle, tvYearly, tvYearlyOfferPercentage,
          tvYearlyStrikedPrice, view, view3, view4, view5, viewLifetime);
    }
    // getResourceName returns "package:id/entry", so a missing view_lifetime produces "Missing
    // required view with ID: <package>:id/view_lifetime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
