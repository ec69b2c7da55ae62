/*
 * Bridges category name storage to the cache database. get asks the database for one category's
 * names, and the database hands them back through resultNames, which forwards them to the single
 * listener. save issues one database call per name: all additions first, then all removals.
 */
package app.categories

import com.lorvotro.galdemex.CacheSelect.Select.ProcessCacheSelectDatabase

/**
 * Persists category/name pairs in cache-backed local storage and emits loaded names to a single listener.
 */
class NameCategoryStoreImpl(
    val processCacheSelectDatabase: ProcessCacheSelectDatabase
) : NameCategoryStore, ProcessCacheSelectDatabase.NameResultListener {

    private val TAG = NameCategoryStoreImpl::class.simpleName
    private var listener: NameCategoryStore.NameListener? = null

    init {
        // Registering here routes database results to resultNames. Results that arrive before
        // setOnListener is called are dropped, because listener is still null.
        processCacheSelectDatabase.setOnListener(this)
    }

    override fun get(category: String) {
        processCacheSelectDatabase.getAllNameByGroup(category)
    }

    override fun resultNames(
        names: ArrayList<String>
    ) {
        listener?.listOfName(names)
    }

    override fun save(
        category: String,
        listToAdd: ArrayList<String>,
        listToRemove: ArrayList<String>
    ) {
        // Additions run before removals, so a name present in both lists is added and then
        // removed.
        for (elementAdd in listToAdd) {
            processCacheSelectDatabase.addNameToLocalDb(elementAdd, category)
        }
        for (elementRemove in listToRemove) {
            processCacheSelectDatabase.removeNameFromLocalDb(elementRemove, category)
        }
    }

    override fun setOnListener(listener: NameCategoryStore.NameListener) {
        this.listener = listener
    }
}
