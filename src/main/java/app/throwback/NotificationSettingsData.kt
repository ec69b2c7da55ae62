/*
 * Holds the nullable throwback flag mapped from a settings document, defaulting to true.
 */
package app.throwback

data class NotificationSettingsData(var throwback: Boolean? = true)
