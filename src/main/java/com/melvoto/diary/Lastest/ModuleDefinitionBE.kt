/*
 * Provides a new ThrowbackPresenter per request from one parameter passed by the caller and three
 * dependencies resolved by Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Entries.ThrowbackPAge.ThrowbackPresenter
import org.koin.dsl.module

val ModuleDefinitionBE = module { factory<ThrowbackPresenter>{params-> ThrowbackPresenter(params.component1(),get(),get(),get())}}
