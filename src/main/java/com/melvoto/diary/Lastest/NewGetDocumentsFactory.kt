/*
 * Builds the GetDocuments used by ProcessGaldeMexFactory, wiring remote config, network status,
 * date-time checking and the local preference store into GetDocumentsImpl.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: GetDocuments
 */
internal object NewGetDocumentsFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocuments> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocuments {
        // These are the same types GetEntries takes, minus the anonymity check and in another
        // order, so check the GetDocumentsImpl constructor before reordering.
        return com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocumentsImpl(
            scope.get<app.config.RemoteConfig>(),
            scope.get<app.network.NetworkStatusChecker>(),
            scope.get<datetime.DateTimeChecker>(),
            scope.get<com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore>()

        )
    }
}
