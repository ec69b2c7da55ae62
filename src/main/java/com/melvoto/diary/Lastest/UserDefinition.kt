/*
 * Registers PageBinder by its concrete type, built fresh per request with one resolved dependency.
 */
package com.melvoto.diary.Lastest

import org.koin.dsl.ModuleDeclaration
import pagebinding.PageBinder

val userDefinition: ModuleDeclaration = {
    factory { PageBinder(get()) }
}
