package app.home.entries2

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess

interface HomeEntriesView : HomeEntriesProcess {
    fun getEntriesForSearch(keyword: String): Boolean
    override val listOfTags: ArrayList<String>
    /**
     * In HomeEntriesPresenter, reading this shows loading and requests the next page, then returns
     * false.
     */
    val loadMore: Boolean
}
