/*
 * Declares the app's Koin dependency graph: each entry maps a requested type, sometimes with a
 * string qualifier, to a lambda or constructor reference that builds the implementation.
 * Constructor arguments are filled by further get() lookups against this same module, matched by
 * parameter type. Almost every entry is a factory, so each injection builds a fresh object and,
 * through its get() calls, fresh dependencies. The four database classes built from
 * androidContext() are the exceptions: they are singles shared across the container. Two qualified
 * bindings, named("firestore") for DiaryPrinter and named("firestore_print_html") for
 * PrintHtmlSource, sit beside unqualified ones of the same type, and the first depends on the
 * second; several types that share a simple name across packages are kept apart by import aliases.
 */
package com.melvoto.diary.Lastest

import app.activityresult.ActivityResultHandler
import app.activityresult.ActivityResultHandlerImpl
import activityresult.ProcessActivityResult
import analytics.PageEventLogger
import app.analytics.AnalyticsRequester
import app.anonymity.NotAnonymousChecker
import app.anonymity.NotAnonymousCheckerImpl
import auth.AuthProvider
import app.auth.AuthScreen
import app.auth.AuthScreenImpl
import app.billing.SkuPriceParser
import app.billing4.BillingDateValidator
import app.billingdetails.BillingDetailsSaver
import app.billing2.BillingRefresher
import billing.BillingVerifier as SubscriptionStateVerifier
import app.billing3.BillingVerifier
import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidator
import app.calendar.CalendarDatesLoader
import app.calendar.CalendarDatesPresenter
import app.calendar2.CalendarDaysContract
import chat.ChatRepository
import app.chat.suggest.ChatSuggestRequester
import app.cleanup.Clearable
import app.cleanup.SubscriptionCacheCleaner
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import security.biometric.BiometricChecker
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocuments
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocumentsImpl
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesImp
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQuery
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExists
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar.CalendarEntriesProcess
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.HomeEntriesProcess
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcess
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcess
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorContract
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.GooglePlayServicesValidator.GooglePlayServicesValidatorContractImpl
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdates
import com.melvoto.diary.Lastest.Modules.Image.AddImages.ImageAdder
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper.ImageUploadHelper
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadRepository
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadRepositoryImpl
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploader
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.CalendarDaysAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessLocalDatabaseCalendar
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.CacheDaybookAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreferenceImpl
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStoreImpl
import com.melvoto.diary.Lastest.UI.Adapter.EntriesAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageDao
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRepository
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessHomeImageLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessTagsUploadLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalAddTags
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalRemoveTags
import com.melvoto.diary.Lastest.Modules.Permission.PermissionChecker
import com.melvoto.diary.Lastest.Modules.Permission.PermissionCheckerImpl
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.FirestorePrintHtmlSource
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextController
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDiaryRepository
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper.RealtimeImageUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploader
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelper
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelperImp
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploader
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.Model.AppVersionProvider as AppInfo
import com.melvoto.diary.Model.AppPreferences
import com.melvoto.diary.Model.DiaryModel
import app.config.RemoteConfig
import com.melvoto.diary.Model.LocalDb.LocalDatabase
import com.melvoto.diary.Model.LocalDb.LocalDatabaseImpl
import com.melvoto.diary.Model.LocalDb.LocalImageDatabase
import com.melvoto.diary.Model.LocalDb.LocalImageDatabaseImpl
import com.melvoto.diary.Model.Others.FontPreferences
import com.melvoto.diary.Model.Security.PasscodeClearer
import com.melvoto.diary.Model.Security.SecurityChecker
import com.melvoto.diary.Model.Security.SecurityCheckerImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import app.date.DateFormatter
import app.date.DateFormatterImpl
import dateformat.DateFormatter as DisplayDateFormatter
import date.pattern.DatePatterns
import app.datetime.DateTimeSource
import datetime.DateTimeChecker
import app.daybook.InsightsPresenter
import app.mimera.DatabaseSwitcher
import app.diary.entries.DiaryEntriesSource
import printing.DiaryPrinter
import printing.PrintServiceImpl
import com.melvoto.diary.Lastest.Modules.Print.PrintDiaryEntriesMigration_1.PrintDiaryEntriesMigrationUseCase
import app.document.DocumentDeleter
import document.fetch.DocumentLoader
import document.fetch.DocumentPresenter
import documents.MultipleDocumentsLoader
import app.documenttags.DocumentTagFetcher
import app.dynamiclink.DynamicLinkHandler
import app.auth.emailverification.EmailVerification
import app.evlenex.EvleNex
import app.billing5.Encryptor
import entries.EntriesFetcher
import datastore.query.EntriesQuery
import app.entry.UserEntryHandler
import entrydelete.EntryDeleter
import diary.entry.mapping.DiaryEntryMapper
import app.deletion.EntryDeleter as EntryRemover
import app.deletion.DiaryEntryDeleter
import app.firestore.EntryUpdater
import dateformat.ExportDateFormatter
import app.firestore2.DiaryCreator
import app.firestore2.DocumentCreator
import app.firestore2.DocumentStore
import app.firestore3.ReferenceProvider
import app.galdemex.GaldeMexLauncher
import galdemex.cache.GaldeMexCache
import galdemex.cache.GaldeMexCacheManager
import belvario.GaldeMexDecoder
import handwriting.HandWritingContract
import app.home.entries.HomeEntries
import home.entries.HomeEntriesProcessor
import app.home.entries2.HomeEntriesView
import diary.html.HtmlRenderer
import diary.html2.HtmlExporter
import app.auth.token.IdTokenFetcher
import app.auth.token.FirebaseIdTokenFetcher
import app.image.ImageSize
import app.fullscreen.FullScreenImageViewer
import app.inappmessage.InAppMessagePresenter
import entry.create.JournalCreator
import language.DeviceLanguage
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsNameProcessor
import app.auth.status.LoginStatus
import logout.LocalDataCleaner
import inappanalytics.InAppMessageAnalytics
import app.navigation.HoldNavigator
import app.navigation.AppHoldNavigator
import app.network.NetworkStatusChecker
import app.notification.permission.NotificationPageGate
import app.notification.OneSignalNotificationEnabler
import usermapping.OneSignalUserMapper
import writing.OpenWriteActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.bind
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pagebinding.PageBinder
import app.database.PagesByDateSource
import app.pictures.PicturesDirectoryProvider
import app.pictures.ExternalPicturesDirectoryProvider
import app.preferences.ByteMapReader
import premium.PremiumTask
import app.premium.UserPremiumChecker
import premium.UserPremiumCheckerImpl
import app.subscription2.PremiumInvalidator
import app.price.PriceCalculator
import promotion.PromotionState
import app.provider.ContextValueProvider
import purchase.PurchaseSaver
import purchase.EncryptedPurchaseSaver
import purchases.PurchaseValidator
import purchases.PurchaseValidatorImpl
import app.billing.verify.PurchaseVerifier
import app.billing.verify.HistoryPurchaseVerifier
import app.notifications.permission.PushPermission
import app.notifications.permission.PushPermissionImpl
import rating.RatePrompt
import app.reminder.Validatable
import app.reminder.DaybookReminderValidator
import remoteconfig.RemoteConfigUpdater
import com.melvoto.diary.Model.Firebase.RemoteConfig as RemoteConfigFetcher
import app.reset.AppResetter
import app.reset.AppDataResetter
import app.result.ResultSender
import app.result.DiaryResultSender
import app.search.SearchEngine
import share.ActivitySharer
import app.storage.KeyValueStore
import app.subscription.SubscriptionVerifier
import subscriptions.SubscriptionsLauncher
import tagedit.TagEditor
import quadenor.TagFetcher
import app.navigation2.TagNavigator
import app.zenvorio.TagNavigator as ZenvoRioNavigator
import app.zenvorio.TagNavigatorImpl
import app.tags.TagsCreator
import app.tags3.TagsHomeView
import app.tags2.TagsList
import tags.TagsSource
import app.galnora.TemplateFetcher
import app.result2.TemplateResultSender
import app.result2.TemplateResultSenderImpl
import throwback.ThrowbackRepository
import app.throwback.ThrowbackNotificationPresenter
import diary.throwback.ThrowbackView
import app.time.TimeConverter
import app.time.CalendarTimeConverter
import app.timezone.TimeZoneProvider
import app.auth2.TokenProvider
import app.tokenrequest.TokenRequest
import app.auth3.AnonymityChecker
import app.auth3.UserIdProvider
import userdata.UserSaver
import app.validation.CalendarMonthValidator
import app.validation.InputValidator
import app.version.AppVersionProvider
import app.webview.WebViewHtmlSource
import upload.work.WorkScheduler
import upload.work.WorkSchedulerImpl
import app.notification.permission.NotificationPageGateImpl
import language.DeviceLanguageImpl
import app.chat.suggest.ChatSuggestPresenter
import usermapping.OneSignalUserMapperImpl
import app.navigation2.TagsFragmentNavigator
import unnamed.EditTagPresenter
import app.validation.RegexInputValidator
import app.subscription.SubscriptionVerifierImpl
import subscriptions.PlayStoreSubscriptionsLauncher
import app.analytics.AppAnalyticsRequest
import rating.RatePromptImpl
import app.provider.ContextValueProviderImpl
import chat.ChatRequestHandler
import inapp.InAppMessageAnalyticsImpl
import share.ActivitySharerImpl
import date.pattern.DefaultDatePatterns
import analytics.FirebasePageEventLogger
import app.inappmessage.InAppMessagePresenterImpl
import app.daybook.DaybookInsightsPresenter
import handwriting.HandWritingPresenter
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploaderImpl
import app.tokenrequest.TokenRequestPresenter
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader2
import app.fullscreen.FullScreenImageViewerImpl
import com.melvoto.diary.Lastest.Modules.Image.AddImages.ImageAdderImpl
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalClientImpl
import app.webview.WebViewHtmlRepository
import com.melvoto.diary.Lastest.Modules.OneSignal.OneSignalServiceImpl
import security.biometric.BiometricCheckerImpl
import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidatorImpl
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextManager
import app.version.PackageAppVersion
import entry.create.JournalCreatorImpl
import belvario.GaldeMexDecoderImpl
import app.galdemex.GaldeMexLauncherImpl
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessGaldeMex.GaldeMexProcessImpl
import com.melvoto.diary.Lastest.Modules.GooglePlayServices.InAppUpdates.InAppUpdatesImpl
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import userdata.FirebaseUserSaver
import auth.FirebaseAuthProvider
import entrydelete.UserEntryDeleter
import logout.LocalDataCleanerImpl
import app.auth.emailverification.EmailVerificationChecker
import datetime.DateTimeCheckerImpl
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadHelper.ImageUploadHelperImpl
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExistsImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.NodeExists.RealtimeDatabaseReadWriteCoroutineImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploaderImp
import com.melvoto.diary.Lastest.Modules.WorkManager.RealtimeImage.RealtimeImageUploadHelper.RealtimeImageUploadHelperImp
import app.tags.TagsCreatorImpl
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploaderImp
import app.dynamiclink.DynamicLinkHandlerImpl
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageImp
import app.billing.GooglePlayPriceParser
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBillingManager
import entries.EntriesRepository
import app.database.FirebaseDatePagesSource
import app.auth3.FirebaseUserIdProvider
import app.diary.entries.FirebaseEntriesSource
import diary.html2.DiaryHtmlExporter
import diary.html.DiaryHtmlRenderer
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlDefault
import remoteconfig.RemoteConfigUpdaterImpl
import app.firestore3.FirestoreReferences
import datastore.query.DatastoreEntriesQuery
import app.entry.UserEntryCreator
import app.network.SyncManagerImpl
import document.fetch.DocumentPresenterImpl
import app.galnora.TemplateFetcherImpl
import app.auth3.FirebaseAnonymityChecker
import app.auth2.FirebaseTokenProvider
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.Template.ProcessTemplates.TemplatesProcessImpl
import app.billing5.KeystoreEncryptor
import throwback.ThrowbackRepositoryImpl
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequestImpl
import app.billing4.BillingDateValidatorImpl
import billingdetails.BillingDetailsSaverImpl
import app.billing2.PremiumBillingManager
import premium.PremiumRefresher
import app.throwback.ThrowbackNotificationPresenterImpl
import app.evlenex.EvleNexImpl
import app.storage.SharedPreferencesStore
import app.preferences.SharedPreferencesByteMapReader
import app.subscription2.PremiumInvalidatorImpl
import app.price.PriceCalculatorImpl
import app.search.SearchEngineImpl
import app.mimera.DatabaseSwitchPresenter
import timezone.TimeZoneProviderImpl
import app.auth.status.FirebaseLoginStatus
import app.firestore2.DiaryDocumentStore
import app.firestore.FirestoreEntryUpdater
import app.document.DocumentDeleterImpl
import app.datetime.CalendarDateTime
import app.calendar2.CalendarDaysPresenter
import tags.TagsLoader
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesCalendar.ProcessEntriesCalendarImp
import app.tags2.TagsFilterList
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressorImpl
import diary.entry.mapping.DiaryEntryMapperImpl
import writing.OpenWriteActivityImpl
import activityresult.ProcessActivityResultImpl
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.ProcessEntriesHome.EntriesHomeAdapter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntriesFromQuery.GetEntriesFromQueryImp
import quadenor.TagFetcherImpl
import app.documenttags.DocumentTagFetcherImpl
import documents.MultipleDocumentsLoaderImpl
import app.config.RemoteConfigImpl
import app.billing3.BillingPresenter
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.GetDocument.GetDocumentImp
import app.home.entries.HomeEntriesImpl
import app.tags3.TagsHomePresenter
import home.entries.HomeEntriesProcessorImpl
import app.home.entries2.HomeEntriesPresenter
import diary.throwback.ThrowbackPresenter

/**
 * Nothing here runs until this value is passed to Koin's modules(...) at startup, and even then
 * each lambda runs only when its type is requested. Order inside the block therefore does not
 * matter: the EntriesAdapter entry can forward to HomeEntriesProcess although that binding appears
 * later. A type with no definition is reported only when something actually asks for it, not when
 * the module loads. Every androidContext() call needs the container to have been started with an
 * Android context.
 */
val KoinAppModule = module {
    // Interface-bound definition: callers must ask for Validatable. DaybookReminderValidator itself
    // is not registered, so get<DaybookReminderValidator>() fails. Each get() passed to the
    // implementation is resolved by its parameter type. The same holds for every
    // factory<Interface> { Impl(...) } block in this module.
    factory<Validatable> {
        DaybookReminderValidator(get(), get(), get(), get(), get(), get(), get())
    }
    factory<PushPermission> {
        // The implementation takes no constructor arguments, so this entry pulls nothing else from
        // the graph, yet each get<PushPermission>() still returns a new PushPermissionImpl.
        PushPermissionImpl()
    }
    // factoryOf without a bind block registers only the concrete class, so consumers must depend
    // on OneSignalNotificationEnabler itself rather than on an interface; its constructor
    // parameters are resolved by type, like get().
    factoryOf(::OneSignalNotificationEnabler)
    // With bind, one definition answers both get<NotificationPageGateImpl>() and
    // get<NotificationPageGate>(). Every factoryOf(...) { bind<...>() } line below works the same
    // way, and each lookup through either type builds a new instance.
    factoryOf(::NotificationPageGateImpl) { bind<NotificationPageGate>() }
    factoryOf(::DeviceLanguageImpl) { bind<DeviceLanguage>() }
    factoryOf(::ChatSuggestPresenter) { bind<ChatSuggestRequester>() }
    factoryOf(::OneSignalUserMapperImpl) { bind<OneSignalUserMapper>() }
    // This TagNavigator is app.navigation2.TagNavigator. The app.zenvorio interface with the same
    // simple name is registered separately under the ZenvoRioNavigator alias, so the two lookups
    // never reach each other's implementation.
    factoryOf(::TagsFragmentNavigator) { bind<TagNavigator>() }
    factoryOf(::EditTagPresenter) { bind<TagEditor>() }
    factoryOf(::RegexInputValidator) { bind<InputValidator>() }
    factoryOf(::SubscriptionVerifierImpl) { bind<SubscriptionVerifier>() }
    factoryOf(::PlayStoreSubscriptionsLauncher) { bind<SubscriptionsLauncher>() }
    factoryOf(::AppAnalyticsRequest) { bind<AnalyticsRequester>() }
    factoryOf(::RatePromptImpl) { bind<RatePrompt>() }
    factoryOf(::ContextValueProviderImpl) { bind<ContextValueProvider>() }
    // Consumers ask for ChatRepository and receive a ChatRequestHandler; no other ChatRepository
    // binding exists in this module.
    factoryOf(::ChatRequestHandler) { bind<ChatRepository>() }
    // PromotionState is referenced without a constructor call, so it names an existing object.
    // Each lookup hands back that same instance, and the factory keyword creates nothing new here.
    // The registered type is the type of that expression.
    factory { PromotionState }
    factoryOf(::InAppMessageAnalyticsImpl) { bind<InAppMessageAnalytics>() }
    factoryOf(::ActivitySharerImpl) { bind<ActivitySharer>() }
    factoryOf(::DefaultDatePatterns) { bind<DatePatterns>() }
    factoryOf(::FirebasePageEventLogger) { bind<PageEventLogger>() }
    factoryOf(::InAppMessagePresenterImpl) { bind<InAppMessagePresenter>() }
    factoryOf(::DateFormatterImpl) { bind<DateFormatter>() }
    factoryOf(::DaybookInsightsPresenter) { bind<InsightsPresenter>() }
    factoryOf(::HandWritingPresenter) { bind<HandWritingContract>() }
    factoryOf(::ImageUploaderImpl) { bind<ImageUploader>() }
    factoryOf(::TokenRequestPresenter) { bind<TokenRequest>() }
    // get<ImageLoader>() yields ImageLoader2, the only ImageLoader binding in this module, so
    // changing this line changes every image-loading consumer.
    factoryOf(::ImageLoader2) { bind<ImageLoader>() }
    factoryOf(::FullScreenImageViewerImpl) { bind<FullScreenImageViewer>() }
    factoryOf(::ImageAdderImpl) { bind<ImageAdder>() }
    // Removing OneSignal tags goes through OneSignalClientImpl, while adding them uses
    // OneSignalServiceImpl further down. Rebinding one interface leaves the other untouched.
    factoryOf(::OneSignalClientImpl) { bind<OneSignalRemoveTags>() }
    factoryOf(::WebViewHtmlRepository) { bind<WebViewHtmlSource>() }
    factoryOf(::OneSignalServiceImpl) { bind<OneSignalAddTags>() }
    factoryOf(::BiometricCheckerImpl) { bind<BiometricChecker>() }
    factoryOf(::BiometricValidatorImpl) { bind<BiometricValidator>() }
    factoryOf(::SpeechToTextManager) { bind<SpeechToTextController>() }
    // This is app.version.AppVersionProvider. The Model class with the same simple name is
    // registered under the AppInfo alias, so the two are separate lookups with separate
    // implementations.
    factoryOf(::PackageAppVersion) { bind<AppVersionProvider>() }
    factoryOf(::JournalCreatorImpl) { bind<JournalCreator>() }
    // Bound as factory, so each class that injects GaldeMexCache gets its own
    // GaldeMexCacheManager. Anything held in its fields lives only as long as that holder and is
    // not seen by other consumers.
    factory<GaldeMexCache> {
        GaldeMexCacheManager(get(), get(), get())
    }
    // The decoder, launcher and process GaldeMex types are independent factories. Consumers that
    // take more than one of them each receive fresh instances, and any state held in those
    // instances is not shared.
    factoryOf(::GaldeMexDecoderImpl) { bind<GaldeMexDecoder>() }
    factoryOf(::GaldeMexLauncherImpl) { bind<GaldeMexLauncher>() }
    factoryOf(::GaldeMexProcessImpl) { bind<GaldeMexProcess>() }
    // The whole lambda reruns on each injection, so every InAppUpdates instance gets its own
    // AppUpdateManager created from the Android context. The second argument is resolved by type.
    factory<InAppUpdates> { InAppUpdatesImpl(AppUpdateManagerFactory.create(androidContext()), get()) }
    factoryOf(::FirebaseUserSaver) { bind<UserSaver>() }
    // AppInfo is the import alias of com.melvoto.diary.Model.AppVersionProvider and is registered
    // only as that concrete class. It is not the AppVersionProvider interface bound above.
    factoryOf(::AppInfo)
    factoryOf(::FirebaseAuthProvider) { bind<AuthProvider>() }
    // This EntryDeleter comes from the entrydelete package. The app.deletion interface with the
    // same simple name is registered as EntryRemover with DiaryEntryDeleter, a different
    // implementation.
    factoryOf(::UserEntryDeleter) { bind<EntryDeleter>() }
    factory<GetDatabaseSharedPreference> {
        GetDatabaseSharedPreferenceImpl()
    }
    factoryOf(::LocalDataCleanerImpl) { bind<LocalDataCleaner>() }
    factoryOf(::EmailVerificationChecker) { bind<EmailVerification>() }
    factoryOf(::DateTimeCheckerImpl) { bind<DateTimeChecker>() }
    factoryOf(::ImageUploadHelperImpl) { bind<ImageUploadHelper>() }
    factoryOf(::ImageUploadRepositoryImpl) { bind<ImageUploadRepository>() }
    factoryOf(::IsDocumentExistsImp) { bind<IsDocumentExists>() }
    // Consumers of RealtimeDiaryRepository receive RealtimeDatabaseReadWriteCoroutineImp. Any
    // FirebaseDatabase in its constructor is resolved from the FirebaseDatabase entry below.
    factoryOf(::RealtimeDatabaseReadWriteCoroutineImp) { bind<RealtimeDiaryRepository>() }
    factory<LocalImageDatabase> {
        // LocalImageDatabaseImpl takes no arguments and is distinct from LocalDatabaseImpl, which
        // is bound to LocalDatabase near the end of the module.
        LocalImageDatabaseImpl()
    }
    factoryOf(::RealtimeImageUploaderImp) { bind<RealtimeImageUploader>() }
    factoryOf(::RealtimeImageUploadHelperImp) { bind<RealtimeImageUploadHelper>() }
    factory<TagsUploadHelper> {
        // The single argument is resolved by the parameter type of TagsUploadHelperImp's
        // constructor.
        TagsUploadHelperImp(get())
    }
    factoryOf(::TagsCreatorImpl) { bind<TagsCreator>() }
    factoryOf(::TagsUploaderImp) { bind<TagsUploader>() }
    factory<FirebaseDatabase> {
        // FirebaseDatabase.getInstance() returns the default app's shared client. Although this is
        // a factory, every lookup therefore sees the same database object, and the default
        // FirebaseApp must be initialized before the first request.
        FirebaseDatabase.getInstance()
    }
    factoryOf(::DynamicLinkHandlerImpl) { bind<DynamicLinkHandler>() }
    factory<FirebaseAuth> {
        // Like the database entry, getInstance() returns the default app's shared FirebaseAuth, so
        // auth state is common to every consumer despite the factory scope.
        FirebaseAuth.getInstance()
    }
    factoryOf(::AppAnalytics)
    factory<FirebaseFirestore> {
        // Returns the default app's shared Firestore client. Any settings applied to it are seen
        // by every consumer that injects FirebaseFirestore.
        FirebaseFirestore.getInstance()
    }
    // RemoteConfig here is app.config.RemoteConfig. The Model.Firebase class with the same simple
    // name is registered by its concrete type under the RemoteConfigFetcher alias.
    factoryOf(::RemoteConfigImpl) { bind<RemoteConfig>() }
    factoryOf(::ExportDateFormatter)
    factoryOf(::FontPreferences)
    factoryOf(::AppPreferences)
    factory<FirebaseRemoteConfig> {
        // The remote-config and storage entries follow the same getInstance() pattern: one shared
        // client per default Firebase app, re-fetched on each lookup.
        FirebaseRemoteConfig.getInstance()
    }
    factory<FirebaseStorage> {
        FirebaseStorage.getInstance()
    }
    factoryOf(::StorageImp) { bind<StorageApi>() }
    factoryOf(::TagsEngine)
    factoryOf(::GooglePlayPriceParser) { bind<SkuPriceParser>() }
    factory<SecurityChecker> {
        SecurityCheckerImpl()
    }
    // Because InAppBillingManager is a factory, whatever state it keeps, such as a billing
    // connection or cached products, belongs to a single injection and is not seen by other
    // screens.
    factoryOf(::InAppBillingManager) { bind<InAppBilling>() }
    // The concrete class is named as a repository, but it is exposed as EntriesFetcher. Consumers
    // must ask for that interface or for EntriesRepository itself.
    factoryOf(::EntriesRepository) { bind<EntriesFetcher>() }
    factoryOf(::FirebaseDatePagesSource) { bind<PagesByDateSource>() }
    factoryOf(::FirebaseUserIdProvider) { bind<UserIdProvider>() }
    factoryOf(::FirebaseEntriesSource) { bind<DiaryEntriesSource>() }
    factory<DiaryPrinter> {
        PrintServiceImpl(get(), get(), get())
    }
    // Second DiaryPrinter binding. A plain get<DiaryPrinter>() still returns PrintServiceImpl from
    // the unqualified definition above. PrintDiaryEntriesMigrationUseCase comes back only when the
    // caller passes named("firestore"), and the string must match this one exactly. Another
    // unqualified DiaryPrinter definition would collide with the one above, and Koin either
    // overrides it or fails depending on how overriding is configured.
    factory<DiaryPrinter>(named("firestore")) {
        // The second argument is looked up with named("firestore_print_html"), so this printer
        // receives FirestorePrintHtmlSource instead of PrintHtmlDefault. The other four arguments
        // are unqualified lookups. Changing either qualifier string on only one side makes this
        // lookup fail at runtime.
        PrintDiaryEntriesMigrationUseCase(get(), get(named("firestore_print_html")), get(), get(), get())
    }
    factory<ImageRepository> {
        // An explicit lambda that registers ImageRepository under its own type only, with its
        // single dependency resolved by parameter type.
        ImageRepository(get())
    }
    factoryOf(::DiaryHtmlExporter) { bind<HtmlExporter>() }
    factoryOf(::DiaryHtmlRenderer) { bind<HtmlRenderer>() }
    // Registers PrintHtmlDefault by its own type and binds it to PrintHtmlSource; its constructor
    // parameters are resolved through get().
    factoryOf(::PrintHtmlDefault) { bind<PrintHtmlSource>() }
    // The factoryOf above binds PrintHtmlSource with no qualifier, so get<PrintHtmlSource>() builds
    // PrintHtmlDefault. This definition returns a FirestorePrintHtmlSource under the same type, but
    // only for lookups qualified with named("firestore_print_html").
    factory<PrintHtmlSource>(named("firestore_print_html")) {
        FirestorePrintHtmlSource()
    }
    // A new AppHoldNavigator per injection, so state kept in one instance is not visible through
    // another.
    factory<HoldNavigator> {
        AppHoldNavigator(get())
    }
    factoryOf(::RemoteConfigUpdaterImpl) { bind<RemoteConfigUpdater>() }
    // dateformat.DateFormatterImpl is written in full because the DateFormatterImpl import refers
    // to app.date. The result is registered as dateformat.DateFormatter through the
    // DisplayDateFormatter alias, so it is separate from the app.date.DateFormatter binding.
    factory<DisplayDateFormatter> { dateformat.DateFormatterImpl() }
    factoryOf(::FirestoreReferences) { bind<ReferenceProvider>() }
    factory<DocumentCreator> {
        // DocumentStore is reachable only as DocumentCreator. DiaryDocumentStore, from the same
        // package, is bound separately to DiaryCreator, so the two definitions do not overlap.
        DocumentStore(get(), get())
    }
    factoryOf(::DatastoreEntriesQuery) { bind<EntriesQuery>() }
    factoryOf(::UserEntryCreator) { bind<UserEntryHandler>() }
    // SyncManagerImpl is resolvable as itself or as NetworkStatusChecker. Any other interface it
    // implements is not bound here, so a lookup through that interface fails.
    factoryOf(::SyncManagerImpl) { bind<NetworkStatusChecker>() }
    factoryOf(::DocumentPresenterImpl) { bind<DocumentPresenter>() }
    factoryOf(::TemplateFetcherImpl) { bind<TemplateFetcher>() }
    factory<TemplateResultSender> {
        TemplateResultSenderImpl()
    }
    factory<ActivityResultHandler> {
        ActivityResultHandlerImpl()
    }
    factory<EntryRemover> {
        // The six arguments are resolved by the parameter types of DiaryEntryDeleter's
        // constructor. This definition is registered as app.deletion.EntryDeleter through the
        // EntryRemover alias.
        DiaryEntryDeleter(get(), get(), get(), get(), get(), get())
    }
    factoryOf(::FirebaseAnonymityChecker) { bind<AnonymityChecker>() }
    factoryOf(::FirebaseTokenProvider) { bind<TokenProvider>() }
    factoryOf(::TemplatesProcessImpl) { bind<TemplatesProcess>() }
    factoryOf(::KeystoreEncryptor) { bind<Encryptor>() }
    factory<PurchaseSaver> {
        // EncryptedPurchaseSaver receives two arguments resolved by type. If one of them is an
        // Encryptor, it receives a new KeystoreEncryptor from the binding above.
        EncryptedPurchaseSaver(get(), get())
    }
    factory<UserPremiumChecker> {
        UserPremiumCheckerImpl(get(), get(), get())
    }
    factoryOf(::ThrowbackRepositoryImpl) { bind<ThrowbackRepository>() }
    factoryOf(::RemoteConfigFetcher)
    factory<PurchaseVerifier> {
        HistoryPurchaseVerifier(get())
    }
    // This BillingVerifier is app.billing3.BillingVerifier, answered by BillingPresenter. The
    // billing package's BillingVerifier is registered separately under the
    // SubscriptionStateVerifier alias.
    factoryOf(::BillingPresenter) { bind<BillingVerifier>() }
    factoryOf(::NetworkRequestImpl) { bind<NetworkRequest>() }
    factoryOf(::BillingDateValidatorImpl) { bind<BillingDateValidator>() }
    factoryOf(::BillingDetailsSaverImpl) { bind<BillingDetailsSaver>() }
    // billing.SubscriptionVerifier is written in full because the simple name SubscriptionVerifier
    // in this file refers to the imported app.subscription interface. The instance is registered
    // as billing.BillingVerifier through the SubscriptionStateVerifier alias.
    factory<SubscriptionStateVerifier> { billing.SubscriptionVerifier(get(), get(), get(), get()) }
    factoryOf(::PremiumBillingManager) { bind<BillingRefresher>() }
    factory<PurchaseValidator> {
        PurchaseValidatorImpl(get(), get(), get(), get(), get())
    }
    factory<SharedPreferenceStore> {
        SharedPreferenceStoreImpl()
    }
    factory<NotAnonymousChecker> {
        // NotAnonymousChecker and AnonymityChecker are independent definitions. Rebinding one
        // leaves consumers of the other unchanged.
        NotAnonymousCheckerImpl(get())
    }
    factoryOf(::PremiumRefresher) { bind<PremiumTask>() }
    factoryOf(::ThrowbackNotificationPresenterImpl) { bind<ThrowbackNotificationPresenter>() }
    factoryOf(::EvleNexImpl) { bind<EvleNex>() }
    factoryOf(::SharedPreferencesStore) { bind<KeyValueStore>() }
    // ByteMapReader resolves to SharedPreferencesByteMapReader, and KeyValueStore resolves to
    // SharedPreferencesStore. The two are separate factories with no shared instance between them.
    factoryOf(::SharedPreferencesByteMapReader) { bind<ByteMapReader>() }
    factoryOf(::PremiumInvalidatorImpl) { bind<PremiumInvalidator>() }
    // Bound to the Clearable interface only; the concrete SubscriptionCacheCleaner cannot be looked
    // up by its own type.
    factory<Clearable> {
        SubscriptionCacheCleaner(get(), get(), get())
    }
    factoryOf(::PriceCalculatorImpl) { bind<PriceCalculator>() }
    factoryOf(::SearchEngineImpl) { bind<SearchEngine>() }
    factoryOf(::DatabaseSwitchPresenter) { bind<DatabaseSwitcher>() }
    factory<IdTokenFetcher> {
        FirebaseIdTokenFetcher(get())
    }
    factoryOf(::TimeZoneProviderImpl) { bind<TimeZoneProvider>() }
    factoryOf(::FirebaseLoginStatus) { bind<LoginStatus>() }
    factory<GooglePlayServicesValidatorContract> {
        GooglePlayServicesValidatorContractImpl()
    }
    factoryOf(::DiaryDocumentStore) { bind<DiaryCreator>() }
    factoryOf(::FirestoreEntryUpdater) { bind<EntryUpdater>() }
    factoryOf(::DocumentDeleterImpl) { bind<DocumentDeleter>() }
    factoryOf(::CalendarDateTime) { bind<DateTimeSource>() }
    factory<CalendarDatesLoader> {
        // CalendarDatesPresenter is exposed only as CalendarDatesLoader, and its five arguments
        // are resolved by type. CalendarDaysPresenter is a different class, bound to
        // CalendarDaysContract further down.
        CalendarDatesPresenter(get(), get(), get(), get(), get())
    }
    factoryOf(::CalendarDaysPresenter) { bind<CalendarDaysContract>() }
    factoryOf(::TagsLoader) { bind<TagsSource>() }
    // Forwards to the HomeEntriesProcess binding, EntriesHomeAdapter, and returns the result as an
    // EntriesAdapter. This compiles only because HomeEntriesProcess is a subtype of
    // EntriesAdapter. Both levels are factories, so each request builds a new EntriesHomeAdapter,
    // and rebinding HomeEntriesProcess also changes what EntriesAdapter consumers get.
    factory<EntriesAdapter> { get<HomeEntriesProcess>() }
    factory<GetDocuments> {
        // GetDocumentsImpl is distinct from GetDocumentImp, which is bound below to
        // DocumentLoader. The plural and singular names map to different interfaces.
        GetDocumentsImpl(get(), get(), get(), get())
    }
    factory<GetEntriesApi> {
        GetEntriesImp(get(), get(), get(), get(), get())
    }
    factoryOf(::GetDocumentImp) { bind<DocumentLoader>() }
    factoryOf(::ProcessEntriesCalendarImp) { bind<CalendarEntriesProcess>() }
    factoryOf(::PageBinder)
    factoryOf(::TagsFilterList) { bind<TagsList>() }
    factoryOf(::TagsNameProcessor)
    factoryOf(::ImageSize)
    single<ImageAppDatabase> {
        // A single is built on the first request and then reused for the life of the container, so
        // every get<ImageAppDatabase>() after the first returns that same object.
        ImageAppDatabase(androidContext())
    }
    single<TagsAppDatabase> {
        // The tags database follows the same pattern: one instance per container, created from the
        // Android context on first use.
        TagsAppDatabase(androidContext())
    }
    // One shared CalendarDaysAppDatabase per container. Switching it to factory would build
    // a new database on every injection instead of reusing the held object.
    single<CalendarDaysAppDatabase> {
        CalendarDaysAppDatabase(androidContext())
    }
    // These processors are factories, but any database parameter they declare is satisfied by the
    // matching single. Each new processor instance therefore works against the same database
    // object.
    factoryOf(::ProcessCalendarDaysDatabase)
    factoryOf(::ProcessLocalDatabaseCalendar)
    // ImageDao is registered as a plain class built through its constructor, so a new one is made
    // per lookup.
    factoryOf(::ImageDao)
    factoryOf(::ProcessWriteTagsLocalDatabase)
    factoryOf(::ProcessHomeImageLocalDatabase)
    factoryOf(::ProcessTagsUploadLocalDatabase)
    factory<PicturesDirectoryProvider> {
        ExternalPicturesDirectoryProvider()
    }
    factoryOf(::ImageCompressorImpl) { bind<ImageCompressor>() }
    factory<PermissionChecker> {
        PermissionCheckerImpl()
    }
    factory<TimeConverter> {
        CalendarTimeConverter()
    }
    factoryOf(::CalendarMonthValidator)
    factory<WorkScheduler> {
        // The one argument is resolved by the parameter type of WorkSchedulerImpl's constructor.
        // Consumers must ask for WorkScheduler, because the implementation class is not
        // registered.
        WorkSchedulerImpl(get())
    }
    factoryOf(::DiaryEntryMapperImpl) { bind<DiaryEntryMapper>() }
    factoryOf(::OpenWriteActivityImpl) { bind<OpenWriteActivity>() }
    factoryOf(::ProcessActivityResultImpl) { bind<ProcessActivityResult>() }
    factory<ResultSender> {
        DiaryResultSender()
    }
    // ZenvoRioNavigator is the alias of app.zenvorio.TagNavigator, answered by TagNavigatorImpl,
    // and is distinct from the app.navigation2 TagNavigator bound to TagsFragmentNavigator.
    factoryOf(::TagNavigatorImpl) { bind<ZenvoRioNavigator>() }
    factory<AuthScreen> {
        AuthScreenImpl(get(), get(), get())
    }
    single<CacheDaybookAppDatabase> {
        // This is the fourth and last single. Like the other databases, one instance is shared per
        // container, and ProcessDaybookEntryDatabase below receives that instance if its
        // constructor asks for it.
        CacheDaybookAppDatabase(androidContext())
    }
    factoryOf(::ProcessDaybookEntryDatabase)
    // EntriesHomeAdapter is resolvable as itself and as HomeEntriesProcess, and the EntriesAdapter
    // entry above also reaches it by forwarding.
    factoryOf(::EntriesHomeAdapter) { bind<HomeEntriesProcess>() }
    factoryOf(::HomeEntriesImpl) { bind<HomeEntries>() }
    factoryOf(::GetEntriesFromQueryImp) { bind<GetEntriesFromQuery>() }
    factoryOf(::TagFetcherImpl) { bind<TagFetcher>() }
    factoryOf(::DocumentTagFetcherImpl) { bind<DocumentTagFetcher>() }
    factoryOf(::MultipleDocumentsLoaderImpl) { bind<MultipleDocumentsLoader>() }
    factoryOf(::PasscodeClearer)
    factory<LocalDatabase> {
        // LocalDatabaseImpl takes no arguments, and each lookup creates a new wrapper object.
        LocalDatabaseImpl()
    }
    factoryOf(::DiaryModel)
    factory<AppResetter> {
        // AppDataResetter's seven dependencies are resolved by type at each request. Any factory
        // among them is built afresh for every reset call site.
        AppDataResetter(get(), get(), get(), get(), get(), get(), get())
    }
    // These presenters are bound to view-named interfaces, so a screen that asks for TagsHomeView,
    // HomeEntriesView or ThrowbackView receives a new presenter instance each time.
    factoryOf(::TagsHomePresenter) { bind<TagsHomeView>() }
    factoryOf(::HomeEntriesProcessorImpl) { bind<HomeEntriesProcessor>() }
    factoryOf(::HomeEntriesPresenter) { bind<HomeEntriesView>() }
    factoryOf(::ThrowbackPresenter) { bind<ThrowbackView>() }
}
