/*
 * Each ChatRepository request builds a new ChatRequestHandler, resolving its five constructor
 * arguments by type from the Koin graph.
 */
package com.melvoto.diary.Lastest

import chat.ChatRepository
import chat.ChatRequestHandler
import org.koin.dsl.ModuleDeclaration

val accountDefinition: ModuleDeclaration = {
    factory<ChatRepository> { ChatRequestHandler(get(), get(), get(), get(), get()) }
}
