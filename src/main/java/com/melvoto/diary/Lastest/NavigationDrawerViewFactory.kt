/*
 * Wires a ViewPresenter to an entry mapper, an activity-result processor and a result sender. The
 * object keeps no state, and its expression-bodied invoke returns a new presenter on each call.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.ViewPresenter
import diary.entry.mapping.DiaryEntryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import activityresult.ProcessActivityResult
import app.result.ResultSender

/**
 * The caller supplies only the ViewPresenter.View at index 0. Mapping, activity-result processing
 * and result sending come from scope lookups.
 */
internal object NavigationDrawerViewFactory :
        Function2<Scope, ParametersHolder, ViewPresenter> {
    /**
     * If any of the three lookups has no matching definition in the scope, Koin throws and no
     * presenter is created.
     */
    override fun invoke(
            scope: Scope,
            parameters: ParametersHolder
    ): ViewPresenter =
            ViewPresenter(
                    view = parameters.elementAt<ViewPresenter.View>(0, ViewPresenter.View::class),
                    convertDiaryEntryToParcableDiary = scope.get<DiaryEntryMapper>(),
                    processActivityResult = scope.get<ProcessActivityResult>(),
                    setEntryEditActivityResult = scope.get<ResultSender>()
            )
}
