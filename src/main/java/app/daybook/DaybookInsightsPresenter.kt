/*
 * Drives a mood-insights screen: it picks a weekly, monthly or yearly period, fetches analytics
 * for it, turns the reply into chart line data sets and lists, and hands them to a GraphListener.
 * Control starts in getWeekly, getMonthly, getYearly, getNext or getPrevious, which move
 * currentDate and call fetchToken; the TokenProvider answers through result, and fetchAnalytics
 * then either replays a response cached under the range label or POSTs a request. Replies come
 * back through sucessNetworkRequest or failedNetworkRequest, and processResponseDaybookInsights
 * checks them, then parseResponseJson fills the member lists and response() builds the chart data.
 * One shared Calendar and one set of member lists are reused for every period, so each call resets
 * whatever it reads.
 */
package app.daybook

import android.graphics.Color
import app.auth2.TokenProvider
import app.config.RemoteConfig
import com.android.volley.Request
import com.google.gson.Gson
import com.melvoto.diary.Lastest.Activity.Insights.InsightsStyles
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import date.pattern.DatePatterns
import dateformat.DateFormatter
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.Random

/**
 * Implements InsightsPresenter and also listens for token and network callbacks; init registers
 * this instance with both providers, so their replies come back to this object.
 */
class DaybookInsightsPresenter(
    private val remoteConfigFirebase: RemoteConfig,
    private val getAuthToken: TokenProvider,
    private val networkRequest: NetworkRequest,
    private val parseAnyDateFormat: DateFormatter,
    private val anyDateFormat: DatePatterns
) : InsightsPresenter,
    TokenProvider.TokenListener,
    NetworkRequest.NetworkRequestListener {

    private val TAG = DaybookInsightsPresenter::class.simpleName
    /**
     * Stays null until setOnListener is called; each callback checks it, so results produced
     * before then are dropped.
     */
    private var listener: InsightsPresenter.GraphListener? = null

    /**
     * Anchor date of the shown period: the setFirstDay methods set it to a period start, and
     * getNext and getPrevious shift it by one period.
     */
    private var currentDate = Date()
    private var daybookInsightsType = DaybookInsightsType.Weekly
    /**
     * A single Calendar shared by the date helpers; each one sets its time before use, so it holds
     * whatever date the last helper left there.
     */
    private val calendar = Calendar.getInstance()

    private val gson = Gson()

    /**
     * Mood points for the period, sorted by x_formatted; a point's list index becomes its x
     * position on the chart.
     */
    private var mood_graph = ArrayList<GraphData>()
    /**
     * One series per activity word, with one point per mood_graph date in the same order, so each
     * series lines up with the mood chart indices.
     */
    private var graph_data_of_activities = HashMap<String, ArrayList<GraphData>>()

    private var compareActivites = ArrayList<CompareInsights>()

    private var listOfActivities = ArrayList<String>()

    private var positiveActionList = ArrayList<String>()
    private var negativeActionList = ArrayList<String>()

    private var positiveActivites = ArrayList<CompareInsights>()
    private var negativeActivites = ArrayList<CompareInsights>()

    private var moodAverage = ArrayList<GraphData>()
    private var moodCount = ArrayList<GraphData>()
    private var activityCount = ArrayList<GraphData>()

    /**
     * Palette from InsightsStyles, taken from the front as new words need colors; once it is
     * empty, getColor falls back to random colors.
     */
    private var graph_colors = ArrayList<String>()
    /**
     * Word-to-color assignments; clear() leaves this map alone, so a word keeps its color when the
     * period changes.
     */
    private var graph_colors_with_words = HashMap<String, String>()
    /**
     * Responses keyed by the range label text; only successful unlocked responses are stored, and
     * nothing removes them.
     */
    private var cache_analytics = HashMap<String, DaybookInsightsResponse>()

    /**
     * Display label of the current period; fetchAnalytics also uses it as the cache key.
     */
    private var range = ""

    private var request_url = ""

    private val mood_line_width = 2.5f
    private val mood_circle_radius = 4.5f

    private val other_graph_line_width = 2.5f
    private val other_graph_radius = 4.5f

    /**
     * Loads the endpoint, registers for callbacks and copies the palette once per presenter.
     */
    init {
        request_url = remoteConfigFirebase.getMoodAnalyticsUrl()
        getAuthToken.setOnListener(this)
        networkRequest.setOnListener(this)

        InsightsStyles().getColors().forEach {
            graph_colors.add(it)
        }
    }

    /**
     * clear all the parameter
     */
    fun clear() {
        // Resets only the per-response lists; the cache, the color assignments, the range and
        // currentDate stay as they are.
        moodCount.clear()
        activityCount.clear()
        moodAverage.clear()

        negativeActivites.clear()
        negativeActionList.clear()

        positiveActionList.clear()
        positiveActivites.clear()

        listOfActivities.clear()

        graph_data_of_activities.clear()

        mood_graph.clear()
        listOfActivities.clear()
        compareActivites.clear()
    }

    /**
     * clear calendar details
     */
    fun clearCalendarDetails() {
        // Moves the shared calendar to midnight of today, so the setFirstDay methods start from a
        // clean day boundary.
        calendar.setTime(Date())
        // Reset hour, minutes, seconds and millis
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
    }

    /**
     * Show the message to add atleast numberOfData that has to be added to unlock the full functionality.
     */
    private fun showAddNumberOfDataToUnlock(numberOfData: String?) {
        // unlock_desc must hold a whole number, because toInt throws NumberFormatException
        // otherwise; a null value is reported as a failed request.
        numberOfData?.let {
            listener?.addMoreEntriesToUnlock(it.toInt())
        } ?: run {
            failedNetworkRequest()
        }
    }

    /**
     * response
     * mood_graph = date x mood
     * activity_mood_graph = date x mood of each activity (list of graph).
     */
    private fun response() {
        // Maps each chart x index to its axis label, so the listener can label points that are
        // placed by position.
        var date_x_mood = HashMap<Float, String>()
        var mood_entries = ArrayList<Entry>()

        mood_graph.forEachIndexed { index, graphData ->
            date_x_mood.put(index.toFloat(), getXValue(graphData.x))
            // The list index, not the date, is the x value, so points are evenly spaced even when
            // dates are missing.
            mood_entries.add(Entry(index.toFloat(), graphData.y))
        }
        val mood_line = LineDataSet(mood_entries, "")

        with(mood_line) {
            mode = LineDataSet.Mode.CUBIC_BEZIER
            lineWidth = mood_line_width
            circleRadius = mood_circle_radius
            setDrawValues(false)
        }

        var graph_activities = HashMap<String, LineDataSet>()
        // HashMap iteration order is not defined, so the order of compareActivites and the color
        // handed to each new word can vary between runs.
        graph_data_of_activities.forEach { (word, graphdata) ->
            var entryList = ArrayList<Entry>()
            graphdata.forEachIndexed { index, graphData ->
                entryList.add(Entry(index.toFloat(), graphData.y))
            }
            val lineDataSet = LineDataSet(entryList, "")
            lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
            lineDataSet.lineWidth = other_graph_line_width
            lineDataSet.circleRadius = other_graph_radius

            // The same word always reuses the color it got first, keeping its line and its compare
            // entry matched.
            val color_of_graph = getColor(word)
            lineDataSet.color = color_of_graph
            lineDataSet.setCircleColor(color_of_graph)
            lineDataSet.setDrawValues(false)

            graph_activities[word] = lineDataSet
            compareActivites.add(CompareInsights(word, color_of_graph, false))
        }

        // setting up positive action
        positiveActionList.forEach { text ->
            positiveActivites.add(CompareInsights(text))
        }

        // setting up negative action
        negativeActionList.forEach { text ->
            negativeActivites.add(CompareInsights(text))
        }

        // Hands over the member lists themselves, which the next clear() empties.
        listener?.let {
            it.setGraphs(
                date_x_mood,
                mood_line,
                graph_activities,
                compareActivites,
                positiveActivites,
                negativeActivites,
                moodAverage,
                moodCount,
                activityCount
            )
        }
    }

    /**
     * setting up the current date range
     */
    private fun setRange(firebaseFormatStart: Long, firebaseFormatEnd: Long) {
        // setting date
        val date = parseAnyDateFormat.parse(firebaseFormatStart.toString(), anyDateFormat.firestoreFormat)
        // Weekly labels join two formatted dates with "\n:\n"; monthly and yearly labels format
        // only the start date.
        range = if (daybookInsightsType == DaybookInsightsType.Weekly) {

                val endDate = parseAnyDateFormat.parse(firebaseFormatEnd.toString(), anyDateFormat.firestoreFormat)

                parseAnyDateFormat.formatString(date, getWeeklyDateFormat()) + "\n:\n" +
                    parseAnyDateFormat.formatString(endDate, getWeeklyDateFormat())
        } else {
            val format = if (daybookInsightsType == DaybookInsightsType.Monthly) {
                    getMonthlyDateFormat()
                } else {
                    getYearlyDateFormat()
                }

                parseAnyDateFormat.formatString(date, format).toString()
        }

        listener?.let {
            it.setRange(range)
        }
    }

    /**
     * get the x value date format
     */
    private fun getXValue(xdate: String): String {
        // Weekly points show the weekday ("E"), monthly points show the day of month ("d"), and
        // yearly keys are parsed with the yearly pattern and shown as the full month name.
        return if (daybookInsightsType == DaybookInsightsType.Weekly) {
            val date = parseAnyDateFormat.parse(xdate, anyDateFormat.daily)
            parseAnyDateFormat.formatString(date, "E")
        } else if (daybookInsightsType == DaybookInsightsType.Monthly) {
            val date = parseAnyDateFormat.parse(xdate, anyDateFormat.daily)
            parseAnyDateFormat.formatString(date, "d")
        } else if (daybookInsightsType == DaybookInsightsType.Yearly) {
            val date = parseAnyDateFormat.parse(xdate, anyDateFormat.yearly)
            parseAnyDateFormat.formatString(date, "MMMM")
        } else {
            ""
        }
    }

    /**
     * process Daybook Insights Response , converts the response json to required
     * data.
     */
    fun processResponseDaybookInsights(daybookResponse: DaybookInsightsResponse?) {
        // Clears first, so data from the previous period is gone even when this response turns out
        // to be a failure.
        clear()
        daybookResponse?.let {
            if (it.status != null) {
                // A success needs status "success" and a non-null unlock_flg; any other status
                // goes to failedNetworkRequest.
                if (it.status.equals("success") && it.unlock_flg != null) {
                    if (it.unlock_flg.equals("Y")) {
                        // Caches under the range that fetchAnalytics set just before the request
                        // or the cache lookup.
                        cache_analytics.put(range, it)
                        // storing responseJson variable
                        it?.let {
                            var response = it.response_json
                            response?.let {
                                parseResponseJson(it)
                            } ?: run {
                                failedNetworkRequest()
                            }
                        }
                    } else {
                        showAddNumberOfDataToUnlock(it.unlock_desc)
                    }
                } else {
                    failedNetworkRequest()
                }
            } else if (it.code != null) {
                // we have some error from response
                if (it.code == 198 && it.error != null) {
                    listener?.let {
                        it.notAvailable()
                    }
                } else {
                    failedNetworkRequest()
                }
            } else {
                failedNetworkRequest()
            }
        } ?: run {
            failedNetworkRequest()
        }
    }

    /**
     * parse json response and converts it into model class.
     */
    private fun parseResponseJson(responseJson: DaybookInsightsJson) {
        // storing the positive_action_list variable
        responseJson.pos_act_list?.let {
            positiveActionList.addAll(it)
        }

        // storing the mood count
        responseJson.mood_cnt_json?.forEach {
            // Count entries are never sorted, so their x_formatted is 0.
            moodCount.add(GraphData(it.key, it.value.toFloat(), 0))
        }

        // storing the negative_action_list variable
        responseJson.neg_act_list?.let {
            negativeActionList.addAll(it)
        }
        // storing periodMoodAggSDJson variable
        responseJson.period_mood_agg_json?.forEach {
            // The key serves as the x label and is also read as a Long for sorting; a key that is
            // not a whole number makes toLong throw.
            var graphData = GraphData(it.key, it.value.toFloat(), it.key.toLong())
            mood_graph.add(graphData)
        }

        // storing activity count
        responseJson.act_cnt_json?.forEach {
            var graphData = GraphData(it.key, it.value.toFloat(), 0)
            activityCount.add(graphData)
        }
        if (mood_graph.size > 0) {
            // Sorting is numeric, so keys 9 and 10 come out as 9 then 10, where a text sort would
            // put 10 first.
            mood_graph.sortWith(getGraphDataIncreasingOrderFormatter())
        }

        var periodAct = responseJson.period_act_mood_agg_json
        var actMoodAggSDJson = responseJson.act_mood_agg_json
        // Activity series are built only when both activity maps are present; otherwise only the
        // mood data reaches the listener.
        if (periodAct != null && actMoodAggSDJson != null) {
            // values are available for activities
            actMoodAggSDJson.forEach { key, value ->
                moodAverage.add(GraphData(key, value.toFloat(), 0))
                // The activity list comes from act_mood_agg_json's keys, and each key also adds
                // one average value to moodAverage.
                listOfActivities.add(key)
            }

            mood_graph?.let {
                // For each sorted date, every known activity gets a point, so all series have
                // mood_graph.size entries.
                it.forEach {
                    val xdate = it.x
                    val responseActivities = periodAct.get(xdate)
                    listOfActivities.forEach {
                        val key = it
                        val newGraphData = GraphData(xdate, 0f, 0)

                        // loop for updating data
                        if (responseActivities != null) {
                            val moodValue = responseActivities[key]
                            if (moodValue != null) {
                                // Example: if activity "run" has no entry for a date, its point
                                // for that date keeps y = 0.
                                newGraphData.y = moodValue
                            }
                        }

                        // Creates the series on first use and writes it back each time, so later
                        // dates append to the same list.
                        var tempList = graph_data_of_activities[key]
                        // to check whether it is contains in hashmap
                        if (tempList == null) {
                            tempList = ArrayList()
                        }
                        tempList?.add(newGraphData)
                        graph_data_of_activities.put(key, tempList)
                    }
                }
            }
        }
        // Called on every successful parse, even without activity data, so the mood chart is still
        // sent.
        response()
    }

    /**
     * result
     * token for fetching insights.
     */
    override fun result(token: String) {
        // A fresh token starts the fetch for the period that the caller has already set.
        fetchAnalytics(token)
    }

    /**
     * set the listener cont
     */
    override fun setOnListener(listener: InsightsPresenter.GraphListener) {
        this.listener = listener
    }

    /**
     * fetch the token
     */
    private fun fetchToken() {
        // Cancels any request still running before asking for a new token, so an older period's
        // reply is not processed.
        this.onDestroy()
        getAuthToken.get()
    }

    /**
     * on failed
     */
    override fun failed() {
        failedNetworkRequest()
    }

    /**
     * sucess
     */
    override fun sucessNetworkRequest(jsonObject: JSONObject) {
        // Gson leaves fields that are absent from the JSON as null, which is why
        // processResponseDaybookInsights null-checks each one.
        processResponseDaybookInsights(gson.fromJson(jsonObject.toString(), DaybookInsightsResponse::class.java))
    }

    /**
     * failed
     */
    override fun failedNetworkRequest() {
        listener?.let {
            it.failedNetworkRequest()
        }
    }

    /**
     * on destroy it has to destroy
     * networkRequest
     */
    override fun onDestroy() {
        networkRequest.onDestroy()
    }

    /**
     * fetch Analytics request from server
     */
    private fun fetchAnalytics(firebaseToken: String) {
        // Cancels any request in flight before a new request or a cache replay.
        networkRequest.onDestroy()

        var streamType = "D"
        var startOfDay: Long = 0
        var endOfDay: Long = 0
        // A week runs from the start of currentDate to the end of the day six days later.
        if (daybookInsightsType == DaybookInsightsType.Weekly) {
            startOfDay = getStartOfDay(currentDate)
            endOfDay = getEndOfWeek(currentDate)
        } else {
            // Moves currentDate to the first of its month before the monthly and yearly ranges are
            // computed.
            getFirstDayOfMonth()
            if (daybookInsightsType == DaybookInsightsType.Monthly) {
                startOfDay = getStartOfDay(currentDate)
                endOfDay = getLastDayOfMonth(currentDate)
            } else {
                // Only the yearly view sends streamType "M"; weekly and monthly send "D".
                streamType = "M"
                startOfDay = getStartOfDay(currentDate)
                endOfDay = getLastDayOfYear(currentDate)
            }
        }

        // Must run before the cache lookup, because the cache is keyed by the range label that
        // setRange sets.
        setRange(startOfDay, endOfDay)

        var data = cache_analytics.get(range)
        if (data == null) {
            get(
                DaybookInsightsRequest(
                    firebaseToken,
                    streamType,
                    startOfDay,
                    endOfDay
                )
            )
        } else {
            // A cache hit replays the stored response without a network call.
            processResponseDaybookInsights(data)
        }
    }

    /**
     * request
     */
    private fun get(daybookInsightsRequest: DaybookInsightsRequest) {
        // Empties the lists before the request goes out, so no stale data remains while the reply
        // is pending.
        clear()
        var json = gson.toJson(daybookInsightsRequest)
        networkRequest.request(
            request_url,
            null,
            Request.Method.POST,
            json
        )
    }

    /**
     * get weekly format
     */
    private fun getWeeklyDateFormat(): String {
        return remoteConfigFirebase.getDaybookInsightsWeeklyDateFormat()
    }

    /**
     * monthly date format
     */
    private fun getMonthlyDateFormat(): String {
        return "MMMM yyyy"
    }

    /**
     * Yearly date format
     */
    private fun getYearlyDateFormat(): String {
        return "yyyy"
    }

    /**
     * get next date
     */
    override fun getNext() {
        // Starts from currentDate so the shift is applied to the shown period and not to whatever
        // date the shared calendar last held.
        calendar.setTime(currentDate)

        when (daybookInsightsType) {
            DaybookInsightsType.Weekly -> {
                // Seven days keeps a week-start date on the same weekday; monthly and yearly steps
                // keep day 1 of the month.
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                currentDate = calendar.getTime()
            }
            DaybookInsightsType.Monthly -> {
                calendar.add(Calendar.MONTH, 1)
                currentDate = calendar.getTime()
            }
            DaybookInsightsType.Yearly -> {
                calendar.add(Calendar.YEAR, 1)
                currentDate = calendar.getTime()
            }
        }

        fetchToken()
    }

    /**
     * get previous date
     */
    override fun getPrevious() {
        // Mirrors getNext, stepping back one period before fetching again.
        calendar.setTime(currentDate)

        when (daybookInsightsType) {
            DaybookInsightsType.Weekly -> {
                calendar.add(Calendar.DAY_OF_YEAR, -7)
                currentDate = calendar.getTime()
            }
            DaybookInsightsType.Monthly -> {
                calendar.add(Calendar.MONTH, -1)
                currentDate = calendar.getTime()
            }
            DaybookInsightsType.Yearly -> {
                calendar.add(Calendar.YEAR, -1)
                currentDate = calendar.getTime()
            }
        }

        fetchToken()
    }

    /**
     * set to first day of week
     */
    fun setFirstDayOfWeek() {
        clearCalendarDetails()
        // Moves to the locale's first weekday within the current week, for example Sunday in many
        // US locales.
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        currentDate = calendar.getTime()
    }

    /**
     * set to first day of month
     */
    fun setFirstDayOfMonth() {
        clearCalendarDetails()
        calendar[Calendar.DATE] = 1
        currentDate = calendar.getTime()
    }

    /**
     * setting first day of year
     */
    fun setFirstDayOfYear() {
        clearCalendarDetails()
        // getActualMinimum gives day 1, so this lands on the first day of the calendar's current
        // year.
        calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMinimum(Calendar.DAY_OF_YEAR)
        currentDate = calendar.getTime()
    }

    /**
     * get weekly
     */
    override fun getWeekly() {
        // Each period switch resets to the start of the period containing today before fetching.
        daybookInsightsType = DaybookInsightsType.Weekly
        setFirstDayOfWeek()
        fetchToken()
    }

    /**
     * get current month
     */
    override fun getMonthly() {
        daybookInsightsType = DaybookInsightsType.Monthly
        setFirstDayOfMonth()
        fetchToken()
    }

    /**
     * get current year
     */
    override fun getYearly() {
        daybookInsightsType = DaybookInsightsType.Yearly
        setFirstDayOfYear()
        fetchToken()
    }

    /**
     * get integer color code
     */
    fun getIntColorFromString(value: String): Int {
        return Color.parseColor(value)
    }

    /**
     * getting color
     */
    fun getColor(word: String): Int {
        // Known words reuse their stored color; otherwise the next palette color is assigned and
        // removed from the palette.
        if (graph_colors_with_words.containsKey(word)) {
            return getIntColorFromString(graph_colors_with_words.get(word)!!)
        } else if (graph_colors.size > 0) {
            val color = graph_colors[0]
            graph_colors_with_words.put(word, color)
            graph_colors.removeAt(0)
            return getIntColorFromString(color)
        }
        // Random colors are not stored, so a word that arrives after the palette runs out gets a
        // new color on each call.
        return Color.parseColor(getRandomColor())
    }

    /**
     * get random color
     */
    fun getRandomColor(): String {
        val rand = Random()
        // nextInt gives 0 to 0xffffff, and "%06x" pads to six hex digits; for example 255 becomes
        // "#0000ff".
        val color = rand.nextInt(0xffffff + 1)
        return String.format("#%06x", color)
    }

    /**
     * get start day
     */
    private fun getStartOfDay(date: Date): Long {
        // Returns currentDate rendered through the startOfDay pattern as a Long; setRange later
        // reads this number back as text using firestoreFormat.
        return parseAnyDateFormat.format(date, anyDateFormat.startOfDay)
    }

    /**
     * get end day
     */
    private fun getEndOfDay(date: Date): Long {
        return parseAnyDateFormat.format(date, anyDateFormat.endOfDay)
    }

    /**
     * get last day of week
     */
    private fun getEndOfWeek(date: Date): Long {
        // Leaves the shared calendar on the last day of the week.
        calendar.setTime(date)
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        return getEndOfDay(calendar.getTime())
    }

    /**
     * get last day of month
     */
    private fun getLastDayOfMonth(date: Date): Long {
        calendar.setTime(date)
        // getActualMaximum follows the month length, for example 28 or 29 for February.
        calendar[Calendar.DATE] = calendar.getActualMaximum(Calendar.DATE)
        return getEndOfDay(calendar.getTime())
    }

    /**
     * move the current date to the first day of its month
     */
    private fun getFirstDayOfMonth() {
        // Changes currentDate itself, not just a value that is returned.
        calendar.setTime(currentDate)
        // set to first of a month
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
        currentDate = calendar.getTime()
    }

    /**
     * get last day of year
     */
    private fun getLastDayOfYear(date: Date): Long {
        calendar.setTime(date)
        // Gives 365 or 366 depending on the year.
        calendar[Calendar.DAY_OF_YEAR] = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        return getEndOfDay(calendar.getTime())
    }

    /**
     * get Increasing order formatter
     */
    private fun getGraphDataIncreasingOrderFormatter(): Comparator<GraphData> {
        // Compares the numeric keys from period_mood_agg_json in ascending order.
        return Comparator { a, b -> a.x_formatted.compareTo(b.x_formatted) }
    }
}
