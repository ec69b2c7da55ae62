package app.diary.entries

import com.google.firebase.database.Query

interface DiaryEntriesSource {
    /**
     * Queries a [Query] from the Firebase Realtime Database.
     */
    fun getEntries(query: Query)

    fun setOnListener(listener: EntriesListener)

    /**
     * The Firebase implementation reports an empty list, not a failure, when no entries match.
     */
    interface EntriesListener {
        /**
         * Invoke when [Query] is successful.
         */
        fun result(entries: ArrayList<DiaryEntryWithPageId>)

        fun failed()
    }
}
