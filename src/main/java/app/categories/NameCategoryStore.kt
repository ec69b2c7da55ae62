package app.categories

/**
 * Loads and persists named values for one category and notifies listeners when stored names are available.
 */
interface NameCategoryStore {
    /**
     * Results are delivered through NameListener, not returned.
     */
    fun get(
        category: String
    )

    fun save(
        category: String,
        listToAdd: ArrayList<String>,
        listToRemove: ArrayList<String>
    )

    fun setOnListener(listener: NameListener)

    interface NameListener {
        fun listOfName(list: ArrayList<String>)
    }
}
