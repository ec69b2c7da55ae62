package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.DiaryModel
import hr.b_2
import kotlin.jvm.functions.Function2

/**
 * Provides the diary model.
 */
private object DiaryModelFactory : Function2<vr.a_2, sr.a_2, DiaryModel> {

    /**
     * The dataBaseAccess argument comes from b_2.a(scope), as LocalDbModelFactory's appDatabase
     * does.
     */
    override fun invoke(
        scope: vr.a_2,
        parametersHolder: sr.a_2
    ): DiaryModel = DiaryModel(
        dataBaseAccess = b_2.a(scope)
    )
}
