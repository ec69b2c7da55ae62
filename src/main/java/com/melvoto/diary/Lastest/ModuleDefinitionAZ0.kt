/*
 * Binds TagsList to a new TagsFilterList on each request, with its single dependency resolved by
 * Koin.
 */
package com.melvoto.diary.Lastest

import org.koin.core.module.Module
import org.koin.dsl.module
import app.tags2.TagsFilterList
import app.tags2.TagsList

val ModuleDefinitionAZ0: Module = module {
    factory<TagsList> { TagsFilterList(get()) }
}
