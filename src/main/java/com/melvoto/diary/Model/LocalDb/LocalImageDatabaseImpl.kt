package com.melvoto.diary.Model.LocalDb

/** The Koin binding's name for [LocalImageDatabase]. */
typealias LocalImageDatabaseImpl = LocalImageDatabase
