/*
 * Builds a Realtime Database query for the current user's diary pages ordered by their "date"
 * child, returning null when no user id is available.
 */
package app.database

import app.auth3.UserIdProvider
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

class FirebaseDatePagesSource(val datebaseFirebase: FirebaseDatabase, val userId: UserIdProvider) : PagesByDateSource {

    override fun get(startDate: String, endDate: String): Query? {

        val userId = userId.getUserId()
        if (userId != null) {
            return datebaseFirebase.getReference()
                .child("Diary_Pages")
                .child(userId)
                .orderByChild("date")
                .startAt(startDate)
                .endAt(endDate + "\uf8ff")
        }

        return null

    }

}
