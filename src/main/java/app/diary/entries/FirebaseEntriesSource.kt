/*
 * Turns a Firebase Realtime Database query into lists of DiaryEntryWithPageId for one registered
 * listener. getEntries attaches this object as a value listener, so onDataChange runs on the first
 * load and again after each later change. Each time, it rebuilds the whole list from the
 * snapshot's children, and a cancellation is reported as failed().
 */
package app.diary.entries

import com.melvoto.diary.Models.DiaryEntry
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

// Listens to a Firebase Realtime Database query and reports the entries it returns.
class FirebaseEntriesSource : DiaryEntriesSource, ValueEventListener {
    private val TAG = FirebaseEntriesSource::class.simpleName
    private var listener: DiaryEntriesSource.EntriesListener? = null

    override fun getEntries(query: Query) {
        query.addValueEventListener(this)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        listener?.failed()
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val diaries = ArrayList<DiaryEntryWithPageId>()

        for (i in dataSnapshot.children) {
            val diaryEntry = i.getValue(DiaryEntry::class.java)
            // Children that cannot be mapped to DiaryEntry, or that have no key, are skipped, so
            // the list can be shorter than the child count or empty.
            if (diaryEntry != null && i.key != null) {
                val diaryEntryWithPageId =
                    DiaryEntryWithPageId(
                        diary = diaryEntry,
                        pageId = i.key!!,
                    )
                diaries.add(diaryEntryWithPageId)
            }
        }

        listener?.result(diaries)
    }

    override fun setOnListener(listener: DiaryEntriesSource.EntriesListener) {
        this.listener = listener
    }
}
