/*
 * Declares read-only access to configurable values: feature switches, endpoint URLs, user-facing
 * text, product ids, fetch sizes and timeouts. It holds no state and sets no call order, so an
 * implementation decides where each value comes from and whether it can change between calls.
 */
package app.config

/**
 * Every member is a parameterless getter returning String, Boolean, Int or Long, so callers read
 * values on demand rather than receiving them.
 */
interface RemoteConfig {
    fun switchToDefaultFirestore(): Boolean
    fun searchUrl(): String

    fun getChatSuggestionsUrl(): String
    fun getChatQAUrl(): String
    fun getChatBotWelcomeMessage(): String
    fun isChat(): Boolean
    fun isGaldeMex(): Boolean
    fun getInsightsUrl(): String
    fun getLifeTimeText(): String
    fun isRichEditor(): Boolean
    fun getThrowbackUrl(): String
    fun getTagsInvalidNameErrorMessage(): String
    fun getTagsRegex(): String
    fun getTagIdsUrl(): String

    fun getUpdateDeleteTagInfoUrl(): String
    /**
     * The three entry counts and all the timeouts below return Long, not Int. Only three of the
     * timeouts carry a seconds suffix, and the others give no unit in their signature.
     */
    fun noOfEntriesFetchHome(): Long
    fun noOfEntriesFetchHomeInitial(): Long
    fun noOfEntriesFetchCalendar(): Long
    fun timeoutForceFetchEntriesMessage(): Long
    fun timeoutServerCalendarEntriesSec(): Long
    fun timeoutServerCalendarDaysSec(): Long
    fun timeoutServerHomePageSec(): Long

    fun timeoutFetchEntries(): Long


    fun getOnBoardingLoginMessage(): String
    fun getShareInAppMessageText(): String
    fun getCustomAppAnalyticsUrl(): String
    fun getMoodAnalyticsUrl(): String
    fun getUserDeclinedNotificationMessage(): String
    fun getNotificationPageTitle(): String
    fun getNotificationPageMessage(): String
    fun getNotificationPageButtonText(): String
    fun getNotificationPageSkipText(): String
    fun getNotificationPageMessageUnderButtonText(): String
    /**
     * Hour and minute are two separate Int values that a caller combines into one check-in time,
     * and no range is enforced here.
     */
    fun getDefaultDaybookCheckInHour(): Int
    fun getDefaultDaybookCheckInMinute(): Int
    fun isDefaultDayookCheckInreminder(): Boolean
    fun getPremiumPageMessage(): String
    fun getPremiumPageFeatureTitle(): String
    fun getPremiumPageTitle(): String
    fun isOneTimePurchase(): Boolean
    fun isDaybookInsights(): Boolean
    fun getDaybookInsightsWeeklyDateFormat(): String
    fun isNewPremiumPage(): Boolean
    fun isOnBoardingPage(): Boolean
    fun isPremiumMonthlyDetailsDisplay(): Boolean
    /**
     * Product ids and their titles are separate String getters, and nothing here pairs an id with
     * its title, so callers match them by name.
     */
    fun getPremiumMonthlyId(): String
    fun getPremiumAnnuallyId(): String
    fun getPremiumOneTimeId(): String
    fun isOneTimePurchaseInExclusiveOffer(): Boolean
    fun productIdOneTimePurchaseId(): String

    fun productIdOneTimePurchaseTitle(): String


    fun productIdOneTimePurchaseExclusiveOfferId(): String

    fun productIdOneTimePurchaseExclusiveOfferTitle(): String





    fun getPremiumAnnuallyOfferId(): String
    fun termsOfUseInAppPurchase(): String
    fun isPremiumButtonHomePage(): Boolean


    /**
     * The verification URL and its API key come from two independent getters.
     */
    fun getBillingVerificationUrl(): String
    fun getBillingVerificationApiKey(): String
    fun isHomeBottomBanner(): Boolean
    /**
     * Staleness is an Int count of days, unlike the Long counts and timeouts above.
     */
    fun clientVersionStalenessDaysInAppUpdates(): Int
    fun getHomeBottomBannerId(): String
    fun getHomeBottomBannerTitle(): String
    fun getHomeBottomBannerMessage(): String


    fun getInAppMessageCreateAccountImage(): String
    fun getInAppMessageCreateAccountMessage(): String
    fun getInAppMessageCreateAccountCallToAction(): String

    fun getInAppMessageShareImage(): String
    fun getInAppMessageShareMessage(): String
    fun getInAppMessageShareCallToAction(): String

    /**
     * Endpoints, the support address and the user database URL are all plain Strings with no
     * format checked by this interface.
     */
    fun forgotPasscodeEndPoint(): String

    fun getSupportEmail(): String

    fun findUserDatabaseUrl(): String

    fun isOnBoardingPageExperiement(): Boolean
    fun isPremiumOfferDeeplink(): Boolean
    fun messagePremiumOfferDeepLink(): String

}
