/*
 * Contract for loading diary entries between two date strings, with results delivered
 * asynchronously.
 */
package entries

import app.diary.entries.DiaryEntryWithPageId

interface EntriesFetcher {

  fun getEntries(startDate: String, endDate: String)
  fun setOnListener(listener: EntriesListener)

  interface EntriesListener {
    fun result(entries: ArrayList<DiaryEntryWithPageId>)
    fun failed(message: String)
  }
}
