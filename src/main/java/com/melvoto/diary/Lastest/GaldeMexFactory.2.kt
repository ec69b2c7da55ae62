package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.GaldeMex.GaldeMexPresenter
import entry.create.JournalCreator
import galdemex.cache.GaldeMexCache
import belvario.GaldeMexDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GaldeMexFactory : Function2<Scope, ParametersHolder, GaldeMexPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): GaldeMexPresenter {
        // Callers must pass the View at index 0. elementAt throws if it is absent or not a
        // GaldeMexPresenter.View. Each call builds a new presenter bound to that view.
        return GaldeMexPresenter(
            // the view is passed in as the first definition parameter
            galdeMexView = parameterList.elementAt(0, GaldeMexPresenter.View::class),
            galdeMexDecoder = scope.get(GaldeMexDecoder::class),
            journalCreator = scope.get(JournalCreator::class),
            galdeMexCache = scope.get(GaldeMexCache::class),
        )
    }
}
