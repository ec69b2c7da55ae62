/*
 * Adds throwback loading to the home-entries process: fetching by a month-date string, paging with
 * getLoadMore and reporting outcomes through a ThrowbackListener.
 */
package diary.throwback

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess

interface ThrowbackView : HomeEntriesProcess {

    interface ThrowbackListener {
        fun hasEntries()
        fun noInternetConnection()
        fun noThrowbackFound(message: String?)
        fun failedFetchingThrowback()
    }
    fun setOnThrowbackListener(throwbackListener: ThrowbackListener)

    fun getEntries(month_date: String?)
    fun getLoadMore(): Boolean

}
