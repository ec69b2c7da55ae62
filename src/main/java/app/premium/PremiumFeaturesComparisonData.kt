/*
 * Holds one comparison row: the feature name and its availability per tier.
 */
package app.premium

data class PremiumFeaturesComparisonData(val featureName: String, val hasFeatureForBasic: Boolean, val hasFeatureForPremium: Boolean)
