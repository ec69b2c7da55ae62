package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Chat.ChatPresenter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import analytics.PageEventLogger
import app.chat.suggest.ChatSuggestRequester
import config.RemoteConfig
import chat.ChatRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new ChatPresenter on each call, bound to the view given at parameter index 0.
 */
object ChatFactory : Function2<Scope, ParametersHolder, ChatPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): ChatPresenter {
        // elementAt throws if the view is missing or of another type. RemoteConfig is passed under
        // the name appConfig.
        return ChatPresenter(
            // the view is passed in as the first definition parameter
            chatView = parameterList.elementAt(0, ChatPresenter.View::class),
            chatRepository = scope.get(ChatRepository::class),
            chatSuggestRequester = scope.get(ChatSuggestRequester::class),
            sharedPreferenceStore = scope.get(SharedPreferenceStore::class),
            appConfig = scope.get(RemoteConfig::class),
            pageEventLogger = scope.get(PageEventLogger::class),
        )
    }
}
