/*
 * Builds the TagsSource as a TagsLoader given the scope's document loader, user id provider and
 * reference provider.
 */
package com.melvoto.diary.Lastest

import app.auth3.UserIdProvider
import org.koin.core.scope.Scope as DiScope
import document.fetch.DocumentLoader
import app.firestore3.ReferenceProvider
import org.koin.core.parameter.ParametersHolder as DiParameters
import tags.TagsLoader
import tags.TagsSource

/**
 * The argument order follows TagsLoader's constructor: loader, user id, then references.
 */
internal val TagsSourceFactory: (DiScope, DiParameters) -> TagsSource = { scope, _ ->
    TagsLoader(
        scope.get<DocumentLoader>(),
        scope.get<UserIdProvider>(),
        scope.get<ReferenceProvider>(),
    )
}
