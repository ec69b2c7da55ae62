/*
 * Turns a date range into a database query and hands it to an entry source, relaying that source's
 * callbacks to the caller's listener. It registers itself with the source at construction.
 */
package entries

import app.database.PagesByDateSource
import app.diary.entries.DiaryEntriesSource
import app.diary.entries.DiaryEntryWithPageId
import com.google.firebase.database.Query

class EntriesRepository(
  private val realtimeQuery: PagesByDateSource,
  private val processDiaryEntries: DiaryEntriesSource
) : EntriesFetcher, DiaryEntriesSource.EntriesListener {
  private val TAG = EntriesRepository::class.simpleName
  private val ERROR_AUTHENTICATION = "Authentication Failed"
  private var listener: EntriesFetcher.EntriesListener? = null

  init {
    this.processDiaryEntries.setOnListener(this)
  }

  override fun failed() {
    // The source gives no reason for failing, so the listener receives an empty message.
    listener?.failed("")
  }

  override fun getEntries(startDate: String, endDate: String) {
    var query: Query? =
      realtimeQuery.get(
        startDate = startDate,
        endDate = endDate
      )

    if (query != null) {
      this.processDiaryEntries.getEntries(query)
    } else {
      listener?.failed(ERROR_AUTHENTICATION)
    }
  }

  override fun result(list: java.util.ArrayList<DiaryEntryWithPageId>) {
    listener?.result(list)
  }

  override fun setOnListener(listener: EntriesFetcher.EntriesListener) {
    this.listener = listener
  }
}
