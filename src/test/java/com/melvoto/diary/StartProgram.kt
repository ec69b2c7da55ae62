package com.melvoto.diary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.melvoto.diary.ui.Activity.EmailVerificationActivity
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity
import java.net.URL
import org.robolectric.shadows.ShadowToast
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
 * with the local backend, prints what each screen shows, passes the first start's onboarding, signs
 * up a new e-mail account with a password on the sign-in screen and follows the launcher to the
 * home, which asks to verify the address: the program prints the verification link, waits
 * -DverifyWait seconds (default 0) for it to be opened from outside (e.g. `curl '<link>'`), else
 * opens it itself, and is let through. Then it re-authenticates, with a wrong password and the right one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class StartProgram {
    private val email = "new.user@example.com"
    private val password = "first-password"

    @Test
    fun start() {
        LocalBackend.start()
        PlayServices.status = ConnectionResult.SUCCESS
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("diary").build())
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())

        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup()
        print(launcher.get())
        click(show(Launch.next(launcher.get())), app.getString(R.string.get_started))
        launcher.pause().stop().restart().resume()
        val signInIntent = Launch.next(launcher.get())
        val signIn = show(signInIntent)
        val (emailField, passwordField) = signIn.window.decorView.allViews().filterIsInstance<EditText>()
        emailField.setText(email)
        passwordField.setText(password)
        click(signIn, "Sign in with email")
        val result = shadowOf(signIn)
        println("[sign-in screen] ${if (result.resultCode == Activity.RESULT_OK) "signed up $email" else "cancelled"}")

        shadowOf(launcher.get()).receiveResult(signInIntent, result.resultCode, result.resultIntent)
        val home = show(Launch.next(launcher.get()))
        val verify = show(generateSequence { Launch.next(home) }.first { it.component?.className == EmailVerificationActivity::class.java.name })
        val link = FirebaseAuth.getInstance().verificationLink(email)
        val wait = System.getProperty("verifyWait", "0").toLong()
        println("[program] waits $wait s for the verification link to be opened (curl '$link')")
        val user = FirebaseAuth.getInstance().currentUser!!
        val end = System.currentTimeMillis() + wait * 1000
        while (System.currentTimeMillis() < end && !(user.reload().isSuccessful && user.isEmailVerified)) Thread.sleep(500)
        if (!user.isEmailVerified) println("[program] opens the link: " + URL(link).readText())
        click(verify, app.getString(R.string.verified))
        println("[${verify.javaClass.simpleName}] ${if (verify.isFinishing) "address verified, back to the home" else "not verified"}")

        val reauth = show(Intent(home, ReAuthentucationActivity::class.java).putExtra("AUTHORIZE", true)
            .putExtra("AUTHORIZE_MESSAGE", " " + app.getString(R.string.reauthenticate_to_download_your_data)))
        for (typed in listOf("wrong-password", password)) {
            reauth.findViewById<EditText>(R.id.et_password).setText(typed)
            reauth.findViewById<View>(R.id.btn_login).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            println("[${reauth.javaClass.simpleName}] password '$typed': " + if (reauth.isFinishing) "let in" else "refused: " + ShadowToast.getTextOfLatestToast())
        }
    }

    private fun click(activity: Activity, text: String) {
        activity.window.decorView.allViews().first { it is TextView && it.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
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
