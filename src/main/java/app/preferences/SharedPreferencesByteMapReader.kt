/*
 * Reads every entry of a private SharedPreferences file and Base64-decodes its string values into
 * a map from key to bytes.
 */
package app.preferences

import android.content.Context
import android.util.Base64

/**
 * Loads Base64-encoded preference values back into byte arrays keyed by preference name.
 */
class SharedPreferencesByteMapReader(val context: Context) : ByteMapReader {
    private val TAG = SharedPreferencesByteMapReader::class.simpleName

    override fun get(name: String): HashMap<String, ByteArray>? {
        val sharedPref = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val getSharedPreferenceMap = sharedPref.all

        // An empty or never-written preference file yields null, not an empty map.
        if (getSharedPreferenceMap.isNotEmpty()) {
            val hashMapToReturn: HashMap<String, ByteArray> = HashMap<String, ByteArray>()
            getSharedPreferenceMap.forEach { entry ->
                val encoded: String? = entry.value as? String

                // Non-string values are skipped. A malformed Base64 string makes Base64.decode
                // throw IllegalArgumentException, which propagates to the caller.
                if (encoded != null) {
                    val bytesOfPublicKey: ByteArray = Base64.decode(encoded, Base64.NO_WRAP)
                    hashMapToReturn[entry.key] = bytesOfPublicKey
                }
            }
            return hashMapToReturn
        } else {
            return null
        }
    }
}
