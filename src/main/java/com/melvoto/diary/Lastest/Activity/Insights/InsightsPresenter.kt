/*
 * Presenter for the insights screen that passes range and navigation requests to the daybook
 * insights component and relays its callbacks to the view. It registers itself as that component's
 * GraphListener on construction. Results such as the range label, graph data, entry shortfalls and
 * network failures then arrive through the overrides and go straight to InsightsView. notAvailable
 * reports failure before closing the screen. onDestroy passes teardown on to the daybook
 * component.
 */
package com.melvoto.diary.Lastest.Activity.Insights

import android.content.Context
import com.github.mikephil.charting.data.LineDataSet
import app.daybook.CompareInsights
import app.daybook.InsightsPresenter as DaybookInsights
import app.daybook.GraphData

class InsightsPresenter(
    private val view: InsightsView,
    private val daybookInsights: DaybookInsights,
) : DaybookInsights.GraphListener {
    private val TAG = InsightsPresenter::class.java.simpleName

    private var context: Context? = null

    interface InsightsView {
        fun addMoreEntriesToUnlock(numberOfMoreEntries: Int)
        fun noNetworkConnection()
        fun finishActivity()
        fun setRange(range: String)
        fun failed()
        fun setGraphs(
            graphXAxisRelation: HashMap<Float, String>,
            mood: LineDataSet,
            map: HashMap<String, LineDataSet>,
            compareActivities: ArrayList<CompareInsights>,
            listOfPositiveActivities: ArrayList<CompareInsights>,
            listOfNegativeActivities: ArrayList<CompareInsights>,
            moodAverage: ArrayList<GraphData>,
            moodCount: ArrayList<GraphData>,
            activityCount: ArrayList<GraphData>
        )
    }

    init {
        daybookInsights.setOnListener(this)
    }

    override fun failedNetworkRequest() {
        view.noNetworkConnection()
    }

    fun setContext(context: Context) {
        this.context = context
    }

    override fun notAvailable() {
        view.failed()
        view.finishActivity()
    }

    fun onDestroy() {
        daybookInsights.onDestroy()
    }

    override fun addMoreEntriesToUnlock(numberOfMoreEntries: Int) {
        view.addMoreEntriesToUnlock(numberOfMoreEntries)
    }

    /**
     * getWeekly, getMonthly, getYearly, previous and next only delegate. Their results come back
     * later through setRange and setGraphs, not as return values.
     */
    fun getWeekly() {
        daybookInsights.getWeekly()
    }

    fun getMonthly() {
        daybookInsights.getMonthly()
    }

    fun getYearly() {
        daybookInsights.getYearly()
    }

    fun previous() {
        daybookInsights.getPrevious()
    }

    fun next() {
        daybookInsights.getNext()
    }

    override fun setRange(range: String) {
        view.setRange(range)
    }

    /**
     * Forwards all nine graph inputs unchanged and in the same order, so the view gets the very
     * map and list instances the daybook component built.
     */
    override fun setGraphs(
        graphXAxisRelation: HashMap<Float, String>,
        mood: LineDataSet,
        map: HashMap<String, LineDataSet>,
        compareActivities: ArrayList<CompareInsights>,
        listOfPositiveActivities: ArrayList<CompareInsights>,
        listOfNegativeActivities: ArrayList<CompareInsights>,
        moodAverage: ArrayList<GraphData>,
        moodCount: ArrayList<GraphData>,
        activityCount: ArrayList<GraphData>
    ) {
        view.setGraphs(
            graphXAxisRelation,
            mood,
            map,
            compareActivities,
            listOfPositiveActivities,
            listOfNegativeActivities,
            moodAverage,
            moodCount,
            activityCount
        )
    }
}
