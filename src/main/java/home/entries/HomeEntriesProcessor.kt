/*
 * Extends the home entries processing contract with a fetch call that returns a flag.
 */
package home.entries

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess

interface HomeEntriesProcessor: HomeEntriesProcess {
    fun getEntries(): Boolean
}
