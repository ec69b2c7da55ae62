package com.melvoto.diary.Lastest.UI.Adapter

/**
 * One parallax theme card: imageList is the drawable resource id of its preview.
 */
data class HomeImageLocalDatabase(val imageList: Int, val isNightTheme: Boolean)
