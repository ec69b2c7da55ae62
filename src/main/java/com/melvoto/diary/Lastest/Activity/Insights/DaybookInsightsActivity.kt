/*
 * Shows mood and activity insights for a weekly, monthly or yearly range, with a presenter that
 * fetches the data and calls back into this activity. onCreate sets up the line chart axes and
 * attaches adapters to the RecyclerViews. Each adapter is given one of this activity's lists, so
 * those lists are only changed in place. The range and next/previous chips show a loading state
 * and ask the presenter for data, which comes back through setGraphs, failed, noNetworkConnection
 * or addMoreEntriesToUnlock. Whether the analytics or the unlock layout is shown depends on
 * SubscriptionHoldState.isAvailable, checked in onCreate and again in onResume.
 */
package com.melvoto.diary.Lastest.Activity.Insights

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.DaybookInsightsActivityBinding
import app.daybook.CompareInsights
import app.daybook.GraphData
import app.mood.MoodChartAdapter
import count.CountBarAdapter
import app.settings.SubscriptionHoldState
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.chip.Chip
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import premium2.PremiumRouter
import ui.graph.GraphAdapter

import java.util.ArrayList
import java.util.HashMap

/**
 * Shows the daybook insights: the mood graph, positive and negative activities,
 * mood and activity counts, for a weekly, monthly or yearly range.
 */
class DaybookInsightsActivity : BaseThemeActivity(), InsightsPresenter.InsightsView, InsightsCompareAdapter.CompareClickListener {
    /**
     * Assigned in onCreate, so no view can be touched before that.
     */
    private lateinit var binding: DaybookInsightsActivityBinding
    private val TAG = DaybookInsightsActivity::class.java.simpleName
    /**
     * Koin's inject is a lazy delegate, so the presenter is created on first use in onCreate, with
     * this activity passed as its parameter.
     */
    private val presenter: InsightsPresenter by inject { parametersOf(this) }

    private var moodCountBarRecyclerViewAdapter: MoodChartAdapter? = null
    private var countBarRecyclerViewAdapter: CountBarAdapter? = null
    private var compareAdapter: InsightsCompareAdapter? = null
    private var negativeActivitiesAdapter: InsightsCompareAdapter? = null
    private var positiveActivitiesAdapter: InsightsCompareAdapter? = null
    private var averageActivitiesAdapter: GraphAdapter? = null
    /**
     * A single instance is installed on the x axis, so replacing its map in setGraphs changes the
     * labels without touching the axis.
     */
    private var xAxisValueFormatter: MapValueFormatter? = null
    /**
     * Set only in setGraphs; displayGraph dereferences it with !!, so it must not run before a
     * result has arrived.
     */
    private var mood: LineDataSet? = null

    /**
     * These four lists are handed by reference to adapters in onCreate. They are cleared and
     * refilled rather than reassigned, so the adapters keep seeing the current data.
     */
    private var listOfActivitiesToCompare = ArrayList<CompareInsights>()
    private var positiveActivities = ArrayList<CompareInsights>()
    private var negativeAcitivities = ArrayList<CompareInsights>()
    private var averageActivitiesMoodGraphData = ArrayList<GraphData>()

    private var appAnalytics: AppAnalytics? = null

    // Color
    private val positiveColor = "#539600"
    /**
     * Parsed with Color.parseColor in onCreate to tint the positive and negative activity chips.
     */
    private val negativeColor = "#bf3b17"

    // animation duration
    private val animationDuration = 750L

    /**
     * Map of the graphs data based on activities
     */
    private var map = HashMap<String, LineDataSet>()

    /**
     * List of selected activities shown on the graph
     */
    private var listOfSelectedActivities = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DaybookInsightsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appAnalytics = AppAnalytics(this)
        presenter.setContext(this)
        xAxisValueFormatter = MapValueFormatter()
        // An empty description text hides the chart's default description label.
        val description = Description()
        description.text = ""

        binding.includeLayoutDaybookInsights.lineChart.description = description
        val axisLeft = binding.includeLayoutDaybookInsights.lineChart.axisLeft
        // Seven forced labels over the range 0 to 6 give a step of 6 / (7 - 1) = 1, so every
        // integer mood level gets exactly one label, drawn by MoodEmojiFormatter.
        axisLeft.setLabelCount(7, true)
        axisLeft.valueFormatter = MoodEmojiFormatter()
        axisLeft.axisMinimum = 0f
        axisLeft.axisMaximum = 6f
        axisLeft.setDrawGridLines(true)
        axisLeft.gridColor = Color.parseColor("#e7e8e6")
        axisLeft.setDrawAxisLine(false)

        // disable the legend and zoom
        binding.includeLayoutDaybookInsights.lineChart.legend.isEnabled = false
        binding.includeLayoutDaybookInsights.lineChart.setScaleEnabled(false)

        // set the xaxis
        val xAxis = binding.includeLayoutDaybookInsights.lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        // Labels come from the formatter's map of x value to text, which setGraphs supplies.
        xAxis.valueFormatter = xAxisValueFormatter

        // Uses the no-argument getColor defined below, which resolves the theme's normalTextColor,
        // so the labels follow the active theme.
        xAxis.textColor = this.getColor()
        // disable the yaxis of the right
        binding.includeLayoutDaybookInsights.lineChart.axisRight.isEnabled = false
        binding.includeLayoutDaybookInsights.lineChart.axisRight.setDrawAxisLine(false)

        // Chips Recyclerview: by compare
        binding.includeLayoutDaybookInsights.rvCompare.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Card Recyclerview : by mood
        binding.includeLayoutDaybookInsights.rvSection1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Card Recyclerview : by mood average
        binding.includeLayoutDaybookInsights.rvSection2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Card Recyclerview : by count
        binding.includeLayoutDaybookInsights.rvSection3.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        moodCountBarRecyclerViewAdapter = MoodChartAdapter()
        // The activity implements CompareClickListener and is passed in first, so toggling a
        // compare chip reaches onClickListener. This adapter gets true as its flag, while the
        // positive and negative adapters get false plus a tint.
        compareAdapter = InsightsCompareAdapter(this, listOfActivitiesToCompare, true)
        averageActivitiesAdapter = GraphAdapter(averageActivitiesMoodGraphData)
        countBarRecyclerViewAdapter = CountBarAdapter()

        binding.includeLayoutDaybookInsights.rvCompare.adapter = compareAdapter
        binding.includeLayoutDaybookInsights.rvSection1.adapter = moodCountBarRecyclerViewAdapter
        binding.includeLayoutDaybookInsights.rvSection2.adapter = averageActivitiesAdapter
        binding.includeLayoutDaybookInsights.rvSection3.adapter = countBarRecyclerViewAdapter

        // diary activities for positive and negative
        positiveActivitiesAdapter = InsightsCompareAdapter(this, positiveActivities, false, Color.parseColor(positiveColor))
        negativeActivitiesAdapter = InsightsCompareAdapter(this, negativeAcitivities, false, Color.parseColor(negativeColor))

        binding.includeLayoutDaybookInsights.rvPositiveActivities.layoutManager = FlexboxLayoutManager(this)
        binding.includeLayoutDaybookInsights.rvNegativeActivities.layoutManager = FlexboxLayoutManager(this)

        binding.includeLayoutDaybookInsights.rvPositiveActivities.adapter = positiveActivitiesAdapter
        binding.includeLayoutDaybookInsights.rvNegativeActivities.adapter = negativeActivitiesAdapter

        // Order matters: the shared lists are emptied, the adapters are told so, and only then is
        // the loading state shown and the presenter asked to move. Notifying after clearing stops
        // a RecyclerView from binding positions that no longer exist.
        binding.includeLayoutDaybookInsights.chipNext.setOnClickListener {
            clearData(); notifyDataChanges(); setUIForNetworkRequest(); presenter.next()
        }

        binding.includeLayoutDaybookInsights.chipPrevious.setOnClickListener { clearData(); notifyDataChanges(); setUIForNetworkRequest(); presenter.previous() }
        // The range chips do not clear data first; setGraphs clears everything when the new result
        // arrives.
        binding.includeLayoutDaybookInsights.chipWeekly.setOnClickListener { setWeekly() }
        binding.includeLayoutDaybookInsights.chipMonthly.setOnClickListener { setMonthly() }
        binding.includeLayoutDaybookInsights.chipYearly.setOnClickListener { setYearly() }

        binding.layoutDaybookInsightsUnlock.ivBtnClose.setOnClickListener { finishActivity() }
        binding.includeLayoutDaybookInsights.close.setOnClickListener { finishActivity() }

        // The tap is recorded in analytics before the premium screen opens.
        binding.layoutDaybookInsightsUnlock.llUnlock.setOnClickListener {
            appAnalytics?.trackPremium("Insights")
            openPremiumActivity()
        }
        binding.closeMain.setOnClickListener { finishActivity() }
        // Subscribers get the analytics and an immediate weekly load; everyone else sees the
        // unlock layout.
        if (SubscriptionHoldState.isAvailable) {
            addDaybookInsightsLayout()
        } else {
            removeDaybookInsightsLayout()
        }
    }

    private fun openPremiumActivity() {
        PremiumRouter().open(this, "INSIGHTS", false, null)
    }

    /**
     * i is the number of x points. A value of 1 is widened to 3 labels, any other count is used as
     * is (7 points give 7 labels), and -1 keeps the current label count. Each selected activity is
     * looked up by name in map and added on top of the mood line.
     */
    private fun displayGraph(i: Int) {
        // add the ChartItems
        val lineChart = binding.includeLayoutDaybookInsights.lineChart
        addUI(lineChart)
        // The mood line and its circles are recoloured to the theme text colour on every redraw.
        mood!!.color = getColor()
        mood!!.setCircleColor(getColor())
        val data = LineData(mood)

        for (s in listOfSelectedActivities) {
            data.addDataSet(map[s])
        }
        val xAxis = binding.includeLayoutDaybookInsights.lineChart.xAxis
        if (i != -1) {
            when (i) {
                1 -> {
                    xAxis.setLabelCount(3, true)
                }
                else -> {
                    xAxis.setLabelCount(i, true)
                }
            }
        }
        // The data is replaced, the chart is redrawn, then the x axis is animated over
        // animationDuration (750 ms).
        binding.includeLayoutDaybookInsights.lineChart.data = data
        binding.includeLayoutDaybookInsights.lineChart.invalidate()
        binding.includeLayoutDaybookInsights.lineChart.animateX(animationDuration.toInt())
    }

    /**
     * Resolves the theme attribute with reference resolution on and returns the raw data of the
     * resulting TypedValue, which is used as a colour int.
     */
    fun getColor(): Int {
        val typedValue = TypedValue()
        getTheme().resolveAttribute(R.attr.normalTextColor, typedValue, true)
        return typedValue.data
    }

    /**
     * The chart and compare row become INVISIBLE rather than GONE, so they keep their space while
     * the progress bar shows.
     */
    private fun setUIForNetworkRequest() {
        addUI(binding.includeLayoutDaybookInsights.progressBar)
        invisibleUI(binding.includeLayoutDaybookInsights.compareWith)
        invisibleUI(binding.includeLayoutDaybookInsights.rvCompare)
        invisibleUI(binding.includeLayoutDaybookInsights.lineChart)
    }

    /**
     * Each range setter has the same shape: show loading, deselect the other two range chips,
     * select its own, then request that range.
     */
    private fun setWeekly() {
        setUIForNetworkRequest()
        removeChipSelected(binding.includeLayoutDaybookInsights.chipYearly)
        removeChipSelected(binding.includeLayoutDaybookInsights.chipMonthly)
        setChipSelected(binding.includeLayoutDaybookInsights.chipWeekly)
        presenter.getWeekly()
    }

    private fun setMonthly() {
        setUIForNetworkRequest()
        removeChipSelected(binding.includeLayoutDaybookInsights.chipYearly)
        removeChipSelected(binding.includeLayoutDaybookInsights.chipWeekly)
        setChipSelected(binding.includeLayoutDaybookInsights.chipMonthly)
        presenter.getMonthly()
    }

    private fun setYearly() {
        setUIForNetworkRequest()
        removeChipSelected(binding.includeLayoutDaybookInsights.chipMonthly)
        removeChipSelected(binding.includeLayoutDaybookInsights.chipWeekly)
        setChipSelected(binding.includeLayoutDaybookInsights.chipYearly)
        presenter.getYearly()
    }

    /**
     * Selected style: primary colour for background and stroke, white text.
     */
    private fun setChipSelected(chip: Chip) {
        val color = resources.getColor(R.color.colorPrimary)
        chip.setTextColor(resources.getColor(R.color.white))
        chip.chipStrokeColor = ColorStateList.valueOf(color)
        chip.chipBackgroundColor = ColorStateList.valueOf(color)
    }

    /**
     * Unselected style: white background with black text and stroke.
     */
    private fun removeChipSelected(chip: Chip) {
        val white = resources.getColor(android.R.color.white)
        val black = resources.getColor(R.color.black)
        chip.setTextColor(black)
        chip.chipStrokeColor = ColorStateList.valueOf(black)
        chip.chipBackgroundColor = ColorStateList.valueOf(white)
    }

    private fun invisibleUI(view: View) {
        view.visibility = View.INVISIBLE
    }

    private fun addUI(view: View) {
        view.visibility = View.VISIBLE
    }

    private fun removeUI(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Resets the chart, the compare selection, every section's visibility and all shared lists.
     * The count adapters get fresh empty lists. It does not notify the list-backed adapters;
     * callers follow with notifyDataChanges.
     */
    private fun clearData() {
        binding.includeLayoutDaybookInsights.lineChart.clear()

        listOfSelectedActivities.clear()
        positiveAcitivtiesLayout(false)
        negativeAcitivtiesLayout(false)
        section1Layout(false)
        section2Layout(false)
        section3Layout(false)

        listOfActivitiesToCompare.clear()
        positiveActivities.clear()
        negativeAcitivities.clear()
        averageActivitiesMoodGraphData.clear()

        countBarRecyclerViewAdapter?.setData(ArrayList())
        moodCountBarRecyclerViewAdapter?.setDataset(ArrayList())
    }

    /**
     * Notifies all six adapters, because clearData and setGraphs change their lists in place
     * without telling them.
     */
    private fun notifyDataChanges() {
        countBarRecyclerViewAdapter?.notifyDataSetChanged()
        moodCountBarRecyclerViewAdapter?.notifyDataSetChanged()
        compareAdapter?.notifyDataSetChanged()
        negativeActivitiesAdapter?.notifyDataSetChanged()
        positiveActivitiesAdapter?.notifyDataSetChanged()
        averageActivitiesAdapter?.notifyDataSetChanged()
    }

    override fun setRange(range: String) {
        binding.includeLayoutDaybookInsights.tvRange.text = range
    }

    /**
     * Called by the presenter with one range's results. It swaps the entry prompt for the
     * analytics and refills every list and section from the arguments.
     */
    override fun setGraphs(
        graphXAxisRelation: HashMap<Float, String>,
        mood: LineDataSet,
        map: HashMap<String, LineDataSet>,
        listOfActivitiesToCompare: ArrayList<CompareInsights>,
        listOfPositiveActivities: ArrayList<CompareInsights>,
        listOfNegativeActivities: ArrayList<CompareInsights>,
        moodAverage: ArrayList<GraphData>,
        moodCount: ArrayList<GraphData>,
        activityCount: ArrayList<GraphData>
    ) {
        removeUI(binding.closeMain)
        removeUI(binding.addEntriesLayout)
        addUI(binding.includeLayoutDaybookInsights.analytics)
        removeUI(binding.includeLayoutDaybookInsights.progressBar)

        // set the x axis value formatter
        xAxisValueFormatter?.map = graphXAxisRelation
        // Clearing first drops any previous compare selection, so a new range starts with only the
        // mood line.
        clearData()
        this.positiveActivities.addAll(listOfPositiveActivities)
        this.negativeAcitivities.addAll(listOfNegativeActivities)
        this.listOfActivitiesToCompare.addAll(listOfActivitiesToCompare)
        this.averageActivitiesMoodGraphData.addAll(moodAverage)

        // Each section is shown only when its data is non-empty, e.g. an empty moodCount hides
        // section 1.
        positiveAcitivtiesLayout(this.positiveActivities.size > 0)
        negativeAcitivtiesLayout(this.negativeAcitivities.size > 0)
        section1Layout(moodCount.size > 0)
        section2Layout(this.averageActivitiesMoodGraphData.size > 0)
        section3Layout(activityCount.size > 0)

        countBarRecyclerViewAdapter?.setData(activityCount)
        moodCountBarRecyclerViewAdapter?.setDataset(moodCount)

        // Runs after the refill so the adapters bind the new contents.
        notifyDataChanges()

        // Kept for later redraws triggered by compare chips through onClickListener.
        this.mood = mood
        this.map = map

        // With no x points the chart stays invisible and the no-data message shows. Otherwise the
        // label count equals the number of x points. The compare row is shown only when there are
        // activities to compare; if not, it stays invisible from setUIForNetworkRequest.
        if (graphXAxisRelation.size > 0) {
            if (listOfActivitiesToCompare.size > 0) {
                addUI(binding.includeLayoutDaybookInsights.compareWith)
                addUI(binding.includeLayoutDaybookInsights.rvCompare)
            }
            displayGraph(graphXAxisRelation.size)
            binding.includeLayoutDaybookInsights.noDataAvailable.visibility = View.GONE
        } else {
            binding.includeLayoutDaybookInsights.noDataAvailable.visibility = View.VISIBLE
        }
    }

    /**
     * This and the four helpers below toggle a RecyclerView and its header together, using GONE
     * when hidden so the space collapses.
     */
    private fun positiveAcitivtiesLayout(show: Boolean) {
        if (show) {
            addUI(binding.includeLayoutDaybookInsights.rvPositiveActivities)
            addUI(binding.includeLayoutDaybookInsights.positiveActivities)
        } else {
            removeUI(binding.includeLayoutDaybookInsights.rvPositiveActivities)
            removeUI(binding.includeLayoutDaybookInsights.positiveActivities)
        }
    }

    private fun negativeAcitivtiesLayout(show: Boolean) {
        if (show) {
            addUI(binding.includeLayoutDaybookInsights.rvNegativeActivities)
            addUI(binding.includeLayoutDaybookInsights.negativeActivities)
        } else {
            removeUI(binding.includeLayoutDaybookInsights.rvNegativeActivities)
            removeUI(binding.includeLayoutDaybookInsights.negativeActivities)
        }
    }

    private fun section1Layout(show: Boolean) {
        if (show) {
            addUI(binding.includeLayoutDaybookInsights.rvSection1)
            addUI(binding.includeLayoutDaybookInsights.section1)
        } else {
            removeUI(binding.includeLayoutDaybookInsights.rvSection1)
            removeUI(binding.includeLayoutDaybookInsights.section1)
        }
    }

    private fun section2Layout(show: Boolean) {
        if (show) {
            addUI(binding.includeLayoutDaybookInsights.rvSection2)
            addUI(binding.includeLayoutDaybookInsights.section2)
        } else {
            removeUI(binding.includeLayoutDaybookInsights.rvSection2)
            removeUI(binding.includeLayoutDaybookInsights.section2)
        }
    }

    private fun section3Layout(show: Boolean) {
        if (show) {
            addUI(binding.includeLayoutDaybookInsights.rvSection3)
            addUI(binding.includeLayoutDaybookInsights.section3)
        } else {
            removeUI(binding.includeLayoutDaybookInsights.rvSection3)
            removeUI(binding.includeLayoutDaybookInsights.section3)
        }
    }

    /**
     * Adds or removes the tapped activity name and redraws with -1, so the x label count set for
     * the current range is kept.
     */
    override fun onClickListener(item: String, selected: Boolean) {
        if (selected) {
            this.listOfSelectedActivities.add(item)
        } else {
            this.listOfSelectedActivities.remove(item)
        }
        displayGraph(-1)
    }

    /**
     * Only the progress bar is hidden; the chart and compare row stay invisible until a later
     * setGraphs.
     */
    override fun failed() {
        removeProgressBar()
        Toast.makeText(
            this,
            getString(R.string.failed),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun noNetworkConnection() {
        removeProgressBar()
        Toast.makeText(this, getString(R.string.please_check_your_network_connection), Toast.LENGTH_LONG).show()
    }

    private fun removeProgressBar() {
        removeUI(binding.includeLayoutDaybookInsights.progressBar)
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Replaces the analytics with a close button and a message built from two strings around the
     * entry count.
     */
    override fun addMoreEntriesToUnlock(numberOfEntries: Int) {
        removeUI(binding.includeLayoutDaybookInsights.analytics)
        addUI(binding.closeMain)
        addUI(binding.addEntriesLayout)
        binding.addEntriesLayout.text = "${getString(R.string.just)} $numberOfEntries ${getString(R.string.more_daybook_check_in_entries_to_unlock_stats)}"
    }

    /**
     * Hides the unlock layout, shows the analytics and starts with the weekly range.
     */
    private fun addDaybookInsightsLayout() {
        binding.layoutDaybookInsightsUnlock.root.visibility = View.GONE
        binding.includeLayoutDaybookInsights.analytics.visibility = View.VISIBLE
        setWeekly()
    }

    private fun removeDaybookInsightsLayout() {
        binding.includeLayoutDaybookInsights.analytics.visibility = View.GONE
        binding.layoutDaybookInsightsUnlock.root.visibility = View.VISIBLE
    }

    /**
     * Forwards destruction to the presenter after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun premiumUser() {
    }

    /**
     * If the subscription is available now but the unlock layout is still showing, the analytics
     * are switched in and loaded. When the analytics are already visible, resuming does not
     * reload.
     */
    override fun onResume() {
        super.onResume()
        if (SubscriptionHoldState.isAvailable) {
            if (binding.layoutDaybookInsightsUnlock.root.visibility == View.VISIBLE) {
                addDaybookInsightsLayout()
            }
        }
    }
}
