/*
 * Builds the templates process as a TemplatesProcessImpl from the entries API and the entries
 * query, both resolved from the scope. It shares these dependency types with the home-entries
 * factory and the query-fetch factory in this package.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcess
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcessImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProcessTemplatesFactory : Function2<Scope, ParametersHolder, TemplatesProcess> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TemplatesProcess {
        return TemplatesProcessImpl(
            getEntries = scope.get<GetEntriesApi>(),
            getQuery = scope.get<datastore.query.EntriesQuery>()
        )
    }
}
