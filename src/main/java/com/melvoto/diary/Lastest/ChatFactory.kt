package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Chat.ChatPresenter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import analytics.PageEventLogger
import app.chat.suggest.ChatSuggestRequester
import app.config.RemoteConfig
import chat.ChatRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new ChatPresenter on each call, bound to the view given at parameter index 0.
 */
object ChatFactory : Function2<Scope, ParametersHolder, ChatPresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): ChatPresenter {
        // elementAt throws if the view is missing or of another type. RemoteConfig is passed under
        // the name remoteConfigFirebase.
        return ChatPresenter(
            // the view is passed in as the first definition parameter
            view = parameterList.elementAt(0, ChatPresenter.ChatView::class),
            chatRequest = scope.get(ChatRepository::class),
            chatSuggest = scope.get(ChatSuggestRequester::class),
            databaseSharedPreference = scope.get(SharedPreferenceStore::class),
            remoteConfigFirebase = scope.get(RemoteConfig::class),
            firebaseAnalyticsHelper = scope.get(PageEventLogger::class),
        )
    }
}
