package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided.SelectAnswerPresenter
import galdemex.cache.GaldeMexCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectAnswerGuidedFactory : Function2<Scope, ParametersHolder, SelectAnswerPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): SelectAnswerPresenter {
        // The View must be the first parameter or elementAt throws. GaldeMexCache is the only
        // dependency taken from the scope.
        return SelectAnswerPresenter(
            // the view is passed in as the first definition parameter
            view = parameterList.elementAt(0, SelectAnswerPresenter.SelectAnswerView::class),
            galdeMexLocalDatabase = scope.get(GaldeMexCache::class),
        )
    }
}
