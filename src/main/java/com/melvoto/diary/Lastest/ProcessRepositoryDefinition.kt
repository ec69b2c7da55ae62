/*
 * Each ThrowbackNotificationPresenter request builds a new ThrowbackNotificationPresenterImpl, and
 * its three arguments come from other Koin definitions resolved by type.
 */
package com.melvoto.diary.Lastest

import app.throwback.ThrowbackNotificationPresenter
import app.throwback.ThrowbackNotificationPresenterImpl
import org.koin.dsl.ModuleDeclaration

val processRepositoryDefinition: ModuleDeclaration = {
    factory<ThrowbackNotificationPresenter> { ThrowbackNotificationPresenterImpl(get(), get(), get()) }
}
