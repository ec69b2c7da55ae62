/*
 * Declares a cache whose save and get calls return nothing; fetched name lists and frequency
 * results come back later through the listeners set by the two setters.
 */
package galdemex.cache

interface GaldeMexCache {
    fun saveFrequency(frequency_id: String, guide_id: String)
    fun getFrequency(frequency_id: String)
    fun save(category: String, listToAdd: java.util.ArrayList<String>, listToRemove: java.util.ArrayList<String>)
    fun get(category: String)
    interface NameListListener {
        fun listOfName(names: java.util.ArrayList<String>)
    }

    interface FrequencyListener {
        fun showDone()
    }

    fun setOnListener(listener: NameListListener)
    fun setOnFrequencyListener(listener: FrequencyListener)
}
