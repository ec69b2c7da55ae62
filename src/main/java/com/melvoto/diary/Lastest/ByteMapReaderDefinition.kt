/*
 * Koin definition that supplies the byte map reader as an implementation backed by Android shared
 * preferences.
 */
package com.melvoto.diary.Lastest

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.ByteMapReader
import app.preferences.SharedPreferencesByteMapReader

/**
 * Builds [SharedPreferencesByteMapReader] over the Android application.
 */
internal object ByteMapReaderDefinition : (Scope, ParametersHolder) -> ByteMapReader {
    /**
     * androidApplication() throws if Koin was started without an Android context, so
     * androidContext must be set before this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ByteMapReader =
        SharedPreferencesByteMapReader(scope.androidApplication())
}
