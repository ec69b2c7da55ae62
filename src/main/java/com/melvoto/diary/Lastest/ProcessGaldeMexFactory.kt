/*
 * Assembles the GaldeMexProcess by combining six collaborators resolved from the scope: document
 * fetching through GetDocuments and DocumentLoader, an entries query, a launcher, a reference
 * provider and the anonymity check.
 */
package com.melvoto.diary.Lastest

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin module type: GaldeMexProcess
 */
internal object ProcessGaldeMexFactory : Function2<Scope, ParametersHolder, com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcess> {
    /**
     * All six lookups run when this is invoked. GetDocuments in turn pulls remote config, network,
     * date-time and preference-store definitions, so any of those missing also fails this
     * resolution.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcess {
        // Arguments are positional and must follow the GaldeMexProcessImpl constructor order;
        // NotAnonymousChecker is the type NotAnonymousCheckerFactory builds.
        return com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcessImpl(
            scope.get<com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocuments>(),
            scope.get<datastore.query.EntriesQuery>(),
            scope.get<app.galdemex.GaldeMexLauncher>(),
            scope.get<document.fetch.DocumentLoader>(),
            scope.get<app.firestore3.ReferenceProvider>(),
            scope.get<app.anonymity.NotAnonymousChecker>()

        )
    }
}
