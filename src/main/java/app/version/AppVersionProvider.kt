/*
 * Supplies the installed app's version as an integer to callers.
 */
package app.version

interface AppVersionProvider {
    val appVersion: Int
}
