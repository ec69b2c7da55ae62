/*
 * Data for an onboarding page: text, two drawable resource ids and a foreground flag.
 */
package app.onboarding

data class OnBoardingType(
    val text: String,
    val drawable: Int,
    val hasForeground: Boolean,
    val fgBgDrawable: Int,
)
