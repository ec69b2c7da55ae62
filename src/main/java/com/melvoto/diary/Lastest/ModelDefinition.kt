/*
 * Each TagNavigator injection gets a new TagNavigatorImpl, which has no dependencies.
 */
package com.melvoto.diary.Lastest

import app.zenvorio.TagNavigator
import app.zenvorio.TagNavigatorImpl
import org.koin.dsl.ModuleDeclaration

val modelDefinition: ModuleDeclaration = {
    factory<TagNavigator> { TagNavigatorImpl() }
}
