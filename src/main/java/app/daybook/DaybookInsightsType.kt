/*
 * Lists the three period lengths the insights presenter can show.
 */
package app.daybook

enum class DaybookInsightsType {
    Monthly, Weekly, Yearly
}
