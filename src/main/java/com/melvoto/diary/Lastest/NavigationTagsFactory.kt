/*
 * Builds a TagsPresenter from the caller's TagsView at index 0 and a TagsList and TagNavigator
 * looked up in the Koin scope, returning a new presenter on each invoke.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS.TagsPresenter
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS.TagsPresenter.TagsView
import app.zenvorio.TagNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.tags2.TagsList

internal object NavigationTagsFactory :
        Function2<Scope, ParametersHolder, TagsPresenter> {
    /**
     * TagNavigator is the app.zenvorio type shared with SearchActivityFactory, not the aliased
     * app.navigation2 one.
     */
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): TagsPresenter =
            TagsPresenter(
                    view = parameters.elementAt<TagsView>(0, TagsView::class),
                    getDistinctTagNames = scope.get<TagsList>(),
                    openSearchActivity = scope.get<TagNavigator>()
            )
}
