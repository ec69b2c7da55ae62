package com.melvoto.diary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the activity starts another screen (answers from the local backend arrive on it). */
object Launch {
    fun next(activity: Activity, timeoutMillis: Long = 10_000): Intent {
        val shadow = shadowOf(activity)
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadow.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen started by ${activity.javaClass.simpleName}")
    }
}
