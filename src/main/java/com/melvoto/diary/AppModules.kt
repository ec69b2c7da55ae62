/*
 * Gathers every Koin module the app uses into one list, which startAppKoin passes to startKoin
 * when the process starts. The list is built once, the first time AppModules is accessed. Its
 * order matters because a module later in the list overrides the bindings it shares with earlier
 * ones. The named modules come first. Next is an anonymous module that groups the many definition
 * functions. useCaseModule is last, so its bindings win over any earlier module that declares the
 * same type.
 */
package com.melvoto.diary

import com.lorvotro.galdemex.useCaseModule
import com.melvoto.diary.Lastest.KoinAppModule
import com.melvoto.diary.Lastest.ModuleDefinitionAZ
import com.melvoto.diary.Lastest.ModuleDefinitionAZ0
import com.melvoto.diary.Lastest.ModuleDefinitionAZ1
import com.melvoto.diary.Lastest.ModuleDefinitionAZ2
import com.melvoto.diary.Lastest.ModuleDefinitionAZ3
import com.melvoto.diary.Lastest.ModuleDefinitionAZ4
import com.melvoto.diary.Lastest.ModuleDefinitionAZ5
import com.melvoto.diary.Lastest.ModuleDefinitionBA
import com.melvoto.diary.Lastest.ModuleDefinitionBA0
import com.melvoto.diary.Lastest.ModuleDefinitionBB
import com.melvoto.diary.Lastest.ModuleDefinitionBB0
import com.melvoto.diary.Lastest.ModuleDefinitionBC
import com.melvoto.diary.Lastest.ModuleDefinitionBC0
import com.melvoto.diary.Lastest.ModuleDefinitionBD
import com.melvoto.diary.Lastest.ModuleDefinitionBD0
import com.melvoto.diary.Lastest.ModuleDefinitionBE
import com.melvoto.diary.Lastest.accountDefinition
import com.melvoto.diary.Lastest.appModule
import com.melvoto.diary.Lastest.authDefinition
import com.melvoto.diary.Lastest.basicDefinition
import com.melvoto.diary.Lastest.cacheDefinition
import com.melvoto.diary.Lastest.calendarDefinition
import com.melvoto.diary.Lastest.diaryModelDefinition
import com.melvoto.diary.Lastest.diaryRepositoryDefinition
import com.melvoto.diary.Lastest.entriesSyncDefinition
import com.melvoto.diary.Lastest.firestoreDefinition
import com.melvoto.diary.Lastest.getDocumentDefinition
import com.melvoto.diary.Lastest.loginDefinition
import com.melvoto.diary.Lastest.modelDefinition
import com.melvoto.diary.Lastest.networkDefinition
import com.melvoto.diary.Lastest.othersDefinition
import com.melvoto.diary.Lastest.presenterModules
import com.melvoto.diary.Lastest.processEntriesCalendarDefinition
import com.melvoto.diary.Lastest.processRepositoryDefinition
import com.melvoto.diary.Lastest.profileDefinition
import com.melvoto.diary.Lastest.remoteConfigDefinition
import com.melvoto.diary.Lastest.requestDefinition
import com.melvoto.diary.Lastest.settingsDefinition
import com.melvoto.diary.Lastest.sharedPreferencesDefinition
import com.melvoto.diary.Lastest.syncStatusDefinition
import com.melvoto.diary.Lastest.userDefinition
import org.koin.core.module.Module
import org.koin.dsl.module

/** Every Koin module of the app, in the order handed to startKoin. */
object AppModules {
    /**
     * A change to this order changes which of two same-typed bindings Koin resolves. Moving a
     * module earlier lets the modules after it replace its shared bindings. Moving one later lets
     * it replace theirs. Adding a module in the middle can silently change what existing
     * injections receive.
     */
    val all: List<Module> = listOf(
        KoinAppModule, // first, so the modules after it override the bindings it shares with them
        appModule,
        presenterModules,
        ModuleDefinitionAZ, ModuleDefinitionAZ0, ModuleDefinitionAZ1, ModuleDefinitionAZ2,
        ModuleDefinitionAZ3, ModuleDefinitionAZ4, ModuleDefinitionAZ5,
        ModuleDefinitionBA, ModuleDefinitionBA0, ModuleDefinitionBB, ModuleDefinitionBB0,
        ModuleDefinitionBC, ModuleDefinitionBC0, ModuleDefinitionBD, ModuleDefinitionBD0,
        ModuleDefinitionBE,
        module {
            // Each definition function is called inside this single module block, so whatever it
            // declares lands in one anonymous Module. That module sits after ModuleDefinitionBE
            // and before useCaseModule. If two of these functions declare the same binding, the
            // call that runs later in this block decides which one is kept.
            accountDefinition(); authDefinition(); basicDefinition(); cacheDefinition()
            calendarDefinition(); diaryModelDefinition(); diaryRepositoryDefinition()
            entriesSyncDefinition(); firestoreDefinition(); getDocumentDefinition()
            loginDefinition(); modelDefinition(); networkDefinition(); othersDefinition()
            processEntriesCalendarDefinition(); processRepositoryDefinition()
            profileDefinition(); remoteConfigDefinition(); requestDefinition()
            settingsDefinition(); sharedPreferencesDefinition(); syncStatusDefinition()
            userDefinition()
        },
        useCaseModule,
    )
}
