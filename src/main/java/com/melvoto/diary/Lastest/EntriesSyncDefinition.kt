/*
 * Each InAppMessagePresenter request builds a new InAppMessagePresenterImpl, and all seven
 * arguments are looked up by type, so a missing definition fails at injection.
 */
package com.melvoto.diary.Lastest

import app.inappmessage.InAppMessagePresenter
import app.inappmessage.InAppMessagePresenterImpl
import org.koin.dsl.ModuleDeclaration

val entriesSyncDefinition: ModuleDeclaration = {
    factory<InAppMessagePresenter> { InAppMessagePresenterImpl(get(), get(), get(), get(), get(), get(), get()) }
}
