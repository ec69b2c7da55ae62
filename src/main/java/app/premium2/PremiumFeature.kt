/*
 * Holds one premium feature's title, description and drawable resource id, which both feature
 * adapters display.
 */
package app.premium2

data class PremiumFeature(
    val feature: String,
    val description: String,
    val imageId: Int
) {
    override fun toString(): String {
        return "PremiumFeaturesList(" +
            "feature=$feature, " +
            "description=$description, " +
            "imageId=$imageId)"
    }
}
