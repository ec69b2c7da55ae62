package com.melvoto.diary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.LocalBackend
import com.google.android.gms.common.ConnectionResult
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start command (see README; not part of the test run): starts the launcher under Robolectric
 * with the local backend, prints what each screen shows, signs in on the sign-in screen and
 * follows the launcher to the home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class StartProgram {

    @Test
    fun start() {
        LocalBackend.start()
        PlayServices.status = ConnectionResult.SUCCESS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup()
        print(launcher.get())
        val signInIntent = Launch.next(launcher.get())
        val signIn = show(signInIntent)
        signIn.window.decorView.allViews().filterIsInstance<Button>()
            .first { it.text.startsWith("Sign in") }.performClick()
        val result = shadowOf(signIn)
        println("[sign-in screen] ${if (result.resultCode == Activity.RESULT_OK) "signed in" else "cancelled"}")

        shadowOf(launcher.get()).receiveResult(signInIntent, result.resultCode, result.resultIntent)
        show(Launch.next(launcher.get()))
    }

    private fun show(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        print(activity)
        return activity
    }

    private fun print(activity: Activity) {
        println("[${activity.javaClass.simpleName}]")
        activity.window.decorView.allViews()
            .filter { it is TextView && it.isShown && (it.text.isNotBlank() || (it is EditText && !it.hint.isNullOrBlank())) }
            .forEach { val t = it as TextView; println("  " + (if (t.text.isBlank()) "(${t.hint})" else t.text)) }
    }

    private fun View.allViews(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)
}
