package com.melvoto.diary.Lastest

import com.melvoto.diary.Model.LocalDb.LocalDatabase
import hr.b_2
import kotlin.jvm.functions.Function2

/**
 * Provides the local database adapter.
 */
private object LocalDbModelFactory : Function2<vr.a_2, sr.a_2, LocalDatabase> {
	/**
	 * The appDatabase argument comes from b_2.a(scope), not from scope.f with a class.
	 */
	override fun invoke(
		scope: vr.a_2,
		parametersHolder: sr.a_2
	): LocalDatabase = LocalDatabase(
		appDatabase = b_2.a(scope)
	)
}
