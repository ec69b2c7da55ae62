/*
 * Builds a new ExportPresenter on each invoke from dependencies looked up in the Koin scope. The
 * parameter holder is never read, so callers pass no arguments.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.ExportAcitivty.ExportPresenter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.HomeImageLocalDatabase
import datastore.query.EntriesQuery
import app.config.RemoteConfig
import com.melvoto.diary.Model.Firebase.RemoteConfig as LegacyRemoteConfig
import dateformat.ExportDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExportActivityFactory : Function2<Scope, ParametersHolder, ExportPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): ExportPresenter {
        // Two different config types are resolved here. The legacy one, imported as
        // LegacyRemoteConfig, fills remoteConfig, and app.config.RemoteConfig fills
        // remoteConfigFirebase, so swapping the imports would bind each to the wrong parameter.
        return ExportPresenter(
            parseDateFormatFirestoreExportFormat = scope.get(ExportDateFormatter::class),
            remoteConfig = scope.get(LegacyRemoteConfig::class),
            processHomeImageLocalDatabase = scope.get(HomeImageLocalDatabase::class),
            getEntries = scope.get(GetEntriesApi::class),
            getQuery = scope.get(EntriesQuery::class),
            remoteConfigFirebase = scope.get(RemoteConfig::class),
        )
    }
}
