package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.LocalDb.LocalDatabase
import org.koin.android.ext.koin.androidContext

/**
 * Provides the local database adapter.
 */
internal object LocalDbModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LocalDatabase> {
	/**
	 * The appDatabase argument comes from scope.androidContext(), not from scope.get with a class.
	 */
	override fun invoke(
		scope: org.koin.core.scope.Scope,
		parametersHolder: org.koin.core.parameter.ParametersHolder
	): LocalDatabase = LocalDatabase(
		appDatabase = scope.androidContext()
	)
}
