/*
 * Passes every app.config.RemoteConfig member to a RemoteConfigImpl built over the same
 * FirebaseRemoteConfig instance. It also adds one getter per remote key that the older screens
 * read. Each getter reads its key from the instance at call time, so it returns whatever config is
 * currently active; nothing is cached here. Key strings must match the server spelling exactly,
 * because an unknown key returns the library's default value instead of failing.
 */
package com.melvoto.diary.Model.Firebase

import app.config.RemoteConfigImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The legacy remote-config wrapper: everything [app.config.RemoteConfig] offers (through
 * [RemoteConfigImpl]) plus the keys only the older screens read. Built with no argument it reads
 * the default FirebaseRemoteConfig instance.
 */
class RemoteConfig @JvmOverloads constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) : app.config.RemoteConfig by RemoteConfigImpl(firebaseRemoteConfig) {

    /**
     * Narrows the remote Long with toInt, which keeps the low 32 bits. A stored 2147483648 comes
     * back as -2147483648, and an unset key gives 0.
     */
    private fun int(key: String): Int = firebaseRemoteConfig.getLong(key).toInt()

    // Write page limits
    fun maximumImageUploadCount(): Int = int("maximumImageUploadCount")
    fun premiumMaximumImageUploadCount(): Int = int("premiumMaximumImageUploadCount")
    fun maximumTitleCharacterAllowed(): Int = int("maximumTitleCharacterAllowed")
    fun maximumEntryCharacterAllowed(): Int = int("maximumEntryCharacterAllowed")
    fun is_premium_exclusive_features(): Boolean = firebaseRemoteConfig.getBoolean("is_premium_exclusive_features")
    fun template_title_word_limit(): Int = int("template_title_word_limit")
    fun template_text_word_limit(): Int = int("template_text_word_limit")

    // Settings
    fun logoutFeature(): Boolean = firebaseRemoteConfig.getBoolean("logoutFeature")
    fun timeIntervalDailyReminder(): Int = int("timeIntervalDailyReminder")
    fun dailyReminderQuote(): Boolean = firebaseRemoteConfig.getBoolean("dailyReminderQuote")
    /**
     * These getters return Long directly rather than going through int, so durations beyond the
     * Int range are kept whole.
     */
    fun securityTimeInMillis(): Long = firebaseRemoteConfig.getLong("securityTimeInMillis")
    fun is_download_request_passthrough(): Boolean = firebaseRemoteConfig.getBoolean("is_download_request_passthrough")
    fun deleteMyAccountMessage(): String = firebaseRemoteConfig.getString("deleteMyAccountMessage")
    fun appPrivacyPolicyUrl(): String = firebaseRemoteConfig.getString("appPrivacyPolicyUrl")
    fun appTermsOfUse(): String = firebaseRemoteConfig.getString("appTermsOfUse")

    // Export and print
    fun exportListenerLocalTimerInMillis(): Long = firebaseRemoteConfig.getLong("exportListenerLocalTimerInMillis")
    /**
     * This is a property, not a function: Kotlin callers write exportDateFormat and Java callers
     * call getExportDateFormat(). It still reads the config on every access.
     */
    val exportDateFormat: String
        get() = firebaseRemoteConfig.getString("exportDateFormat")
    fun printDaybookText(): String = firebaseRemoteConfig.getString("printDaybookText")
    fun printDaybookTextRef(): String = firebaseRemoteConfig.getString("printDaybookTextRef")

    // More page links
    fun premium_more_title(): String = firebaseRemoteConfig.getString("premium_more_title")
    /**
     * Each on/off flag in this group is read separately from its URL or text key, so the server
     * can set one without the other.
     */
    fun isAlexaDeepLink(): Boolean = firebaseRemoteConfig.getBoolean("isAlexaDeepLink")
    fun isAlexaGuideDeepLink(): Boolean = firebaseRemoteConfig.getBoolean("isAlexaGuideDeepLink")
    fun deepLinkAlexaUrl(): String = firebaseRemoteConfig.getString("deepLinkAlexaUrl")
    fun deepLinkAlexaGuideUrl(): String = firebaseRemoteConfig.getString("deepLinkAlexaGuideUrl")
    fun deeplink_url_google_assistant(): String = firebaseRemoteConfig.getString("deeplink_url_google_assistant")
    fun isDaybookWebsiteDeepLink(): Boolean = firebaseRemoteConfig.getBoolean("isDaybookWebsiteDeepLink")
    fun deepLinkWebText(): String = firebaseRemoteConfig.getString("deepLinkWebText")
    fun deepLinkDaybookWebsiteUrl(): String = firebaseRemoteConfig.getString("deepLinkDaybookWebsiteUrl")
    fun is_deeplink_daybook_gpt(): Boolean = firebaseRemoteConfig.getBoolean("is_deeplink_daybook_gpt")
    fun deeplink_url_daybook_gpt(): String = firebaseRemoteConfig.getString("deeplink_url_daybook_gpt")
    fun is_any_additional_link_1(): Boolean = firebaseRemoteConfig.getBoolean("is_any_additional_link_1")
    fun is_any_additional_link_1_text(): String = firebaseRemoteConfig.getString("is_any_additional_link_1_text")
    fun is_any_additional_link_1_url(): String = firebaseRemoteConfig.getString("is_any_additional_link_1_url")
    fun isTelegram(): Boolean = firebaseRemoteConfig.getBoolean("isTelegram")
    fun telegramBotLink(): String = firebaseRemoteConfig.getString("telegramBotLink")
    /**
     * Each social network has two separate keys, an app URI and a web URL, that are read
     * independently.
     */
    fun twitterAppUri(): String = firebaseRemoteConfig.getString("twitterAppUri")
    fun twitterUrl(): String = firebaseRemoteConfig.getString("twitterUrl")
    fun instagramAppUri(): String = firebaseRemoteConfig.getString("instagramAppUri")
    fun instagramUrl(): String = firebaseRemoteConfig.getString("instagramUrl")
}
