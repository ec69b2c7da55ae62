/*
 * Builds TagsAppDatabase by passing the Android context registered with Koin to its invoke
 * operator. Resolution fails if Koin was started without an Android context.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DI factory for the tags database.
 */
internal object TagsDatabaseFactory : Function2<Scope, ParametersHolder, TagsAppDatabase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TagsAppDatabase {
        return TagsAppDatabase.invoke(scope.androidContext())
    }
}
