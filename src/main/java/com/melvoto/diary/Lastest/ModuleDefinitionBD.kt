/*
 * Creates TagsPagePresenter per request from one parametersOf value and three dependencies
 * resolved by Koin.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.Entries.TagsPage.TagsPagePresenter
import org.koin.dsl.module

val ModuleDefinitionBD = module {factory<TagsPagePresenter>{params -> TagsPagePresenter(params.component1(),get(),get(),get())}}
