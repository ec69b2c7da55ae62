/*
 * Builds an EntryDisplayPresenter from the EntryDisplayPresenter.View at index 0 and eight
 * collaborators taken from the Koin scope. These cover rating, tags, opening the writer, deletion,
 * fonts, date-time, local tag writing and page logging. Each invoke yields a new presenter.
 */
package com.melvoto.diary.Lastest

import analytics.PageEventLogger
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.EntryDisplayPresenter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.Others.FontPreferences
import app.datetime.DateTimeSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TwoStageRate
import app.deletion.EntryDeleter
import writing.OpenWriteActivity

internal object NavigationDrawerContentFactory :
        Function2<Scope, ParametersHolder, EntryDisplayPresenter> {
    /**
     * EntryDeleter resolves to the app.deletion type, not the entrydelete.EntryDeleter that
     * TemplateCreateFactory uses. Both share one simple name, so the import decides which
     * definition Koin must hold.
     */
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): EntryDisplayPresenter {
      // The explicit type argument must stay assignable to the parameter's type.
      return EntryDisplayPresenter(
              view = parameters.elementAt<EntryDisplayPresenter.View>(0, EntryDisplayPresenter.View::class),
              twoStageRate = scope.get<TwoStageRate>(),
              tagsEngine = scope.get<TagsEngine>(),
              openWriteActivity = scope.get<OpenWriteActivity>(),
              deleteDiaryEntry = scope.get<EntryDeleter>(),
              font = scope.get<FontPreferences>(),
              dateTimeFirestore = scope.get<DateTimeSource>(),
              processWriteTagsLocalDatabase = scope.get<ProcessWriteTagsLocalDatabase>(),
              firebaseAnalyticsHelper = scope.get<PageEventLogger>()
      )
    }
}
