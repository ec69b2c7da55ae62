package app.home.entries2

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess

interface HomeEntriesView : HomeEntriesProcess {
    fun getEntriesForSearch(keyword: String): Boolean
    override fun getListOfTags(): ArrayList<String>
    /**
     * In HomeEntriesPresenter, this shows loading and requests the next page, then returns false.
     */
    fun getLoadMore(): Boolean
}
