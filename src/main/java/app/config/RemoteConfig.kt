package app.config

/**
 * Declares values only; defaults and fetch timing are left to the implementing class.
 */
interface RemoteConfig {
    fun switchToDefaultFirestore(): Boolean
    fun searchUrl(): String

    val chatSuggestionsUrl: String
    val chatQAUrl: String
    val chatBotWelcomeMessage: String
    val isChat: Boolean
    val isGaldeMex: Boolean
    val insightsUrl: String
    val lifeTimeText: String
    val isRichEditor: Boolean
    val throwbackUrl: String
    val tagsInvalidNameErrorMessage: String
    /**
     * Given as a string, so it is compiled where used and an invalid pattern surfaces there.
     */
    val tagsRegex: String
    val tagIdsUrl: String

    val updateDeleteTagInfoUrl: String
    fun noOfEntriesFetchHome(): Long
    fun noOfEntriesFetchHomeInitial(): Long
    fun noOfEntriesFetchCalendar(): Long
    fun timeoutForceFetchEntriesMessage(): Long
    /**
     * Only names ending in Sec state a unit; timeoutForceFetchEntriesMessage and
     * timeoutFetchEntries carry none here.
     */
    fun timeoutServerCalendarEntriesSec(): Long
    fun timeoutServerCalendarDaysSec(): Long
    fun timeoutServerHomePageSec(): Long

    fun timeoutFetchEntries(): Long


    val onBoardingLoginMessage: String
    val shareInAppMessageText: String
    val customAppAnalyticsUrl: String
    val moodAnalyticsUrl: String
    val userDeclinedNotificationMessage: String
    val notificationPageTitle: String
    val notificationPageMessage: String
    val notificationPageButtonText: String
    val notificationPageSkipText: String
    val notificationPageMessageUnderButtonText: String
    /**
     * Hour and minute come as separate Ints; nothing here bounds their range.
     */
    val defaultDaybookCheckInHour: Int
    val defaultDaybookCheckInMinute: Int
    val isDefaultDayookCheckInreminder: Boolean
    val premiumPageMessage: String
    val premiumPageFeatureTitle: String
    val premiumPageTitle: String
    val isOneTimePurchase: Boolean
    val isDaybookInsights: Boolean
    val daybookInsightsWeeklyDateFormat: String
    val isNewPremiumPage: Boolean
    val isOnBoardingPage: Boolean
    val isPremiumMonthlyDetailsDisplay: Boolean
    val premiumMonthlyId: String
    val premiumAnnuallyId: String
    val premiumOneTimeId: String
    val isOneTimePurchaseInExclusiveOffer: Boolean
    fun productIdOneTimePurchaseId(): String

    fun productIdOneTimePurchaseTitle(): String


    fun productIdOneTimePurchaseExclusiveOfferId(): String

    fun productIdOneTimePurchaseExclusiveOfferTitle(): String





    val premiumAnnuallyOfferId: String
    fun termsOfUseInAppPurchase(): String
    val isPremiumButtonHomePage: Boolean


    val billingVerificationUrl: String
    val billingVerificationApiKey: String
    val isHomeBottomBanner: Boolean
    fun clientVersionStalenessDaysInAppUpdates(): Int
    val homeBottomBannerId: String
    val homeBottomBannerTitle: String
    val homeBottomBannerMessage: String


    val inAppMessageCreateAccountImage: String
    val inAppMessageCreateAccountMessage: String
    val inAppMessageCreateAccountCallToAction: String

    val inAppMessageShareImage: String
    val inAppMessageShareMessage: String
    val inAppMessageShareCallToAction: String

    fun forgotPasscodeEndPoint(): String

    val supportEmail: String

    fun findUserDatabaseUrl(): String

    val isOnBoardingPageExperiement: Boolean
    val isPremiumOfferDeeplink: Boolean
    fun messagePremiumOfferDeepLink(): String

}
