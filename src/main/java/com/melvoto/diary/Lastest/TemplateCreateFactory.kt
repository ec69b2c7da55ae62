/*
 * Constructs a TemplateCreatePresenter from the caller's TemplateCreateView at index 0 and nine
 * scoped services. These cover remote config, user id, datastore references, document creation,
 * template fetching, entry updating, result sending, deletion and an anonymity check. The object
 * only forwards lookups and holds no state.
 */
package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.Create.TemplateCreatePresenter
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.Create.TemplateCreatePresenter.TemplateCreateView
import entrydelete.EntryDeleter
import app.firestore2.DocumentCreator
import app.firestore.EntryUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.firestore3.ReferenceProvider
import app.galnora.TemplateFetcher
import app.result2.TemplateResultSender
import app.auth3.UserIdProvider

internal object TemplateCreateFactory :
        Function2<Scope, ParametersHolder, TemplateCreatePresenter> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): TemplateCreatePresenter {
      // RemoteConfig and EntryDeleter come from com.melvoto.diary.Model.Firebase and entrydelete,
      // not the app.config and app.deletion types that other factories request, so each needs its
      // own Koin definition.
      return TemplateCreatePresenter(
              view = parameters.elementAt<TemplateCreateView>(0, TemplateCreateView::class),
              remoteConfig = scope.get<RemoteConfig>(),
              userId = scope.get<UserIdProvider>(),
              datastoreReferences = scope.get<ReferenceProvider>(),
              createNew = scope.get<DocumentCreator>(),
              getTemplate = scope.get<TemplateFetcher>(),
              updateEntry = scope.get<EntryUpdater>(),
              setTemplateEditActivityResult = scope.get<TemplateResultSender>(),
              deleteTemplate = scope.get<EntryDeleter>(),
              validateUserNotAnnonymous = scope.get<NotAnonymousChecker>()
      )
    }
}
