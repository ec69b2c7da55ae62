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
import billingstate.SubscriptionStateVerifier
import billing.BillingVerifier
import com.melvoto.diary.Lastest.Modules.Biometric.ValidateBiometric.BiometricValidator
import app.calendar.CalendarDatesLoader
import calendar.CalendarDatesLoaderImpl
import app.calendar2.CalendarDaysContract
import chat.ChatRepository
import app.chat.suggest.ChatSuggestRequester
import app.cleanup.Clearable
import cleanup.ClearableImpl
import com.melvoto.diary.Lastest.Modules.Billing.GoogleInAppBilling.InAppBilling
import security.biometric.BiometricChecker
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocuments
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments.GetDocumentsImpl
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApi
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries.GetEntriesApiImpl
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
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadTask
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
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRepositoryImpl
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
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploadHelperImpl
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagsUploader
import com.melvoto.diary.Lastest.NetworkRequest.NetworkRequest
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.Model.AppInfo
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
import date.DateFormatter
import dateformat.DisplayDateFormatter
import date.pattern.DatePatterns
import app.datetime.DateTimeSource
import datetime.DateTimeChecker
import app.daybook.InsightsPresenter
import app.mimera.DatabaseSwitcher
import app.diary.entries.DiaryEntriesSource
import diaryprint.DiaryPrinter
import diaryprint.DiaryPrinterImpl
import diaryprint.FirestoreDiaryPrinter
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
import entryremove.EntryRemover
import entryremove.EntryRemoverImpl
import app.firestore.EntryUpdater
import export.ExportDateFormatter
import app.firestore2.DiaryCreator
import app.firestore2.DocumentCreator
import firestoredocument.DocumentCreatorImpl
import app.firestore3.ReferenceProvider
import app.galdemex.GaldeMexLauncher
import galdemex.cache.GaldeMexCache
import guidedjournalcache.GaldeMexCacheImpl
import belvario.GaldeMexDecoder
import handwriting.HandWritingContract
import app.home.entries.HomeEntries
import home.entries.HomeEntriesProcessor
import app.home.entries2.HomeEntriesView
import diary.html.HtmlRenderer
import diary.html2.HtmlExporter
import app.auth.token.IdTokenFetcher
import idtoken.IdTokenFetcherImpl
import app.image.ImageSize
import app.fullscreen.FullScreenImageViewer
import app.inappmessage.InAppMessagePresenter
import entry.create.JournalCreator
import language.DeviceLanguage
import lazyfactory.LazyFactory
import app.auth.status.LoginStatus
import logout.LocalDataCleaner
import inappanalytics.InAppMessageAnalytics
import app.navigation.HoldNavigator
import navigation.HoldNavigatorImpl
import app.network.NetworkStatusChecker
import app.notification.permission.NotificationPageGate
import notificationsettings.NotificationSettings
import usermapping.OneSignalUserMapper
import writing.OpenWriteActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pagebinding.PageBinder
import app.database.PagesByDateSource
import app.pictures.PicturesDirectoryProvider
import pictures.PicturesDirectoryProviderImpl
import app.preferences.ByteMapReader
import premium.PremiumTask
import app.premium.UserPremiumChecker
import premiumcheck.UserPremiumCheckerImpl
import app.subscription2.PremiumInvalidator
import app.price.PriceCalculator
import promotion.PromotionState
import app.provider.ContextValueProvider
import purchase.PurchaseSaver
import purchase.PurchaseSaverImpl
import purchases.PurchaseValidator
import purchases.PurchaseValidatorImpl
import app.billing.verify.PurchaseVerifier
import purchaseverify.PurchaseVerifierImpl
import app.notifications.permission.PushPermission
import app.notifications.permission.PushPermissionImpl
import rating.RatePrompt
import app.reminder.Validatable
import reminder.ValidatableImpl
import remoteconfig.RemoteConfigUpdater
import remoteconfigfetch.RemoteConfigFetcher
import app.reset.AppResetter
import reset.AppResetterImpl
import app.result.ResultSender
import result.ResultSenderImpl
import app.search.SearchEngine
import share.ActivitySharer
import app.storage.KeyValueStore
import app.subscription.SubscriptionVerifier
import subscriptions.SubscriptionsLauncher
import tagedit.TagEditor
import quadenor.TagFetcher
import app.navigation2.TagNavigator
import zenvorio.ZenvoRioNavigator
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
import time.TimeConverterImpl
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

/**
 * Apart from the four database bindings declared with single, every definition here is a factory,
 * and each get or inject builds a fresh object. Declaration order has no effect, because Koin
 * resolves dependencies only when something is requested. A missing binding or a constructor cycle
 * therefore surfaces at that request, not when the module is loaded.
 */
val KoinAppModule = module {
    // Interface-bound definition: callers must ask for Validatable. ValidatableImpl itself is not
    // registered, so get<ValidatableImpl>() fails. The implementation is created with its
    // no-argument constructor, so Koin injects nothing into it here. The same holds for every
    // factory<Interface> { Impl() } block in this module.
    factory<Validatable> {
        ValidatableImpl()
    }
    factory<PushPermission> {
        PushPermissionImpl()
    }
    // factoryOf resolves each constructor parameter with get(). Every parameter type of these
    // classes therefore needs a binding in a loaded module, or creation fails when the class is
    // first requested.
    factoryOf(::NotificationSettings)
    factoryOf(::NotificationPageGate)
    factoryOf(::DeviceLanguage)
    factoryOf(::ChatSuggestRequester)
    factoryOf(::OneSignalUserMapper)
    factoryOf(::TagNavigator)
    factoryOf(::TagEditor)
    factoryOf(::InputValidator)
    factoryOf(::SubscriptionVerifier)
    factoryOf(::SubscriptionsLauncher)
    factoryOf(::AnalyticsRequester)
    factoryOf(::RatePrompt)
    factoryOf(::ContextValueProvider)
    factoryOf(::ChatRepository)
    factoryOf(::PromotionState)
    factoryOf(::InAppMessageAnalytics)
    factoryOf(::ActivitySharer)
    factoryOf(::DatePatterns)
    factoryOf(::PageEventLogger)
    factoryOf(::InAppMessagePresenter)
    factoryOf(::DateFormatter)
    factoryOf(::InsightsPresenter)
    factoryOf(::HandWritingContract)
    factoryOf(::ImageUploader)
    factoryOf(::TokenRequest)
    factoryOf(::ImageLoader)
    factoryOf(::FullScreenImageViewer)
    factoryOf(::ImageAdder)
    factoryOf(::OneSignalRemoveTags)
    factoryOf(::WebViewHtmlSource)
    factoryOf(::OneSignalAddTags)
    factoryOf(::BiometricChecker)
    factoryOf(::BiometricValidator)
    factoryOf(::SpeechToTextController)
    factoryOf(::AppVersionProvider)
    factoryOf(::JournalCreator)
    // Bound as factory, so each class that injects GaldeMexCache gets its own
    // GaldeMexCacheImpl. Anything held in its fields lives only as long as that holder and is
    // not seen by other consumers.
    factory<GaldeMexCache> {
        GaldeMexCacheImpl()
    }
    factoryOf(::GaldeMexDecoder)
    factoryOf(::GaldeMexLauncher)
    factoryOf(::GaldeMexProcess)
    factoryOf(::InAppUpdates)
    factoryOf(::UserSaver)
    factoryOf(::AppInfo)
    factoryOf(::AuthProvider)
    factoryOf(::EntryDeleter)
    factory<GetDatabaseSharedPreference> {
        GetDatabaseSharedPreferenceImpl()
    }
    factoryOf(::LocalDataCleaner)
    factoryOf(::EmailVerification)
    factoryOf(::DateTimeChecker)
    factoryOf(::ImageUploadHelper)
    factoryOf(::ImageUploadTask)
    factoryOf(::IsDocumentExists)
    factoryOf(::RealtimeDiaryRepository)
    factory<LocalImageDatabase> {
        LocalImageDatabaseImpl()
    }
    factoryOf(::RealtimeImageUploader)
    factoryOf(::RealtimeImageUploadHelper)
    factory<TagsUploadHelper> {
        TagsUploadHelperImpl()
    }
    factoryOf(::TagsCreator)
    factoryOf(::TagsUploader)
    // FirebaseDatabase.getInstance() returns the instance tied to the default FirebaseApp.
    // Declaring it as factory therefore does not open a new client per injection. The same holds
    // for the Auth, Firestore, Remote Config and Storage bindings below. All of them throw
    // IllegalStateException if the default FirebaseApp has not been initialized when first
    // resolved.
    factory<FirebaseDatabase> {
        FirebaseDatabase.getInstance()
    }
    factoryOf(::DynamicLinkHandler)
    factory<FirebaseAuth> {
        FirebaseAuth.getInstance()
    }
    factoryOf(::AppAnalytics)
    factory<FirebaseFirestore> {
        FirebaseFirestore.getInstance()
    }
    factoryOf(::RemoteConfig)
    factoryOf(::ExportDateFormatter)
    factoryOf(::FontPreferences)
    factoryOf(::AppPreferences)
    factory<FirebaseRemoteConfig> {
        FirebaseRemoteConfig.getInstance()
    }
    factory<FirebaseStorage> {
        FirebaseStorage.getInstance()
    }
    factoryOf(::StorageApi)
    factoryOf(::TagsEngine)
    factoryOf(::SkuPriceParser)
    factory<SecurityChecker> {
        SecurityCheckerImpl()
    }
    factoryOf(::InAppBilling)
    factoryOf(::EntriesFetcher)
    factoryOf(::PagesByDateSource)
    factoryOf(::UserIdProvider)
    factoryOf(::DiaryEntriesSource)
    // Default DiaryPrinter, returned whenever no qualifier is given.
    factory<DiaryPrinter> {
        DiaryPrinterImpl()
    }
    // Second DiaryPrinter binding. A plain get<DiaryPrinter>() still returns DiaryPrinterImpl from
    // the unqualified definition above. FirestoreDiaryPrinter comes back only when the caller
    // passes named("firestore"), and the string must match this one exactly. Another unqualified
    // DiaryPrinter definition would collide with the one above, and Koin either overrides it or
    // fails depending on how overriding is configured.
    factory<DiaryPrinter>(named("firestore")) {
        FirestoreDiaryPrinter()
    }
    factory<ImageRepository> {
        ImageRepositoryImpl()
    }
    factoryOf(::HtmlExporter)
    factoryOf(::HtmlRenderer)
    // Registers the concrete class by its own type, and its constructor parameters are resolved
    // through get().
    factoryOf(::PrintHtmlSource)
    // The factoryOf above registers the concrete PrintHtmlSource class with no qualifier, so
    // get<PrintHtmlSource>() builds that class. This definition returns a FirestorePrintHtmlSource
    // under the same type, but only for lookups qualified with named("firestore_print_html").
    factory<PrintHtmlSource>(named("firestore_print_html")) {
        FirestorePrintHtmlSource()
    }
    // A new HoldNavigatorImpl per injection, so state kept in one instance is not visible through
    // another.
    factory<HoldNavigator> {
        HoldNavigatorImpl()
    }
    factoryOf(::RemoteConfigUpdater)
    factoryOf(::DisplayDateFormatter)
    factoryOf(::ReferenceProvider)
    factory<DocumentCreator> {
        DocumentCreatorImpl()
    }
    factoryOf(::EntriesQuery)
    factoryOf(::UserEntryHandler)
    factoryOf(::NetworkStatusChecker)
    factoryOf(::DocumentPresenter)
    factoryOf(::TemplateFetcher)
    factory<TemplateResultSender> {
        TemplateResultSenderImpl()
    }
    factory<ActivityResultHandler> {
        ActivityResultHandlerImpl()
    }
    factory<EntryRemover> {
        EntryRemoverImpl()
    }
    factoryOf(::AnonymityChecker)
    factoryOf(::TokenProvider)
    factoryOf(::TemplatesProcess)
    factoryOf(::Encryptor)
    factory<PurchaseSaver> {
        PurchaseSaverImpl()
    }
    factory<UserPremiumChecker> {
        UserPremiumCheckerImpl()
    }
    factoryOf(::ThrowbackRepository)
    factoryOf(::RemoteConfigFetcher)
    factory<PurchaseVerifier> {
        PurchaseVerifierImpl()
    }
    factoryOf(::BillingVerifier)
    factoryOf(::NetworkRequest)
    factoryOf(::BillingDateValidator)
    factoryOf(::BillingDetailsSaver)
    factoryOf(::SubscriptionStateVerifier)
    factoryOf(::BillingRefresher)
    factory<PurchaseValidator> {
        PurchaseValidatorImpl()
    }
    // Each consumer receives a separate SharedPreferenceStoreImpl. Any sharing of stored values
    // has to come from the underlying storage, not from this object.
    factory<SharedPreferenceStore> {
        SharedPreferenceStoreImpl()
    }
    factory<NotAnonymousChecker> {
        NotAnonymousCheckerImpl()
    }
    factoryOf(::PremiumTask)
    factoryOf(::ThrowbackNotificationPresenter)
    factoryOf(::EvleNex)
    factoryOf(::KeyValueStore)
    factoryOf(::ByteMapReader)
    factoryOf(::PremiumInvalidator)
    // Bound to the Clearable interface only; the concrete ClearableImpl cannot be looked up by its
    // own type.
    factory<Clearable> {
        ClearableImpl()
    }
    factoryOf(::PriceCalculator)
    factoryOf(::SearchEngine)
    factoryOf(::DatabaseSwitcher)
    factory<IdTokenFetcher> {
        IdTokenFetcherImpl()
    }
    factoryOf(::TimeZoneProvider)
    factoryOf(::LoginStatus)
    factory<GooglePlayServicesValidatorContract> {
        GooglePlayServicesValidatorContractImpl()
    }
    factoryOf(::DiaryCreator)
    factoryOf(::EntryUpdater)
    factoryOf(::DocumentDeleter)
    factoryOf(::DateTimeSource)
    factory<CalendarDatesLoader> {
        CalendarDatesLoaderImpl()
    }
    factoryOf(::CalendarDaysContract)
    factoryOf(::TagsSource)
    factoryOf(::EntriesAdapter)
    // GetDocuments and GetEntriesApi below are exposed only through their interfaces, and each
    // request builds a new implementation.
    factory<GetDocuments> {
        GetDocumentsImpl()
    }
    factory<GetEntriesApi> {
        GetEntriesApiImpl()
    }
    factoryOf(::DocumentLoader)
    factoryOf(::CalendarEntriesProcess)
    factoryOf(::PageBinder)
    factoryOf(::TagsList)
    factoryOf(::LazyFactory)
    factoryOf(::ImageSize)
    // Declared with single, so the Koin container keeps one ImageAppDatabase, creates it on first
    // request and hands the same object to every consumer. androidContext() throws at resolution
    // time if startKoin was not given an Android context, so the first class that injects this
    // fails rather than app start.
    single<ImageAppDatabase> {
        ImageAppDatabase.getInstance(androidContext())
    }
    // Same pattern as the image database. One TagsAppDatabase is kept per Koin container and is
    // built from the Android context given to startKoin.
    single<TagsAppDatabase> {
        TagsAppDatabase.getInstance(androidContext())
    }
    // One shared CalendarDaysAppDatabase per container. Switching it to factory would call
    // getInstance on every injection instead of reusing the held object.
    single<CalendarDaysAppDatabase> {
        CalendarDaysAppDatabase.getInstance(androidContext())
    }
    factoryOf(::ProcessCalendarDaysDatabase)
    factoryOf(::ProcessLocalDatabaseCalendar)
    factoryOf(::ImageDao)
    factoryOf(::ProcessWriteTagsLocalDatabase)
    factoryOf(::ProcessHomeImageLocalDatabase)
    factoryOf(::ProcessTagsUploadLocalDatabase)
    factory<PicturesDirectoryProvider> {
        PicturesDirectoryProviderImpl()
    }
    factoryOf(::ImageCompressor)
    factory<PermissionChecker> {
        PermissionCheckerImpl()
    }
    factory<TimeConverter> {
        TimeConverterImpl()
    }
    factoryOf(::CalendarMonthValidator)
    factory<WorkScheduler> {
        WorkSchedulerImpl()
    }
    factoryOf(::DiaryEntryMapper)
    factoryOf(::OpenWriteActivity)
    factoryOf(::ProcessActivityResult)
    factory<ResultSender> {
        ResultSenderImpl()
    }
    factoryOf(::ZenvoRioNavigator)
    factory<AuthScreen> {
        AuthScreenImpl()
    }
    // Like the other database bindings, this is the only CacheDaybookAppDatabase the container
    // hands out. It also needs androidContext to be set before first use.
    single<CacheDaybookAppDatabase> {
        CacheDaybookAppDatabase.getInstance(androidContext())
    }
    factoryOf(::ProcessDaybookEntryDatabase)
    factoryOf(::HomeEntriesProcess)
    factoryOf(::HomeEntries)
    factoryOf(::GetEntriesFromQuery)
    factoryOf(::TagFetcher)
    factoryOf(::DocumentTagFetcher)
    factoryOf(::MultipleDocumentsLoader)
    factoryOf(::PasscodeClearer)
    factory<LocalDatabase> {
        LocalDatabaseImpl()
    }
    factoryOf(::DiaryModel)
    factory<AppResetter> {
        AppResetterImpl()
    }
    factoryOf(::TagsHomeView)
    factoryOf(::HomeEntriesProcessor)
    factoryOf(::HomeEntriesView)
    factoryOf(::ThrowbackView)
}
