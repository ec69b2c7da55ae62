package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.provider.ContextValueProvider
import rating.RatePrompt
import rating.RatePromptImpl

/**
 * Builds the [RatePrompt] over the [ContextValueProvider] and the
 * [GetDatabaseSharedPreference] / [SharedPreferenceStore] preference seams,
 * binding it to the abstraction.
 */
internal object RatePromptDefinition : (Scope, ParametersHolder) -> RatePrompt {
    /**
     * getDatbaseSharedPreference and saveDatabaseSharedPreference are two distinct preference types, resolved separately. Each lookup
     * builds a new prompt, so state kept in memory by one prompt is not shared with another
     * injection point.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RatePrompt =
        RatePromptImpl(
            getAppVersion = scope.get<ContextValueProvider>(),
            getDatbaseSharedPreference = scope.get<GetDatabaseSharedPreference>(),
            saveDatabaseSharedPreference = scope.get<SharedPreferenceStore>(),
        )
}
