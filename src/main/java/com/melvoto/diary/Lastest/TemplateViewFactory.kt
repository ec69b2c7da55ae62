/*
 * Builds a TemplatePresenter from the TemplateView at index 0 plus a templates process, an
 * activity-result handler and the NotAnonymousChecker, which DaybookPrinterFactory and
 * TemplateCreateFactory also resolve.
 */
package com.melvoto.diary.Lastest

import app.activityresult.ActivityResultHandler
import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcess
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View.TemplatePresenter
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View.TemplatePresenter.TemplateView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TemplateViewFactory :
        Function2<Scope, ParametersHolder, TemplatePresenter> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): TemplatePresenter {
      // If any of these three lookups is missing from the scope, Koin throws before the presenter
      // exists.
      return TemplatePresenter(
              view = parameters.elementAt<TemplateView>(0, TemplateView::class),
              processTemplates = scope.get<TemplatesProcess>(),
              processTemplateActivityResult = scope.get<ActivityResultHandler>(),
              validateUserNotAnnonymous = scope.get<NotAnonymousChecker>()
      )
    }
}
