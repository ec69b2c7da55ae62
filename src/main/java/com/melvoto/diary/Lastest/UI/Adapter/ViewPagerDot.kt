package com.melvoto.diary.Lastest.UI.Adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.melvoto.diary.R

/**
 * Dot indicator under the image pager: one dot per image, the current page's dot highlighted.
 * The image list is shared with the pager adapter, so activate() is called again after it changes.
 */
class ViewPagerDot(
    private val images: ArrayList<Any>,
    private val context: Context,
    private val dotsLayout: LinearLayout,
    private val viewPager: ViewPager
) : ViewPager.SimpleOnPageChangeListener() {

    private val dots = ArrayList<ImageView>()

    fun activate() {
        dotsLayout.removeAllViews()
        dots.clear()
        for (i in images.indices) {
            val dot = ImageView(context)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(8, 0, 8, 0)
            dotsLayout.addView(dot, params)
            dots.add(dot)
        }
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        onPageSelected(viewPager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        for ((index, dot) in dots.withIndex()) {
            dot.setImageResource(if (index == position) R.drawable.active_dot else R.drawable.non_active_dot)
        }
    }
}
