/*
 * Registers AppPreferences under its concrete type; androidContext() fails unless Koin was started
 * with an Android context.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.ModuleDeclaration

val diaryModelDefinition: ModuleDeclaration = {
    factory { AppPreferences(androidContext()) }
}
