/*
 * Provides HandWritingContract as a fresh HandWritingPresenter, whose two arguments Koin resolves
 * by their declared parameter types.
 */
package com.melvoto.diary.Lastest

import handwriting.HandWritingContract
import handwriting.HandWritingPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleDefinitionAZ2: Module = module {
    factory<HandWritingContract> { HandWritingPresenter(get(), get()) }
}
