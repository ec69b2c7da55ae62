package app.daybook

import com.github.mikephil.charting.data.LineDataSet
import java.util.ArrayList
import java.util.HashMap

interface InsightsPresenter {

    interface GraphListener {

        /**
         * One call delivers the monthly, weekly and yearly labels and graphs together, plus the
         * comparison datasets keyed by name.
         */
        fun setGraphs(
            xAxisLabels: HashMap<Float, String>,
            data: LineDataSet,
            compareData: HashMap<String, LineDataSet>,
            labelsMonthly: ArrayList<CompareInsights>,
            labelsWeekly: ArrayList<CompareInsights>,
            labelsYearly: ArrayList<CompareInsights>,
            monthlyGraph: ArrayList<GraphData>,
            weeklyGraph: ArrayList<GraphData>,
            yearlyGraph: ArrayList<GraphData>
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
