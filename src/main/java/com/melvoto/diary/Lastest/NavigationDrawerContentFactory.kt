package com.melvoto.diary.Lastest

import analytics.PageEventLogger
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.NavigationDrawerContentPresenter
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.NavigationDrawerContentPresenter.NavigationDrawerContentView
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.CacheTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Model.Others.FontPreferences
import app.datetime.DateTimeSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pk.i_2
import removal.EntryRemover
import write.OpenWriteActivity

/**
 * The view is injection parameter 0; the other eight dependencies are resolved from the scope each
 * time the presenter is built.
 */
internal object NavigationDrawerContentFactory :
        Function2<Scope, ParametersHolder, NavigationDrawerContentPresenter> {
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): NavigationDrawerContentPresenter {
      // firestoreEntryDeleter receives an EntryRemover, not the EntryDeleter used by
      // TemplateCreateFactory. The explicit type argument must stay assignable to the parameter's
      // type.
      return NavigationDrawerContentPresenter(
              view = parameters.elementAt<NavigationDrawerContentView>(0, NavigationDrawerContentView::class),
              twoStageRate = scope.get<i_2>(),
              tagsEngine = scope.get<TagsEngine>(),
              openWriteActivity = scope.get<OpenWriteActivity>(),
              firestoreEntryDeleter = scope.get<EntryRemover>(),
              fontPreferences = scope.get<FontPreferences>(),
              dateTimeSource = scope.get<DateTimeSource>(),
              cacheTagsLocalDatabase = scope.get<CacheTagsLocalDatabase>(),
              logger = scope.get<PageEventLogger>()
      )
    }
}
