/*
 * Maps Application.Theme values to and from integer positions using two separate numberings:
 * eleven color themes at 0 to 10 and four image themes at 0 to 3. Theme-to-index lookups return -1
 * for any theme outside their set. Index-to-theme lookups fall back to Theme.Default instead. So
 * an out-of-range color index such as 15 becomes Default and then maps back to 0 rather than
 * failing.
 */
package app.theme

import com.melvoto.diary.Application
import com.melvoto.diary.R

class ThemeMapper {
    fun getIndexFromTheme(theme: Application.Theme): Int = when(theme){
        Application.Theme.Default -> 0
        Application.Theme.Pink -> 1
        Application.Theme.Black -> 2
        Application.Theme.Night -> 3
        Application.Theme.Red -> 4
        Application.Theme.Orange -> 5
        Application.Theme.Magentha -> 6
        Application.Theme.Blue -> 7
        Application.Theme.Green -> 8
        Application.Theme.Purple -> 9
        Application.Theme.DarkBlue -> 10
        else -> -1
    }

    fun getColorThemeFromIndex(pos: Int): Application.Theme = when(pos){
        0 -> Application.Theme.Default
        1 -> Application.Theme.Pink
        2 -> Application.Theme.Black
        3 -> Application.Theme.Night
        4 -> Application.Theme.Red
        5 -> Application.Theme.Orange
        6 -> Application.Theme.Magentha
        7 -> Application.Theme.Blue
        8 -> Application.Theme.Green
        9 -> Application.Theme.Purple
        10 -> Application.Theme.DarkBlue
        else -> Application.Theme.Default
    }

    /**
     * Uses the same 0 to 3 positions as getParallexThemeFromIndex and
     * getImageRawableThemeFromIndex, so one index selects both the theme and its drawable.
     */
    fun getIndexFromParallexThemeFromIndex(theme: Application.Theme): Int = when(theme){
        Application.Theme.GreenAlps -> 0
        Application.Theme.PinkSquareTrees -> 1
        Application.Theme.GreenFishBoat -> 2
        Application.Theme.NightMountainView -> 3
        else -> -1
    }

    /**
     * Returns null rather than a resource id for any index outside 0 to 3, so callers must handle
     * a missing image.
     */
    fun getImageRawableThemeFromIndex(pos: Int): Int? = when(pos){
        0 -> R.drawable.ic_thememountainoriginal
        1 -> R.drawable.ic_themesquaretreesoriginal
        2 -> R.drawable.ic_themeboatoriginal
        3 -> R.drawable.ic_themenightoriginal
        else -> null
    }

    fun getParallexThemeFromIndex(pos: Int): Application.Theme = when(pos){
        0 -> Application.Theme.GreenAlps
        1 -> Application.Theme.PinkSquareTrees
        2 -> Application.Theme.GreenFishBoat
        3 -> Application.Theme.NightMountainView
        else -> Application.Theme.Default
    }
}
