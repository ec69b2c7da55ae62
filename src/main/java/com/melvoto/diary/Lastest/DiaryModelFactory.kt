package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.DiaryModel
import org.koin.android.ext.koin.androidContext

/**
 * Provides the diary model.
 */
internal object DiaryModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DiaryModel> {

    /**
     * The dataBaseAccess argument comes from scope.androidContext(), as LocalDbModelFactory's appDatabase
     * does.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder
    ): DiaryModel = DiaryModel(
        dataBaseAccess = scope.androidContext()
    )
}
