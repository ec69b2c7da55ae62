/*
 * Converts a dp count to whole pixels using the system density, dropping any fraction.
 */
package com.melvoto.diary.Lastest.Activity.Write

import android.content.res.Resources

fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
