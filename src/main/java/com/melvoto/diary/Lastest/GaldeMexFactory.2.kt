package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.GaldeMex.GaldeMexPresenter
import entry.create.JournalCreator
import galdemex.cache.GaldeMexCache
import belvario.GaldeMexDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GaldeMexPresenterFactory : Function2<Scope, ParametersHolder, GaldeMexPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): GaldeMexPresenter {
        // Callers must pass the View at index 0. elementAt throws if it is absent or not a
        // GaldeMexPresenter.GaldeMexView. Each call builds a new presenter bound to that view.
        return GaldeMexPresenter(
            // the view is passed in as the first definition parameter
            view = parameterList.elementAt(0, GaldeMexPresenter.GaldeMexView::class),
            belvaRioHelper = scope.get(GaldeMexDecoder::class),
            createNewGaldeMexEntry = scope.get(JournalCreator::class),
            galdeMexLocalDatabase = scope.get(GaldeMexCache::class),
        )
    }
}
