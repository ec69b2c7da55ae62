/*
 * Implements GaldeMexCache by forwarding saves and reads to NameCategoryStore and the frequency
 * database processor, then relaying their callbacks to its own listeners. The constructor
 * registers this object with both collaborators, so get leads to listOfName and getFrequency leads
 * to result. Until a listener is set, the callbacks meant for it are dropped silently.
 */
package galdemex.cache

import app.categories.NameCategoryStore
import com.lorvotro.galdemex.TimestampFormatter as DateFormatter
import app.time.TimeConverter
import com.lorvotro.galdemex.CacheSelect.Frequency.ProcessCacheFrequencyDatabase as CacheFrequencyProcessor
import com.lorvotro.galdemex.CacheSelect.Frequency.CacheFrequencyRoom
import java.util.ArrayList
import java.util.Calendar

class GaldeMexCacheManager(private val userPreferenceGaldeMex: NameCategoryStore,
                                private val processCacheFrequencyDatabase: CacheFrequencyProcessor,
                                private val uniqueDate: TimeConverter)
    : GaldeMexCache, NameCategoryStore.NameListener, CacheFrequencyProcessor.CacheFrequencyListener {

    private val TAG = GaldeMexCacheManager::class.simpleName

    private var listener: GaldeMexCache.NameListListener? = null
    private var frequencyListener: GaldeMexCache.FrequencyListener? = null

    /**
     * Registration runs after the listener fields are set to null, since property initialisers and
     * init blocks run in declaration order.
     */
    init {
        userPreferenceGaldeMex.setOnListener(this)
        processCacheFrequencyDatabase.setOnListener(this)
    }

    override fun saveFrequency(frequency_id: String, guide_id: String) {
        processCacheFrequencyDatabase.addFrequncyIdToLocalDatabase(frequency_id, guide_id)
    }

    override fun getFrequency(frequency_id: String) {
        processCacheFrequencyDatabase.getFrequency(frequency_id)
    }

    override fun save(category: String, listToAdd: ArrayList<String>,
                      listToRemove: ArrayList<String>) {
        userPreferenceGaldeMex.save(category, listToAdd, listToRemove)
    }

    override fun get(category: String) {
        userPreferenceGaldeMex.get(category)
    }

    override fun setOnListener(listener: GaldeMexCache.NameListListener) {
        this.listener = listener
    }

    override fun setOnFrequencyListener(listener: GaldeMexCache.FrequencyListener) {
        this.frequencyListener = listener
    }

    override fun listOfName(names: ArrayList<String>) {
        listener?.let {
            it.listOfName(names)
        }
    }

    /**
     * A null record does nothing; otherwise showDone fires only when TimeConverter gives the same
     * value for the parsed updated_time as for the current time, and nothing is signalled when the
     * values differ.
     */
    override fun result(frequency: CacheFrequencyRoom?) {
        frequency?.let {
            val currentTime: Calendar = Calendar.getInstance()
            val timeCheck = DateFormatter.getInstance().parse(frequency.updated_time)
            if (uniqueDate.getValue(currentTime.time) == uniqueDate.getValue(timeCheck)) {
                frequencyListener?.let {
                    it.showDone()
                }
            }
        }
    }
}
