/*
 * Builds the fixed content lists for the premium screens from string and drawable resources: a
 * basic-versus-premium comparison table, a set of user reviews, and the PremiumFeature cards that
 * PremiumFeaturesAdapter displays. Boolean flags from the caller add or drop optional rows, while
 * the remaining rows keep a fixed order. Each call returns a new ArrayList.
 */
package app.premium2

import android.content.Context
import app.premium.PremiumFeaturesComparisonData
import app.premium.Reviews as ReviewData
import com.melvoto.diary.R

/**
 * Seven rows always appear; isAllGuides adds two, isTemplate two and printing one, so the table
 * has seven to twelve rows. With only isTemplate true it has nine: desktop, throwback, tags,
 * custom template, concept themes, unlimited devices, elegant themes, more photos and voice
 * assistance.
 */
fun createDataComparison(
    context: Context,
    printing: Boolean,
    isTemplate: Boolean,
    isAllGuides: Boolean
): ArrayList<PremiumFeaturesComparisonData> {
    val list = ArrayList<PremiumFeaturesComparisonData>()

    // Only the first two rows are marked as available on the basic plan; every later row is
    // premium only.
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.daybook_desktop), hasFeatureForBasic = true, hasFeatureForPremium = true
        )
    )
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.throwback), hasFeatureForBasic = true, hasFeatureForPremium = true
        )
    )
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.tags_title), hasFeatureForBasic = false, hasFeatureForPremium = true
        )
    )
    // The guide row and the mood analytics row share the isAllGuides flag but sit at different
    // places, before and after the template rows.
    if (isAllGuides) {
        list.add(
            PremiumFeaturesComparisonData(
                context.getString(R.string.guide), hasFeatureForBasic = false, hasFeatureForPremium = true
            )
        )
    }
    if (isTemplate) {
        list.add(
            PremiumFeaturesComparisonData(
                context.getString(R.string.custom_template_title), hasFeatureForBasic = false, hasFeatureForPremium = true
            )
        )
        list.add(
            PremiumFeaturesComparisonData(
                context.getString(R.string.concept_themes_title), hasFeatureForBasic = false, hasFeatureForPremium = true
            )
        )
    }
    if (isAllGuides) {
        list.add(
            PremiumFeaturesComparisonData(
                context.getString(R.string.mood_analytics), hasFeatureForBasic = false, hasFeatureForPremium = true
            )
        )
    }
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.unlimited_devices_title), hasFeatureForBasic = false, hasFeatureForPremium = true
        )
    )
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.elegant_themes_title), hasFeatureForBasic = false, hasFeatureForPremium = true
        )
    )
    if (printing) {
        list.add(
            PremiumFeaturesComparisonData(
                context.getString(R.string.advanced_printing_title), hasFeatureForBasic = false, hasFeatureForPremium = true
            )
        )
    }
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.more_photos_title), hasFeatureForBasic = false, hasFeatureForPremium = true
        )
    )
    list.add(
        PremiumFeaturesComparisonData(
            context.getString(R.string.voice_assistance_title), hasFeatureForBasic = false, hasFeatureForPremium = true
        )
    )

    return list
}

/**
 * Returns twelve reviews taken from user_review_1 to user_review_12 in that order, each with a
 * rating of 5f and the same empty first argument.
 */
fun createUserReviews(
    context: Context
): ArrayList<ReviewData> {
    val list = ArrayList<ReviewData>()

    list.add(ReviewData("", context.getString(R.string.user_review_1), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_2), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_3), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_4), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_5), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_6), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_7), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_8), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_9), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_10), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_11), 5f))
    list.add(ReviewData("", context.getString(R.string.user_review_12), 5f))

    return list
}

/**
 * Seven cards always appear; isTemplate adds two and printing one, giving seven to ten features.
 * PremiumFeaturesAdapter shows these as that many cards plus its leading title list.
 */
fun createsampleData(
    context: Context,
    printing: Boolean,
    isTemplate: Boolean,
    numberOfImageSupported: Int,
    supportDaybookMessage: String
): ArrayList<PremiumFeature> {
    val list = ArrayList<PremiumFeature>()

    list.add(
        PremiumFeature(
            context.getString(R.string.tags_title),
            context.getString(R.string.tags_message),
            R.drawable.ic_add_tags
        )
    )
    // The custom template and concept themes cards are added together under isTemplate, right
    // after tags, matching their order in the comparison table.
    if (isTemplate) {
        list.add(
            PremiumFeature(
                context.getString(R.string.custom_template_title),
                context.getString(R.string.custom_template_message),
                R.drawable.ic_templates
            )
        )
        list.add(
            PremiumFeature(
                context.getString(R.string.concept_themes_title),
                context.getString(R.string.concept_themes_message),
                R.drawable.ic_parallax_icon
            )
        )
    }
    if (printing) {
        list.add(
            PremiumFeature(
                context.getString(R.string.advanced_printing_title),
                context.getString(R.string.advanced_printing_message),
                R.drawable.ic_advanced_printing
            )
        )
    }
    list.add(
        PremiumFeature(
            context.getString(R.string.unlimited_devices_title),
            context.getString(R.string.unlimited_devices_message),
            R.drawable.ic_unlimited_devices
        )
    )
    list.add(
        PremiumFeature(
            context.getString(R.string.elegant_themes_title),
            context.getString(R.string.elegant_themes_message),
            R.drawable.ic_more_themes
        )
    )
    // The description joins the head text, the count and the tail text with single spaces, so
    // numberOfImageSupported 10 gives head, then 10, then tail. The count is printed as given,
    // including zero or a negative value.
    list.add(
        PremiumFeature(
            context.getString(R.string.more_photos_title),
            "${context.getString(R.string.save_more_photos_upto_head_message)} " +
                "$numberOfImageSupported " +
                context.getString(R.string.number_photos_with_higher_resolution_per_entry_tail_message),
            R.drawable.ic_more_photos
        )
    )
    list.add(
        PremiumFeature(
            context.getString(R.string.voice_assistance_title),
            context.getString(R.string.voice_assistance_message),
            R.drawable.ic_voice_assistant_features
        )
    )
    // The support card uses the caller's message text unchanged rather than a string resource.
    list.add(
        PremiumFeature(
            context.getString(R.string.support_daybook_title),
            supportDaybookMessage,
            R.drawable.ic_support_daybook
        )
    )
    list.add(
        PremiumFeature(
            context.getString(R.string.more_premium_features_title),
            context.getString(R.string.more_features_message),
            R.drawable.ic_more_features
        )
    )

    return list
}
