/*
 * Supplies fixed chart styling: a palette of hex color strings and a table of mood entries. Each
 * call builds new collections, so callers can change the results without affecting later calls.
 */
package com.melvoto.diary.Lastest.Activity.Insights

import app.mood.MoodViewData
import com.melvoto.diary.R

class InsightsStyles {

    fun getColors(): ArrayList<String> {
        // Returns 29 entries in a fixed order, and a few values occur twice in the list.
        val mColors = ArrayList<String>()
        mColors.add("#b71c1c")
        mColors.add("#880E4F")
        mColors.add("#4A148C")
        mColors.add("#b71c1c")
        mColors.add("#311B92")
        mColors.add("#01579B")
        mColors.add("#006064")
        mColors.add("#216b35")
        mColors.add("#1a305c")
        mColors.add("#660902")
        mColors.add("#5c311a")
        mColors.add("#664d02")
        mColors.add("#501a5c")
        mColors.add("#1a5c26")
        mColors.add("#465c1a")
        mColors.add("#1a455c")
        mColors.add("#026609")
        mColors.add("#1a5c5a")
        mColors.add("#026652")
        mColors.add("#591a5c")
        mColors.add("#023b66")
        mColors.add("#5c4c1a")
        mColors.add("#140266")
        mColors.add("#1a435c")
        mColors.add("#5e0266")
        mColors.add("#1a5c47")
        mColors.add("#5e0266")
        mColors.add("#5c1a2b")
        mColors.add("#660225")
        return mColors
    }

    fun getResources(): HashMap<Int, MoodViewData> {
        // Keys are the mood values 1 to 5, the same values MoodEmojiFormatter labels. Each key
        // pairs a drawable with a hex color string, and any other key gives null from get.
        val iconsHashMap = HashMap<Int, MoodViewData>()
        iconsHashMap.put(1, MoodViewData(R.drawable.ic_agony, "#a90c0c"))
        iconsHashMap.put(2, MoodViewData(R.drawable.ic_sad, "#b76d33"))
        iconsHashMap.put(3, MoodViewData(R.drawable.ic_content, "#f4c54d"))
        iconsHashMap.put(4, MoodViewData(R.drawable.ic_happy, "#97c216"))
        iconsHashMap.put(5, MoodViewData(R.drawable.ic_excited, "#69921e"))
        return iconsHashMap
    }
}
