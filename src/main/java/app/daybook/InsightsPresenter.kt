package app.daybook

import com.github.mikephil.charting.data.LineDataSet
import java.util.ArrayList
import java.util.HashMap

interface InsightsPresenter {

    interface GraphListener {

        /**
         * One call delivers the mood line with its x-axis labels, the per-activity datasets keyed
         * by name, the activity lists, and the mood averages, mood counts and activity counts.
         */
        fun setGraphs(
            xAxisLabels: HashMap<Float, String>,
            data: LineDataSet,
            compareData: HashMap<String, LineDataSet>,
            compareActivities: ArrayList<CompareInsights>,
            positiveActivities: ArrayList<CompareInsights>,
            negativeActivities: ArrayList<CompareInsights>,
            moodAverage: ArrayList<GraphData>,
            moodCount: ArrayList<GraphData>,
            activityCount: ArrayList<GraphData>
        )

        fun failedNetworkRequest()
        fun notAvailable()
        fun addMoreEntriesToUnlock(needed: Int)
        /**
         * The range arrives as one preformatted string, not as separate bounds.
         */
        fun setRange(s: String)
    }

    fun setOnListener(graphListener: GraphListener)
    fun getNext()
    fun getPrevious()
    fun getMonthly()
    fun getWeekly()
    fun getYearly()
    fun onDestroy()
}
