/*
 * Binds the views of the purchase screen layout (R.layout.include_activity_in_app_purchase) to
 * typed, non-null final fields. inflate builds the tree and passes its root to bind, and callers
 * may also call bind on a root they already hold. bind searches for each required child by id in a
 * fixed order and stops at the first miss, throwing with that id's resource name. The root itself
 * is not a field of its own type here: it is only cast to ScrollView when the binding is built and
 * is then returned by getRoot. The constructor is private, so bind alone creates instances.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;

public final class InAppPurchaseBinding implements ViewBinding {
    /**
     * Reached only through getRoot; no public field refers to the root, unlike the lookups below,
     * which all come from beneath it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is set once in the constructor after bind has checked it for null, so
     * callers may use any of them without null checks.
     */
    @NonNull
    public final TextView belowSubscribe;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView errorSubscriptionHold;

    /**
     * A ConstraintLayout Guideline, which is itself a view, so it is found and required like the
     * other fields; removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button restore;

    @NonNull
    public final RecyclerView rvPremiumList;

    /**
     * The three subscribe fields are typed LinearLayout, not Button, so the views under those ids
     * must be LinearLayout or a subclass for the lookups in bind to succeed.
     */
    @NonNull
    public final LinearLayout subscribOneTime;

    @NonNull
    public final LinearLayout subscribeAnnually;

    @NonNull
    public final LinearLayout subscribeMonthly;

    @NonNull
    public final TextView termsOfUse;

    @NonNull
    public final TextView tvAnnually;

    @NonNull
    public final TextView tvAnnuallyFirstLine;

    @NonNull
    public final TextView tvAnnuallySecondLine;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDummyOnetime;

    @NonNull
    public final TextView tvGetFreeTrial;

    @NonNull
    public final TextView tvIntroductoryPrice;

    @NonNull
    public final TextView tvLimitedOfferOneTime;

    @NonNull
    public final TextView tvMonthly;

    @NonNull
    public final TextView tvMonthlyFirstLine;

    @NonNull
    public final TextView tvMonthlySecondLine;

    @NonNull
    public final TextView tvOneTime;

    @NonNull
    public final TextView tvOneTimeFirstLine;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvoneTimeSecondLine;

    /**
     * Declared as plain View, so whatever view class the layout places under view_bg_dim passes
     * the lookup without a cast failure.
     */
    @NonNull
    public final View viewBgDim;

    /**
     * Private so that bind, which passes each view only after its null check, is the sole source
     * of instances; arguments must follow this exact order since many share the TextView type.
     */
    private InAppPurchaseBinding(@NonNull ScrollView rootView, @NonNull TextView belowSubscribe,
            @NonNull ImageView close, @NonNull ImageView errorSubscriptionHold,
            @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull Button restore,
            @NonNull RecyclerView rvPremiumList, @NonNull LinearLayout subscribOneTime,
            @NonNull LinearLayout subscribeAnnually, @NonNull LinearLayout subscribeMonthly,
            @NonNull TextView termsOfUse, @NonNull TextView tvAnnually,
            @NonNull TextView tvAnnuallyFirstLine, @NonNull TextView tvAnnuallySecondLine,
            @NonNull TextView tvDescription, @NonNull TextView tvDummyOnetime,
            @NonNull TextView tvGetFreeTrial, @NonNull TextView tvIntroductoryPrice,
            @NonNull TextView tvLimitedOfferOneTime, @NonNull TextView tvMonthly,
            @NonNull TextView tvMonthlyFirstLine, @NonNull TextView tvMonthlySecondLine,
            @NonNull TextView tvOneTime, @NonNull TextView tvOneTimeFirstLine,
            @NonNull TextView tvTitle, @NonNull TextView tvoneTimeSecondLine, @NonNull View viewBgDim) {
        this.rootView = rootView;
        this.belowSubscribe = belowSubscribe;
        this.close = close;
        this.errorSubscriptionHold = errorSubscriptionHold;
        this.guideline = guideline;
        this.imageView = imageView;
        this.restore = restore;
        this.rvPremiumList = rvPremiumList;
        this.subscribOneTime = subscribOneTime;
        this.subscribeAnnually = subscribeAnnually;
        this.subscribeMonthly = subscribeMonthly;
        this.termsOfUse = termsOfUse;
        this.tvAnnually = tvAnnually;
        this.tvAnnuallyFirstLine = tvAnnuallyFirstLine;
        this.tvAnnuallySecondLine = tvAnnuallySecondLine;
        this.tvDescription = tvDescription;
        this.tvDummyOnetime = tvDummyOnetime;
        this.tvGetFreeTrial = tvGetFreeTrial;
        this.tvIntroductoryPrice = tvIntroductoryPrice;
        this.tvLimitedOfferOneTime = tvLimitedOfferOneTime;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyFirstLine = tvMonthlyFirstLine;
        this.tvMonthlySecondLine = tvMonthlySecondLine;
        this.tvOneTime = tvOneTime;
        this.tvOneTimeFirstLine = tvOneTimeFirstLine;
        this.tvTitle = tvTitle;
        this.tvoneTimeSecondLine = tvoneTimeSecondLine;
        this.viewBgDim = viewBgDim;
    }

    /**
     * Part of the ViewBinding contract; returns the root cast to ScrollView when bind built the
     * instance.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies layout params and the root stays
     * unattached.
     */
    @NonNull
    public static InAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflate returns the layout's root instead of parent, while
        // parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.include_activity_in_app_purchase, parent, false);
        // With a true flag the parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the root has
        // been attached to the parent.
        return bind(root);
    }

    @NonNull
    public static InAppPurchaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null result from any lookup breaks out of this block, skipping the return and falling
        // through to the throw, with id still holding the id that failed. If below_subscribe and
        // close are found but error_subscription_hold is not, the message names
        // error_subscription_hold and no later ids are searched, so just one missing id is
        // reported.
        missingId: {
            // No cast of rootView happens before the lookups, so a root that is not a ScrollView
            // only fails, with ClassCastException, at the cast in the return after every view has
            // been found.
            id = R.id.below_subscribe;
            TextView belowSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (belowSubscribe == null) {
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

            id = R.id.guideline;
            // The generic lookup casts to the variable's type; a view of a different class under
            // this id throws ClassCastException here rather than giving null.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.restore;
            Button restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }

            id = R.id.rv_premium_list;
            RecyclerView rvPremiumList = ViewBindings.findChildViewById(rootView, id);
            if (rvPremiumList == null) {
                break missingId;
            }

            id = R.id.subscrib_one_time;
            LinearLayout subscribOneTime = ViewBindings.findChildViewById(rootView, id);
            if (subscribOneTime == null) {
                break missingId;
            }

            id = R.id.subscribeAnnually;
            LinearLayout subscribeAnnually = ViewBindings.findChildViewById(rootView, id);
            if (subscribeAnnually == null) {
                break missingId;
            }

            id = R.id.subscribeMonthly;
            LinearLayout subscribeMonthly = ViewBindings.findChildViewById(rootView, id);
            if (subscribeMonthly == null) {
                break missingId;
            }

            id = R.id.terms_of_use;
            TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }

            id = R.id.tv_annually;
            TextView tvAnnually = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnually == null) {
                break missingId;
            }

            id = R.id.tv_annually_first_line;
            TextView tvAnnuallyFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnuallyFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_annually_second_line;
            TextView tvAnnuallySecondLine = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnuallySecondLine == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_dummy_onetime;
            TextView tvDummyOnetime = ViewBindings.findChildViewById(rootView, id);
            if (tvDummyOnetime == null) {
                break missingId;
            }

            id = R.id.tv_get_free_trial;
            TextView tvGetFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvGetFreeTrial == null) {
                break missingId;
            }

            id = R.id.tv_introductory_price;
            TextView tvIntroductoryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroductoryPrice == null) {
                break missingId;
            }

            id = R.id.tv_limited_offer_one_time;
            TextView tvLimitedOfferOneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitedOfferOneTime == null) {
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

            id = R.id.tv_monthly_second_line;
            TextView tvMonthlySecondLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlySecondLine == null) {
                break missingId;
            }

            id = R.id.tv_one_time;
            TextView tvOneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTime == null) {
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

            id = R.id.tvone_time_second_line;
            TextView tvoneTimeSecondLine = ViewBindings.findChildViewById(rootView, id);
            if (tvoneTimeSecondLine == null) {
                break missingId;
            }

            id = R.id.view_bg_dim;
            // Since the target type is View, this lookup can fail only by absence, never by class
            // mismatch.
            View viewBgDim = ViewBindings.findChildViewById(rootView, id);
            if (viewBgDim == null) {
                break missingId;
            }

            // Runs only when all lookups have succeeded; the ScrollView cast here is the one point
            // where the root's class is checked.
            return new InAppPurchaseBinding((ScrollView) rootView, belowSubscribe, close,
                    errorSubscriptionHold, guideline, imageView, restore, rvPremiumList,
                    subscribOneTime, subscribeAnnually, subscribeMonthly, termsOfUse, tvAnnually,
                    tvAnnuallyFirstLine, tvAnnuallySecondLine, tvDescription, tvDummyOnetime,
                    tvGetFreeTrial, tvIntroductoryPrice, tvLimitedOfferOneTime, tvMonthly,
                    tvMonthlyFirstLine, tvMonthlySecondLine, tvOneTime, tvOneTimeFirstLine,
                    tvTitle, tvoneTimeSecondLine, viewBgDim);
        }
        // getResourceName expands the failing id into its full resource name (package, type and
        // entry), so the message names the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException marks a view the binding declares non-null that was not present in
        // the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
