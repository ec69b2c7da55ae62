/*
 * Builds a DaybookPrintPresenter from one caller-supplied PrintView plus five services taken from
 * the Koin scope. Implementing Function2<Scope, ParametersHolder, T> gives it the shape Koin
 * expects of a definition. It keeps no state, and each invoke constructs a new presenter.
 */
package com.melvoto.diary.Lastest

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.USERINTERFACE.ACTIVITY.DaybookPrinter.DaybookPrintPresenter
import com.melvoto.diary.USERINTERFACE.ACTIVITY.DaybookPrinter.DaybookPrintPresenter.PrintView
import app.date.DateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import printing.DiaryPrinter

internal object DaybookPrinterFactory :
        Function2<Scope, ParametersHolder, DaybookPrintPresenter> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): DaybookPrintPresenter {
      // The view is passed positionally as the first argument. The two DiaryPrinter lookups differ
      // only by the named("firestore") qualifier; without it, both arguments would get the
      // unqualified definition.
      return DaybookPrintPresenter(
              parameters.elementAt<PrintView>(0, PrintView::class),
              printDiaryEntries = scope.get<DiaryPrinter>(),
              dateFormat = scope.get<DateFormatter>(),
              getDatabaseSharedPreference = scope.get<GetDatabaseSharedPreference>(),
              printDiaryEntriesMigration_1 = scope.get<DiaryPrinter>(named("firestore")),
              validateUserNotAnnonymous = scope.get<NotAnonymousChecker>()
      )
    }
}
