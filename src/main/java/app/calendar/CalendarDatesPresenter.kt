/*
 * Loads a user's calendar document for one year and passes it to a CalendarDatesListener.
 * getCalendarDates checks when that year was last fetched from the server and asks the
 * DocumentLoader for the document. The loader then calls back into document,
 * failedFetchingDocument or taskNotComplete. Server results and failures stamp FetchTimeCache,
 * which the next request reads. setOnListener must be called before getCalendarDates, or no
 * request is made.
 */
package app.calendar

import app.auth3.UserIdProvider
import app.config.RemoteConfig
import app.firestore3.ReferenceProvider
import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.google.firebase.firestore.DocumentSnapshot
import datetime.DateTimeChecker
import document.fetch.DocumentLoader
import java.util.Date

class CalendarDatesPresenter(
    private val remoteConfigFirebase: RemoteConfig,
    private val validatetimeDifference: DateTimeChecker,
    private val getDocument: DocumentLoader,
    private val getUserId: UserIdProvider,
    private val datastoreReferences: ReferenceProvider
) :
    CalendarDatesLoader, DocumentLoader.DocumentLoaderListener {

    private var isFromCache: Boolean = false

    private val TAG = CalendarDatesPresenter::class.qualifiedName

    var listener: CalendarDatesLoader.CalendarDatesListener? = null
    var year: String = ""

    init {
        getDocument.setOnListener(this)
    }

    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        val isFromCache = documentSnapshot.metadata.isFromCache
        // The snapshot id is used as the year, so each year's document is keyed by its year
        // string.
        val year = documentSnapshot.id
        if (listener != null) {
            listener!!.calendarDocuments(documentSnapshot.data!!, year, isFromCache)
        }
        // Only server reads refresh the stamp, so a cached copy never makes the year look recently
        // fetched.
        if (!isFromCache) {
            FetchTimeCache.setLastFetchTimeCalendarYear(year)
        }
    }

    override fun failedFetchingDocument(documentId: String) {
        FetchTimeCache.setLastFetchTimeCalendarYear(documentId)
        if (listener != null) {
            listener!!.failed(documentId)
        }
    }

    override fun takingTooMuchTimeToLoadGetDocument() {
        //ignore
    }

    /**
     * Reports the field year, which holds the most recent year passed to getCalendarDates.
     */
    override fun taskNotComplete() {
        if (listener != null) {
            listener!!.failed(year)
        }
    }

    override fun setOnListener(listener: CalendarDatesLoader.CalendarDatesListener) {
        this.listener = listener
    }

    override fun getCalendarDates(year: String) {
        // Stored first so taskNotComplete can name the year. Without a signed-in user the call
        // returns with no listener callback.
        this.year = year
        val userId = getUserId.getUserId()
        if (userId == null) {
            return
        }

        if (listener != null) {
            var recentlyFetched = false
            val lastCalendarYearTime: Date? = FetchTimeCache.getLastCalendarYearTime(year)
            if (lastCalendarYearTime != null) {
                // True when the checker finds the stored time not yet past the remote-config
                // timeout, e.g. a fetch made moments ago under a long timeout. A year with no
                // stamp stays false.
                recentlyFetched =
                    !validatetimeDifference.isTimeAfterSpectiedSeconds(
                        lastCalendarYearTime,
                        remoteConfigFirebase.timeoutServerCalendarDaysSec()
                    )
            }
            getDocument.getEntries(
                datastoreReferences.getCalendarReference(userId), year, recentlyFetched
            )
        } else if (listener != null) {
            listener!!.failed(year)
        }
    }

    override fun onDestroy() {
        getDocument.onDestroy()
    }

}
