/*
 * Builds the GaldeMex drawer presenter from the view passed as parameter 0 and the GaldeMexProcess
 * and RemoteConfig found in the scope. The object stores nothing, so each call gives a new
 * presenter.
 */
package com.melvoto.diary.Lastest

import app.config.RemoteConfig
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.GaldeMex.GaldeMexPresenter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcess
import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object NavigationDrawerGaldeMexFactory :
    Function2<DiScope, DiParameters, GaldeMexPresenter> {

    /**
     * The first injection parameter must be a GaldeMexPresenter.View2. It is passed to the
     * constructor ahead of the two scoped dependencies.
     */
    override fun invoke(
        factory: DiScope,
        params: DiParameters,
    ): GaldeMexPresenter = GaldeMexPresenter(
        params.elementAt<GaldeMexPresenter.View2>(0, GaldeMexPresenter.View2::class),
        factory.get(GaldeMexProcess::class),
        factory.get(RemoteConfig::class),
    )
}
