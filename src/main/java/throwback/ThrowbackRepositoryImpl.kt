/*
 * Sends a throwback query through a token-authenticated request helper and turns the reply into a
 * date-ordered list of page ids for a listener. The get method checks connectivity, remembers the
 * date, builds a Gson POST body and sends it to a URL from remote config. The constructor
 * registers this object with the helper, whose callbacks land in sucessNetworkRequest or
 * failedNetworkRequest. A good reply's page-id-to-date map is sorted and delivered, or an empty
 * result is reported with a readable date label. Call setOnListener before get, or callbacks are
 * dropped.
 */
package throwback

import com.android.volley.Request
import com.melvoto.diary.Lastest.DateLabel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.config.RemoteConfig
import dateformat.DateParser as DateFormatter
import java.util.Date
import app.network.NetworkStatusChecker
import org.json.JSONObject
import app.tokenrequest.TokenRequest

class ThrowbackRepositoryImpl(
    private val internetConnectionValidator: NetworkStatusChecker,
    private val networkRequestWithIdToken: TokenRequest,
    private val remoteConfigFirebase: RemoteConfig
) : ThrowbackRepository, TokenRequest.TokenRequestListener {

    /**
     * Stays null until setOnListener runs; any callback before then goes nowhere.
     */
    private var listener: ThrowbackRepository.ThrowbackListener? = null

    // Orders throwback entries by ascending date
    class DateComparator : Comparator<ResponseThrowback> {

        override fun compare(a: ResponseThrowback, b: ResponseThrowback): Int {
            // Ties keep map iteration order, since sortedWith is stable.
            return compareValues(a.dt, b.dt)
        }
    }

    private val TAG = ThrowbackRepositoryImpl::class.simpleName

    private var gson = Gson()
    /**
     * Holds the date sent by the latest get, so getDateFormat can label an empty reply; each call
     * overwrites it.
     */
    private var dateToFetchthrowback: String = ""

    init {
        networkRequestWithIdToken.setOnListener(this)
    }

    /**
     * Gives null for an empty date, for today, or when toLong or DateLabel throws (which is
     * recorded to Crashlytics); otherwise it gives "day month year".
     */
    private fun getDateFormat(): String? {
        try {
            if (dateToFetchthrowback != "") {
                val dateLabel: DateLabel = DateLabel(dateToFetchthrowback.toLong())
                if (dateLabel.isToday()) {
                    return null
                } else {
                    return dateLabel.day + " " + dateLabel.month + " " + dateLabel.year
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    override fun failedNetworkRequest() {
        listener?.failedRequest()
    }

    override fun get(type: ThrowbackFilter, dateToFetchthrowback: String?) {
        if (internetConnectionValidator.isOnline()) {
            val dateToSend: String
            if (dateToFetchthrowback == null) {
                // With no date given, today's date formatted by DateParser is sent.
                dateToSend = DateFormatter.getInstance().format(Date()).toString()
            } else {
                dateToSend = dateToFetchthrowback
            }
            this.dateToFetchthrowback = dateToSend

            val typeThrowback = type.name
            val requestData = RequestThrowbackData(typeThrowback, dateToSend)
            val request = RequestThrowback(requestData)

            val throwbackUrl = remoteConfigFirebase.getThrowbackUrl()

            val requestThrowback = gson.toJson(request)

            // The helper reports back through sucessNetworkRequest or failedNetworkRequest rather
            // than returning a result here.
            networkRequestWithIdToken.request(
                throwbackUrl,
                null,
                Request.Method.POST,
                requestThrowback
            )
        } else {
            listener?.noNetworkConnect()
        }
    }

    override fun onDestroy() {
        networkRequestWithIdToken.onDestroy()
    }

    override fun setOnListener(listener: ThrowbackRepository.ThrowbackListener) {
        this.listener = listener
    }

    override fun sucessNetworkRequest(jsonObject: JSONObject) {

        val responseThrowback = gson.fromJson<ThrowbackResponse>(
            jsonObject.toString(),
            ThrowbackResponse::class.java
        )
        if (responseThrowback != null) {
            val status = responseThrowback.status
            // A reply counts as good only if its status starts with "success"; a missing or other
            // status goes to failedRequest.
            if (status != null && status.startsWith("success")) {
                val listOfDocuments = ArrayList<String>()
                val responseJson = responseThrowback.response_json

                val array = ArrayList<ResponseThrowback>()
                // A missing map leaves the list empty, so the reply is reported through
                // noThrowbackFound.
                responseJson?.let { notNullResponseJson ->
                    for ((key, value) in notNullResponseJson) {
                        // Keys are page ids and values are dates, so {"p2":20,"p1":10} ends up as
                        // [p1, p2].
                        array.add(ResponseThrowback(key, value))
                    }

                    val sortedList = array.sortedWith(
                            DateComparator()
                        )

                    for (throwback in sortedList) {
                        listOfDocuments.add(throwback.pageId)
                    }
                }

                getDateFormat()

                // The date label is null when the requested date was today.
                if (listOfDocuments.size == 0) {
                    listener?.noThrowbackFound(getDateFormat())
                } else {
                    listener?.listOfDocuments(listOfDocuments)
                }
            } else {
                failedNetworkRequest()
            }
        } else {
            failedNetworkRequest()
        }
    }
}
