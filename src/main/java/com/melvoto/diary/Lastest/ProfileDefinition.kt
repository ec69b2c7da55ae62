/*
 * Each ChatSuggestRequester request builds a new ChatSuggestPresenter, resolving three
 * dependencies from the Koin graph.
 */
package com.melvoto.diary.Lastest

import app.chat.suggest.ChatSuggestPresenter
import app.chat.suggest.ChatSuggestRequester
import org.koin.dsl.ModuleDeclaration

val profileDefinition: ModuleDeclaration = {
    factory<ChatSuggestRequester> { ChatSuggestPresenter(get(), get(), get()) }
}
