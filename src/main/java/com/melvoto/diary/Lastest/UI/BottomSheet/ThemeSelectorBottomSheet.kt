/*
 * Shows two horizontal lists, color themes and parallax themes. A pick stores the theme on the
 * Application, closes the sheet and tells the listener. Parallax cards are built by asking
 * ThemeMapper for preview images at index 0, 1, 2… until it returns null, and each card is marked
 * night when its theme is NightMountainView. Locked items open the premium page instead: color
 * positions above 3, and every parallax card when premium is false.
 */
package com.melvoto.diary.Lastest.UI.BottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeMapper
import app.theme2.ParallaxThemeAdapter
import app.theme2.ThemeColorAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvoto.diary.Application
import com.melvoto.diary.Lastest.UI.Adapter.HomeImageLocalDatabase
import com.melvoto.diary.R

/**
 * Lists the color themes and the parallax themes. Colors past position 3 and all parallax themes
 * need premium; otherwise the listener is asked to show the premium page.
 */
class ThemeSelectorBottomSheet(
    private val premium: Boolean,
    private val parallax: Boolean,
    private val index: Int,
    private val listener: OnThemeItemClickListener
) : BottomSheetDialogFragment(), ThemeColorAdapter.OnItemClickListener {

    interface OnThemeItemClickListener {
        fun onItemClicked()
        fun showPremiumPage()
    }

    private val themeMapper = ThemeMapper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_theme_selector, container, false)

        val rvThemeColors = view.findViewById<RecyclerView>(R.id.rv_theme_colors)
        rvThemeColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvThemeColors.adapter = ThemeColorAdapter(requireContext(), premium, parallax, index, this)

        val parallaxThemes = ArrayList<HomeImageLocalDatabase>()
        // The loop stops at the first null index, so card i always corresponds to
        // getParallexThemeFromIndex(i), the same lookup used on click.
        var pos = 0
        var image = themeMapper.getImageRawableThemeFromIndex(pos)
        while (image != null) {
            parallaxThemes.add(HomeImageLocalDatabase(image, themeMapper.getParallexThemeFromIndex(pos) == Application.Theme.NightMountainView))
            image = themeMapper.getImageRawableThemeFromIndex(++pos)
        }
        val rvParallaxThemes = view.findViewById<RecyclerView>(R.id.rv_parallax_themes)
        rvParallaxThemes.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvParallaxThemes.adapter = ParallaxThemeAdapter(premium, parallaxThemes, parallax, index, ParallaxClick())
        return view
    }

    // color theme clicked
    override fun onItemClicked(position: Int) {
        // Positions 0 to 3 are free; e.g. position 4 without premium opens the premium page and
        // nothing is stored.
        if (position > 3 && !premium) {
            listener.showPremiumPage()
            return
        }
        selectTheme(themeMapper.getColorThemeFromIndex(position))
    }

    private fun selectTheme(theme: Application.Theme) {
        (requireActivity().application as Application).setThemeSelected(theme)
        // The theme is handed to the Application before the sheet closes and the listener is told,
        // so the listener runs after the change.
        dismiss()
        listener.onItemClicked()
    }

    /**
     * As an inner class it reads this sheet's premium flag and listener.
     */
    private inner class ParallaxClick : ParallaxThemeAdapter.ParallaxItemClickListener {
        override fun onItemClicked(position: Int) {
            if (!premium) {
                listener.showPremiumPage()
                return
            }
            selectTheme(themeMapper.getParallexThemeFromIndex(position))
        }
    }
}
