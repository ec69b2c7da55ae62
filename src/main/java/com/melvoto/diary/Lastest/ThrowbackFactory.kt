package com.melvoto.diary.Lastest

import app.throwback.ThrowbackNotificationPresenter
import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackPresenter
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object ThrowbackFactory : Function2<DiScope, DiParameters, ThrowbackPresenter> {

    /**
     * The view is read from parameter index 0 and the notification presenter from the scope. Each
     * call builds a fresh presenter.
     */
    override fun invoke(factory: DiScope, params: DiParameters): ThrowbackPresenter = ThrowbackPresenter(
        params.elementAt<ThrowbackPresenter.ThrowbackView>(0, ThrowbackPresenter.ThrowbackView::class),
        factory.get(ThrowbackNotificationPresenter::class),
    )
}
