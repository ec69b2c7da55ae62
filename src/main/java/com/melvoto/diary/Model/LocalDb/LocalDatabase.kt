package com.melvoto.diary.Model.LocalDb

import android.content.Context
import com.melvoto.diary.Application

/**
 * The local database under its older name: what callers do with it is reset the device's local
 * data, i.e. empty the queue of images waiting for upload ([LocalImageDatabase]). Built with no
 * argument it uses the application context.
 */
class LocalDatabase(appDatabase: Context) {

    constructor() : this(Application.getContext())

    private val localImageDatabase = LocalImageDatabase(appDatabase)

    fun resetDatabase() {
        localImageDatabase.resetDatabase()
    }
}

/** The Koin binding's name for [LocalDatabase]. */
typealias LocalDatabaseImpl = LocalDatabase
