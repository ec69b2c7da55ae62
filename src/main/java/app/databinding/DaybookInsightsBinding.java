/*
 * Binds the views of the insights layout (R.layout.layout_daybook_insights) to typed final fields
 * so callers reach them without their own id lookups. Either inflate builds the view tree and
 * passes its root to bind, or a caller hands bind an existing root. bind looks up each required
 * child by id and either builds the binding or throws, naming the first id it could not find. The
 * root must be a ScrollView and is held twice: as the private root returned by getRoot and as the
 * public analytics field. The constructor is private, so bind is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvoto.diary.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;

public final class DaybookInsightsBinding implements ViewBinding {
    /**
     * The top of the inflated tree; kept private and handed out only through getRoot, which is how
     * callers attach the whole layout to a window or container.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Not looked up by id: bind assigns the root itself here, so analytics and getRoot() return
     * the very same ScrollView object.
     */
    @NonNull
    public final ScrollView analytics;

    /**
     * Every public view field is assigned once in the constructor and never changed afterwards,
     * and bind only builds an instance after checking each one for null, so callers can use these
     * without null checks.
     */
    @NonNull
    public final Chip chipMonthly;

    @NonNull
    public final ImageView chipNext;

    @NonNull
    public final ImageView chipPrevious;

    @NonNull
    public final Chip chipWeekly;

    @NonNull
    public final Chip chipYearly;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView compareWith;

    /**
     * Typed as the chart library's LineChart, so the view under line_chart must be that class or a
     * subclass; any other class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView lineChartTitle;

    @NonNull
    public final TextView negativeActivities;

    @NonNull
    public final TextView noDataAvailable;

    @NonNull
    public final TextView positiveActivities;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvCompare;

    @NonNull
    public final RecyclerView rvNegativeActivities;

    @NonNull
    public final RecyclerView rvPositiveActivities;

    @NonNull
    public final RecyclerView rvSection1;

    @NonNull
    public final RecyclerView rvSection2;

    @NonNull
    public final RecyclerView rvSection3;

    @NonNull
    public final TextView section1;

    @NonNull
    public final TextView section2;

    @NonNull
    public final TextView section3;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvRange;

    /**
     * Only bind calls this, after every lookup has succeeded; the arguments must follow this
     * parameter order, since several share a type and a swap would compile silently.
     */
    private DaybookInsightsBinding(@NonNull ScrollView rootView, @NonNull ScrollView analytics,
            @NonNull Chip chipMonthly, @NonNull ImageView chipNext, @NonNull ImageView chipPrevious,
            @NonNull Chip chipWeekly, @NonNull Chip chipYearly, @NonNull ImageView close,
            @NonNull TextView compareWith, @NonNull LineChart lineChart,
            @NonNull TextView lineChartTitle, @NonNull TextView negativeActivities,
            @NonNull TextView noDataAvailable, @NonNull TextView positiveActivities,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCompare,
            @NonNull RecyclerView rvNegativeActivities, @NonNull RecyclerView rvPositiveActivities,
            @NonNull RecyclerView rvSection1, @NonNull RecyclerView rvSection2,
            @NonNull RecyclerView rvSection3, @NonNull TextView section1,
            @NonNull TextView section2, @NonNull TextView section3, @NonNull TextView title,
            @NonNull TextView tvRange) {
        this.rootView = rootView;
        this.analytics = analytics;
        this.chipMonthly = chipMonthly;
        this.chipNext = chipNext;
        this.chipPrevious = chipPrevious;
        this.chipWeekly = chipWeekly;
        this.chipYearly = chipYearly;
        this.close = close;
        this.compareWith = compareWith;
        this.lineChart = lineChart;
        this.lineChartTitle = lineChartTitle;
        this.negativeActivities = negativeActivities;
        this.noDataAvailable = noDataAvailable;
        this.positiveActivities = positiveActivities;
        this.progressBar = progressBar;
        this.rvCompare = rvCompare;
        this.rvNegativeActivities = rvNegativeActivities;
        this.rvPositiveActivities = rvPositiveActivities;
        this.rvSection1 = rvSection1;
        this.rvSection2 = rvSection2;
        this.rvSection3 = rvSection3;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.title = title;
        this.tvRange = tvRange;
    }

    /**
     * Part of the ViewBinding contract; returns the same object as the analytics field.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the tree gets no layout params from a container and
     * is left unattached for the caller to place.
     */
    @NonNull
    public static DaybookInsightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DaybookInsightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent; parent is still passed so the root gets layout params suited to that
        // container.
        View root = inflater.inflate(R.layout.layout_daybook_insights, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so callers asking
        // for attachment must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a layout missing a required view throws with its root already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static DaybookInsightsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block past the return, so the lines after it run
        // only on failure and id still holds the id that was not found. For example, if
        // chip_monthly is found but chip_next is not, id equals R.id.chip_next at the break. Later
        // ids are never searched, so only the first missing one is ever reported.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ScrollView fails with
            // ClassCastException rather than the missing-view exception.
            ScrollView analytics = (ScrollView) rootView;

            id = R.id.chip_monthly;
            // findChildViewById is generic and infers the variable's type, so a view of another
            // class under this id fails with ClassCastException here instead of yielding null.
            Chip chipMonthly = ViewBindings.findChildViewById(rootView, id);
            if (chipMonthly == null) {
                break missingId;
            }

            id = R.id.chip_next;
            ImageView chipNext = ViewBindings.findChildViewById(rootView, id);
            if (chipNext == null) {
                break missingId;
            }

            id = R.id.chip_previous;
            ImageView chipPrevious = ViewBindings.findChildViewById(rootView, id);
            if (chipPrevious == null) {
                break missingId;
            }

            id = R.id.chip_weekly;
            Chip chipWeekly = ViewBindings.findChildViewById(rootView, id);
            if (chipWeekly == null) {
                break missingId;
            }

            id = R.id.chip_yearly;
            Chip chipYearly = ViewBindings.findChildViewById(rootView, id);
            if (chipYearly == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.compareWith;
            TextView compareWith = ViewBindings.findChildViewById(rootView, id);
            if (compareWith == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.lineChartTitle;
            TextView lineChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (lineChartTitle == null) {
                break missingId;
            }

            id = R.id.negative_activities;
            TextView negativeActivities = ViewBindings.findChildViewById(rootView, id);
            if (negativeActivities == null) {
                break missingId;
            }

            id = R.id.no_data_available;
            TextView noDataAvailable = ViewBindings.findChildViewById(rootView, id);
            if (noDataAvailable == null) {
                break missingId;
            }

            id = R.id.positive_activities;
            TextView positiveActivities = ViewBindings.findChildViewById(rootView, id);
            if (positiveActivities == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_compare;
            RecyclerView rvCompare = ViewBindings.findChildViewById(rootView, id);
            if (rvCompare == null) {
                break missingId;
            }

            id = R.id.rv_negative_activities;
            RecyclerView rvNegativeActivities = ViewBindings.findChildViewById(rootView, id);
            if (rvNegativeActivities == null) {
                break missingId;
            }

            id = R.id.rv_positive_activities;
            RecyclerView rvPositiveActivities = ViewBindings.findChildViewById(rootView, id);
            if (rvPositiveActivities == null) {
                break missingId;
            }

            id = R.id.rv_section_1;
            RecyclerView rvSection1 = ViewBindings.findChildViewById(rootView, id);
            if (rvSection1 == null) {
                break missingId;
            }

            id = R.id.rv_section_2;
            RecyclerView rvSection2 = ViewBindings.findChildViewById(rootView, id);
            if (rvSection2 == null) {
                break missingId;
            }

            id = R.id.rv_section_3;
            RecyclerView rvSection3 = ViewBindings.findChildViewById(rootView, id);
            if (rvSection3 == null) {
                break missingId;
            }

            id = R.id.section_1;
            TextView section1 = ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = R.id.section_2;
            TextView section2 = ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = R.id.section_3;
            TextView section3 = ViewBindings.findChildViewById(rootView, id);
            if (section3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_range;
            TextView tvRange = ViewBindings.findChildViewById(rootView, id);
            if (tvRange == null) {
                break missingId;
            }

            // Reached only when all lookups returned views; rootView is cast again for the private
            // root, which leaves it and analytics as one reference.
            return new DaybookInsightsBinding((ScrollView) rootView, analytics, chipMonthly,
                    chipNext, chipPrevious, chipWeekly, chipYearly, close, compareWith, lineChart,
                    lineChartTitle, negativeActivities, noDataAvailable, positiveActivities,
                    progressBar, rvCompare, rvNegativeActivities, rvPositiveActivities, rvSection1,
                    rvSection2, rvSection3, section1, section2, section3, title, tvRange);
        }
        // getResourceName turns the failing id into its full resource name (package, type and
        // entry), so the message names the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException because a view the binding declares non-null was absent
        // from the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
