package com.melvoto.diary.Lastest

import com.google.firebase.database.FirebaseDatabase

internal object FirebaseDatabaseFactory : (vr.a_2, sr.a_2) -> FirebaseDatabase {
    override fun invoke(scope: vr.a_2, parameters: sr.a_2): FirebaseDatabase {
        // Ignores the scope and returns the default Firebase app's shared database instance.
        return FirebaseDatabase.getInstance()
    }
}
