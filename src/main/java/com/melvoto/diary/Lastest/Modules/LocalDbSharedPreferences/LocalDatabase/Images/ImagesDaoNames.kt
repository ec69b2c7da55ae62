package com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images

/** The name the Koin factories and callers give [ProcessWriteImageLocalDatabase]. */
typealias ImageDao = ProcessWriteImageLocalDatabase

/** The name the Koin factories and callers give [ProcessHomeImageLocalDatabase]. */
typealias HomeImageLocalDatabase = ProcessHomeImageLocalDatabase

/** The name the Koin factories and callers give [ProcessWriteTagsLocalDatabase]. */
typealias CacheTagsLocalDatabase = ProcessWriteTagsLocalDatabase
