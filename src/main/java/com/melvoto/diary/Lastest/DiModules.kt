package com.melvoto.diary.Lastest

import org.koin.dsl.module

/**
 * Only the cache database is a single; every other entry is a factory, so each lookup builds a new
 * object. Koin resolves lazily, so entry order here is free, and a missing binding fails only when
 * it is first requested.
 */
val appModule = module {
    factory(definition = ActivityResultHandlerDefinition)
    factory(definition = ByteMapReaderDefinition)
    factory(definition = TwoStageRateDefinition)
    single(definition = CacheDaybookAppDatabaseDefinition)
    factory(definition = ImageUploaderDefinition)
    factory(definition = NotificationPageGateDefinition)
    factory(definition = StorageApiDefinition)
    factory(definition = DocumentPresenterDefinition)
    factory(definition = EntryDeleterDefinition)
    factory(definition = PremiumInvalidatorDefinition)
    factory(definition = ImageSizeDefinition)
    factory(definition = ProcessDaybookEntryDatabaseDefinition)
    factory(definition = TokenRequestDefinition)
    factory(definition = EmailVerificationDefinition)
    factory(definition = TagsEngineDefinition)
    factory(definition = TemplateFetcherDefinition)
    factory(definition = AnonymityCheckerDefinition)
    factory(definition = ClearableDefinition)
    factory(definition = RatePromptDefinition)
    factory(definition = HomeEntriesProcessDefinition)
    factory(definition = ImageLoaderDefinition)
    factory(definition = DateTimeCheckerDefinition)
    factory(definition = SkuPriceParserDefinition)
}

val presenterModules = module { }
