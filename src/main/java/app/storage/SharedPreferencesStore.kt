/*
 * Persists byte-array maps into Android SharedPreferences files, one file per store name, opened
 * in private mode. Each value is Base64-encoded into a string entry.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class SharedPreferencesStore(val context: Context) : KeyValueStore {

    private val TAG = KeyValueStore::class.simpleName
    override fun delete(name: String) {
        val sharedPreference = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor = sharedPreference.edit()
        // Empties every key in the named preferences file. apply() commits asynchronously, so a
        // read right after may still race the disk write.
        editor.clear().apply()
    }

    override fun save(name: String, map: HashMap<String, ByteArray>) {

        val sharedPreference = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreference.edit()

        // Existing keys not present in the map are left untouched, so save merges rather than
        // replaces.
        for ((k, v) in map) {
            // NO_WRAP gives a single-line string, with no embedded newlines in the stored value.
            val value = Base64.encodeToString(v, Base64.NO_WRAP)
            editor.putString(k, value)
        }
        editor.apply()

    }


}
