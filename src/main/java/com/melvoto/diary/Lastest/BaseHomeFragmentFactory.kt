/*
 * Supplies an EntriesHomePresenter for each resolution. It reads the caller's view at index 0,
 * then fetches the home entries process, the tag engine and the tag navigator from the scope in
 * that order. The object keeps no state, so one instance serves every request.
 */
package com.melvoto.diary.Lastest

import app.navigation2.TagNavigator
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.EntriesHomePresenter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess
import com.melvoto.diary.Lastest.Modules.TagsEngine
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object BaseHomeFragmentFactory :
    Function2<DiScope, DiParameters, EntriesHomePresenter> {

    /**
     * If a get names a type with no registered definition, Koin fails the whole resolution. Adding
     * a constructor parameter here therefore also needs a matching definition in the container.
     */
    override fun invoke(
        factory: DiScope,
        params: DiParameters,
    ): EntriesHomePresenter = EntriesHomePresenter(
        params.elementAt<EntriesHomePresenter.EntriesHomeView>(0, EntriesHomePresenter.EntriesHomeView::class),
        factory.get(HomeEntriesProcess::class),
        factory.get(TagsEngine::class),
        factory.get(TagNavigator::class),
    )
}
