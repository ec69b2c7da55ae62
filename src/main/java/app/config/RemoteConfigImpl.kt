/*
 * Exposes app settings held in a FirebaseRemoteConfig instance through the RemoteConfig interface,
 * with each override reading one fixed key. A call goes straight to getString, getBoolean or
 * getLong on the injected instance and returns that value, converting it to Int in three getters.
 * Nothing is cached and there is no other state, so every call sees whatever values the instance
 * has activated at that moment. None of these methods fetches or activates values, so results
 * change only after the instance activates a newer set.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The instance is a public val, so callers can also read it directly. Every getter here depends on
 * it and on nothing else.
 */
class RemoteConfigImpl(val firebaeRemoteConfig: FirebaseRemoteConfig) :
    RemoteConfig {

    /**
     * String getters never return null. When a key has neither an active remote value nor an
     * in-app default, the library returns its static string default instead.
     */
    override fun getSupportEmail():String{
        return firebaeRemoteConfig.getString("supportEmail")
    }

    override fun getOnBoardingLoginMessage():String{
        return firebaeRemoteConfig.getString("onBoardingLoginMessage")
    }

    override fun searchUrl(): String {
        return firebaeRemoteConfig.getString("search_url")
    }



    /**
     * getBoolean parses the stored string. A missing key, or text the library does not read as
     * true, gives false, so each flag below stays off until a value is set.
     */
    override fun isPremiumOfferDeeplink(): Boolean {
        return firebaeRemoteConfig.getBoolean("is_deep_link_premium_offer")
    }

    override fun isNewPremiumPage(): Boolean {
        return firebaeRemoteConfig.getBoolean("newPremiumPage")
    }

    override fun isPremiumButtonHomePage(): Boolean {
        return firebaeRemoteConfig.getBoolean("premiumButtonHomePage")
    }


    override fun isPremiumMonthlyDetailsDisplay(): Boolean {
        return firebaeRemoteConfig.getBoolean("is_premium_monthly_details_show")
    }

    override fun isHomeBottomBanner(): Boolean {
        return firebaeRemoteConfig.getBoolean("homePagePremiumBanner")
    }


    override fun isOnBoardingPage(): Boolean {
        return firebaeRemoteConfig.getBoolean("OnBoardingPage")
    }

    override fun isOnBoardingPageExperiement(): Boolean {
        return firebaeRemoteConfig.getBoolean("ExperimentOnBoardingPage")
    }

    override fun isOneTimePurchaseInExclusiveOffer(): Boolean {
        return firebaeRemoteConfig.getBoolean("oneTimePurchaseOffer")
    }

    /**
     * The key text must match the remote parameter name exactly, character for character. A
     * mismatch silently yields the library default rather than an error.
     */
    override fun findUserDatabaseUrl(): String =
        firebaeRemoteConfig.getString("find_user_database_url")


    /**
     * The format string is returned raw. It is not checked as a date pattern here, so a bad
     * pattern only fails where a caller formats with it.
     */
    override fun getDaybookInsightsWeeklyDateFormat(): String = firebaeRemoteConfig.getString("insightsWeelyDateFormat")

    override fun getInsightsUrl(): String = firebaeRemoteConfig.getString("insightsImage")

    override fun getThrowbackUrl(): String = firebaeRemoteConfig.getString("throwbackUrl")

    override fun getShareInAppMessageText(): String {
        return firebaeRemoteConfig.getString("in_app_app_share_message")
    }


    override fun isDaybookInsights(): Boolean {
        return firebaeRemoteConfig.getBoolean("daybookInsights")
    }


    override fun getTagIdsUrl(): String {
        return firebaeRemoteConfig.getString("createTagsIdsUrl")
    }

    override fun getChatBotWelcomeMessage(): String {
        return firebaeRemoteConfig.getString("chatWelcomeMessage")
    }

    override fun getNotificationPageTitle(): String {
        return firebaeRemoteConfig.getString("notificationPageTitle")
    }

    override fun getNotificationPageButtonText(): String {
        return firebaeRemoteConfig.getString("notificationPageShowNotificationPermissionButtonText")
    }

    override fun getNotificationPageSkipText(): String {
        return firebaeRemoteConfig.getString("notificationPageSkipButtonText")
    }

    override fun getNotificationPageMessage(): String {
        return firebaeRemoteConfig.getString("notificationPageMessage")
    }

    override fun getNotificationPageMessageUnderButtonText(): String {
        return firebaeRemoteConfig.getString("notificationPageMessageUnderShowNotificationPermissionButtonText")
    }

    override fun getUserDeclinedNotificationMessage(): String {
        return firebaeRemoteConfig.getString("userDeclinedNotificationPermissionMessage")
    }

    /**
     * getLong yields 0 for a missing or non-numeric value, and toInt keeps only the low 32 bits.
     * For example, 4294967305 (2^32 + 9) becomes 9, so out-of-range remote values wrap instead of
     * failing.
     */
    override fun getDefaultDaybookCheckInHour(): Int {
        return firebaeRemoteConfig.getLong("defaultDaybookCheckInHour").toInt()
    }

    /**
     * The minute is not range-checked, so a remote 75 reaches callers as 75.
     */
    override fun getDefaultDaybookCheckInMinute(): Int {
        return firebaeRemoteConfig.getLong("defaultDaybookCheckInMinute").toInt()
    }

    override fun isDefaultDayookCheckInreminder(): Boolean {
        return firebaeRemoteConfig.getBoolean("defaultDaybookCheckInReminder")
    }

    override fun getUpdateDeleteTagInfoUrl(): String {
        return firebaeRemoteConfig.getString("update_delete_tag_info_url")
    }

    override fun getCustomAppAnalyticsUrl(): String {
        return firebaeRemoteConfig.getString("custom_app_analytics_url")
    }

    override fun isGaldeMex(): Boolean {
        return firebaeRemoteConfig.getBoolean("galdeMex")
    }

    /**
     * The same Long-to-Int narrowing applies. A missing key gives 0 days.
     */
    override fun clientVersionStalenessDaysInAppUpdates(): Int {
        return firebaeRemoteConfig.getLong("client_version_staleness_days_app_update").toInt()
    }

    /**
     * The value is passed through as a Long with no unit conversion, and a missing key gives 0.
     * Any conversion, and any handling of a zero timeout, is left to the caller.
     */
    override fun timeoutServerHomePageSec(): Long {
        return firebaeRemoteConfig.getLong("timeout_server_home_page_sec")
    }

    override fun timeoutServerCalendarDaysSec(): Long {
        return firebaeRemoteConfig.getLong("timeout_server_calendar_days_sec")
    }

    override fun timeoutServerCalendarEntriesSec(): Long {
        return firebaeRemoteConfig.getLong("timeout_server_calendar_entries_sec")
    }

    override fun timeoutFetchEntries(): Long {
        return firebaeRemoteConfig.getLong("timeout_fetch_entries")
    }

    /**
     * Read independently of timeoutFetchEntries. No ordering between the two values is enforced.
     */
    override fun timeoutForceFetchEntriesMessage(): Long {
        return firebaeRemoteConfig.getLong("timeout_force_fetch_entries_message")
    }

    /**
     * Entry counts come back as Long and default to 0. Nothing here checks that the home count
     * relates to the initial count read below.
     */
    override fun noOfEntriesFetchHome(): Long {
        return firebaeRemoteConfig.getLong("no_of_entries_fetch_home")
    }

    override fun noOfEntriesFetchCalendar(): Long {
        return firebaeRemoteConfig.getLong("no_of_entries_fetch_calendar")
    }


    /**
     * Separate key from no_of_entries_fetch_home, so the two can be tuned apart.
     */
    override fun noOfEntriesFetchHomeInitial(): Long {
        return firebaeRemoteConfig.getLong("no_of_entries_fetch_home_initial")
    }

    override fun getMoodAnalyticsUrl(): String {
        return firebaeRemoteConfig.getString("moodAnalyticsUrl")
    }

    override fun isRichEditor(): Boolean {
        return firebaeRemoteConfig.getBoolean("richEditor")
    }

    override fun getChatQAUrl(): String {
        return firebaeRemoteConfig.getString("chatQAUrl")
    }

    override fun getChatSuggestionsUrl(): String {
        return firebaeRemoteConfig.getString("chatSuggestionsUrl")
    }

    override fun isChat(): Boolean {
        return firebaeRemoteConfig.getBoolean("Chat")
    }

    override fun getTagsInvalidNameErrorMessage(): String {
        return firebaeRemoteConfig.getString("android_tags_invalid_name_error")
    }

    /**
     * The pattern is returned as text and not compiled here. An invalid regex only surfaces where
     * a caller compiles it.
     */
    override fun getTagsRegex(): String {
        return firebaeRemoteConfig.getString("android_tags_regex")
    }

    /**
     * Endpoint strings are returned without any URL validation.
     */
    override fun forgotPasscodeEndPoint(): String {
        return firebaeRemoteConfig.getString("forgotPasscodeUrl")
    }

    override fun isOneTimePurchase(): Boolean {
        return firebaeRemoteConfig.getBoolean("oneTimePurchase")
    }

    override fun termsOfUseInAppPurchase(): String {
        return firebaeRemoteConfig.getString("termsOfUseInAppPurchase")
    }

    override fun messagePremiumOfferDeepLink(): String {
        return firebaeRemoteConfig.getString("message_premium_offer_deeplink")
    }

    override fun productIdOneTimePurchaseExclusiveOfferId(): String {
        return firebaeRemoteConfig.getString("android_premium_offer_onetime_skuid")
    }

    /**
     * Reads the same key as productIdOneTimePurchaseExclusiveOfferTitle, so the two methods always
     * return identical text.
     */
    override fun productIdOneTimePurchaseTitle(): String {
        return firebaeRemoteConfig.getString("oneTimePurchaseOfferTitle")
    }

    /**
     * The skuid keys carry an android_ prefix, unlike most keys in this class, and must be spelled
     * that way on the remote side.
     */
    override fun productIdOneTimePurchaseId(): String {
        return firebaeRemoteConfig.getString("android_premium_onetime_skuid")
    }

    override fun productIdOneTimePurchaseExclusiveOfferTitle(): String {
        return firebaeRemoteConfig.getString("oneTimePurchaseOfferTitle")
    }

    override fun switchToDefaultFirestore(): Boolean {
        return firebaeRemoteConfig.getBoolean("switchToDefaultFrs")
    }

    override fun getBillingVerificationUrl(): String {
        // The key text is read exactly as written, so the remote parameter must use the same
        // spelling.
        return firebaeRemoteConfig.getString("billing_verifification_url")
    }

    override fun getBillingVerificationApiKey(): String {
        return firebaeRemoteConfig.getString("billing_verifification_api_key")
    }

    /**
     * The product and offer ids below are plain strings. When unset they come back as the library
     * default, so a caller that looks them up with a billing service gets no match rather than an
     * exception.
     */
    override fun getPremiumOneTimeId(): String {
        return firebaeRemoteConfig.getString("inappPremiumOneTimeId")
    }

    override fun getPremiumAnnuallyId(): String {
        return firebaeRemoteConfig.getString("subscriptionPremiumAnnuallyId")
    }

    override fun getPremiumMonthlyId(): String {
        return firebaeRemoteConfig.getString("subscriptionPremiumMonthlyId")
    }

    override fun getPremiumAnnuallyOfferId(): String {
        return firebaeRemoteConfig.getString("subscriptionPremiumAnnuallyOfferId")
    }

    /**
     * Title, message and id for the home banner are three independent keys. They can change at
     * different activations, so a caller reading them at separate times may mix values from two
     * sets.
     */
    override fun getHomeBottomBannerTitle(): String {
        return firebaeRemoteConfig.getString("homePagePremiumBannerTitle")
    }

    override fun getHomeBottomBannerMessage(): String {
        return firebaeRemoteConfig.getString("homePagePremiumBannerMessage")
    }

    override fun getHomeBottomBannerId(): String {
        return firebaeRemoteConfig.getString("homePagePremiumBannerId")
    }
    override fun getPremiumPageTitle(): String {
        return firebaeRemoteConfig.getString("daybookPremiumTitle")
    }

    override fun getPremiumPageMessage(): String {
        return firebaeRemoteConfig.getString("daybookPremiumMessage")
    }

    override fun getPremiumPageFeatureTitle(): String {
        return firebaeRemoteConfig.getString("daybookPremiumFeaturedTitle")
    }

    override fun getInAppMessageCreateAccountMessage(): String {
        return firebaeRemoteConfig.getString("in_app_message_create_account_message")
    }

    /**
     * The image value is returned as stored. It is not checked as a URL or resource here.
     */
    override fun getInAppMessageCreateAccountImage(): String {
        return firebaeRemoteConfig.getString("in_app_message_create_account_image")
    }
    
    override fun getInAppMessageCreateAccountCallToAction(): String {
        return firebaeRemoteConfig.getString("in_app_message_create_account_call_to_action")
    }

    override fun getInAppMessageShareMessage(): String {
        return firebaeRemoteConfig.getString("in_app_message_share_message")
    }

    override fun getInAppMessageShareImage(): String {
        return firebaeRemoteConfig.getString("in_app_message_share_image")
    }

    override fun getInAppMessageShareCallToAction(): String {
        return firebaeRemoteConfig.getString("in_app_message_share_call_to_action")
    }

    /**
     * Like the other getters, this one reads the current active value on each call. Callers that
     * need a stable value for a screen should read it once.
     */
    override fun getLifeTimeText(): String {
        return firebaeRemoteConfig.getString("lifeTime")
    }
}
