/*
 * Adds entry fetching, forced server reload and offline mode to HomeEntriesProcess.
 */
package app.home.entries

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess

interface HomeEntries : HomeEntriesProcess {
    fun getEntries(): Boolean
    fun forceOffline()
    fun forceEntriesFromServer(): Boolean
}
