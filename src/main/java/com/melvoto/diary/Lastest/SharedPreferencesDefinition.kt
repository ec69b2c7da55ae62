/*
 * Binds GetDatabaseSharedPreference to SharedPreferenceDatabase and creates a new instance per
 * injection from the Android context registered with Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.ModuleDeclaration

/**
 * Resolving this definition throws if Koin was started without androidContext(...) being supplied.
 */
val sharedPreferencesDefinition: ModuleDeclaration = {
    factory<GetDatabaseSharedPreference> { SharedPreferenceDatabase(androidContext()) }
}
