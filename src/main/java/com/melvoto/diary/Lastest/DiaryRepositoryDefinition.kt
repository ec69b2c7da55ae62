/*
 * Each PremiumTask request builds a new PremiumRefresher from four dependencies resolved by type.
 */
package com.melvoto.diary.Lastest

import org.koin.dsl.ModuleDeclaration
import premium.PremiumRefresher
import premium.PremiumTask

val diaryRepositoryDefinition: ModuleDeclaration = {
    factory<PremiumTask> { PremiumRefresher(get(), get(), get(), get()) }
}
