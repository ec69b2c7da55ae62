/*
 * Koin definitions that connect the repository to the journal parser and the two cache processors,
 * ready for GaldeMexInitializer to load. Koin fills each get() from the constructor parameter's
 * type.
 */
@file:JvmName("GaldeMexDi")

package com.lorvotro.galdemex

import app.categories.NameCategoryStore
import app.categories.NameCategoryStoreImpl
import com.lorvotro.galdemex.CacheSelect.CacheGaldeMexAppDatabase
import com.lorvotro.galdemex.CacheSelect.Frequency.ProcessCacheFrequencyDatabase as CacheFrequencyProcessor
import com.lorvotro.galdemex.CacheSelect.Select.ProcessCacheSelectDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import parser.GuidedJournalParser
import parser.GuidedJournalParserImpl

val useCaseModule = module {
    factory<GaldeMexRepository> {
        GaldeMexRepositoryImpl(get(), get(), get())
    }
    factory<GuidedJournalParser> { GuidedJournalParserImpl() }
    factory<ProcessCacheSelectDatabase> { ProcessCacheSelectDatabase(get()) }
    // A single gives one shared database per Koin context, built from the Android context, while
    // every factory here builds a new instance on each request.
    single<CacheGaldeMexAppDatabase> { CacheGaldeMexAppDatabase(androidContext()) }
    factory<NameCategoryStore> { NameCategoryStoreImpl(get()) }
    factory<CacheFrequencyProcessor> { CacheFrequencyProcessor(get()) }
}
