/*
 * Sits between the chat screen and two requesters: one answers questions and one fetches suggested
 * questions. The constructor registers this presenter as listener on both, so their success and
 * failure callbacks arrive here and are forwarded to the ChatView. onDestroy passes teardown on to
 * both requesters. Each user-facing step also logs a page event under the fixed "Chat_Android"
 * label.
 */
package com.melvoto.diary.Lastest.Activity.Chat

import android.app.Activity
import analytics.PageEventLogger
import app.chat.suggest.ChatSuggestRequester
import app.config.RemoteConfig
import chat.ChatRepository
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore

class ChatPresenter(
    private val view: ChatView,
    private val chatRequest: ChatRepository,
    private val chatSuggest: ChatSuggestRequester,
    private val databaseSharedPreference: SharedPreferenceStore,
    private val remoteConfigFirebase: RemoteConfig,
    private val firebaseAnalyticsHelper: PageEventLogger
) : ChatRepository.ChatListener, ChatSuggestRequester.ChatSuggestListener {

    interface ChatView {
        fun suggestions(suggestions: ArrayList<String>)
        fun responseDaybookBot(answer: String)
        fun failedDaybookBot()
        fun failedDaybookBotNoInternet()
    }

    private val TAG = ChatPresenter::class.java.simpleName

    /**
     * Holds every suggestion received so far. getSuggestions returns this same list, not a copy,
     * and setSuggestions swaps the reference.
     */
    private var suggestions: ArrayList<String> = ArrayList()

    init {
        chatRequest.setOnListener(this)
        chatSuggest.setOnListener(this)
    }

    private fun logAnalytics(activity: Activity, event: String) {
        firebaseAnalyticsHelper.logPageEvent(activity, event, "Chat_Android")
    }

    override fun failedChatRequest() {
        view.failedDaybookBot()
    }

    /**
     * A suggestion failure, with or without internet, produces no message. The list stays empty,
     * so the attachment button shows its retry toast.
     */
    override fun failedChatSuggestions() {
    }

    fun getWelcomeMessage(): String {
        return remoteConfigFirebase.getChatBotWelcomeMessage()
    }

    fun logOpenAttachment(activity: Activity) {
        logAnalytics(activity, "OpenAttachment")
    }

    fun logPremiumMessage(activity: Activity) {
        logAnalytics(activity, "RedirectPremiumPage")
    }

    fun logQuestionFromAttachment(activity: Activity) {
        logAnalytics(activity, "QuestionFromSuggestions")
    }

    override fun noInternetConnectionChatRequest() {
        view.failedDaybookBotNoInternet()
    }

    override fun noInternetConnectionChatSuggest() {
    }

    fun onCreate(activity: Activity) {
        logAnalytics(activity, "Open")
        chatSuggest.request()
        databaseSharedPreference.setOpenDaybookChat()
    }

    fun onDestroy() {
        chatRequest.onDestroy()
        chatSuggest.onDestroy()
    }

    fun request(activity: Activity, question: String) {
        logAnalytics(activity, "Question")
        chatRequest.request(question)
    }

    override fun successChatRequest(response: String) {
        view.responseDaybookBot(response)
    }

    override fun successChatSuggestions(list: ArrayList<String>) {
        view.suggestions(list)
        // This appends rather than replaces, so if the success callback comes twice with the same
        // items, each item appears twice in the sheet.
        this.suggestions.addAll(list)
    }

    fun getSuggestions(): ArrayList<String> {
        return suggestions
    }

    fun setSuggestions(suggestions: ArrayList<String>) {
        this.suggestions = suggestions
    }
}
