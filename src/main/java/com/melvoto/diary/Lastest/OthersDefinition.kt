/*
 * Registers FontPreferences under its own type, built per request from the Android context Koin
 * was started with.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.Others.FontPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.ModuleDeclaration

val othersDefinition: ModuleDeclaration = {
    factory { FontPreferences(androidContext()) }
}
