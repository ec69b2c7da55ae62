/*
 * Creates a BaseHomeActivityPresenter as a plain two-argument function object, so it can be passed
 * where a Koin definition lambda with a Scope receiver and a ParametersHolder argument is
 * expected. The object holds no state, so each invoke builds a new presenter.
 */
package com.melvoto.diary.Lastest

import activityresult.ProcessActivityResult
import app.inappmessage.InAppMessagePresenter
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivityPresenter
import diary.entry.mapping.DiaryEntryMapper
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope
import writing.OpenWriteActivity

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object BaseHomeActivityFactory : Function2<DiScope, DiParameters, BaseHomeActivityPresenter> {

    /**
     * Arguments are matched by position, so their order must follow the presenter constructor. The
     * caller must pass the view as the first injection parameter when requesting the presenter.
     */
    override fun invoke(factory: DiScope, params: DiParameters): BaseHomeActivityPresenter = BaseHomeActivityPresenter(
        params.elementAt<BaseHomeActivityPresenter.BasePresenterView>(0, BaseHomeActivityPresenter.BasePresenterView::class),
        factory.get(DiaryEntryMapper::class),
        factory.get(OpenWriteActivity::class),
        factory.get(ProcessActivityResult::class),
        factory.get(InAppMessagePresenter::class),
    )
}
