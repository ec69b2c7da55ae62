package com.melvoto.diary.Lastest

import app.evlenex.EvleNex
import app.evlenex.EvleNexImpl
import org.koin.dsl.ModuleDeclaration

/**
 * Bound to the interface; a new EvleNexImpl is created per injection.
 */
val settingsDefinition: ModuleDeclaration = {
    factory<EvleNex> { EvleNexImpl(get(), get()) }
}
