package com.melvoto.diary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.LocalBackend
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference
import com.melvoto.diary.ui.Activity.EmailVerificationActivity
import com.melvoto.diary.ui.Activity.LoginActivity
import com.melvoto.diary.ui.Activity.ReAuthentucationActivity
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Accounts: an e-mail sign-up verifies its address by the link, re-authentication by password, onboarding on a first start, Facebook sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class AccountsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        stopKoin()
        startAppKoin(app)
        LocalBackend.start()
        PlayServices.status = ConnectionResult.SUCCESS
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun show(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun Activity.click(text: String) {
        window.decorView.allViews.first { it is TextView && it.text == text }.performClick()
        idle()
    }

    @Test
    fun newEmailAccountVerifiesItsAddressByTheLinkAndIsLetThrough() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("diary").build())
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        DatabaseSharedPreference(app).setShownOnBoardingPage()
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        val signInIntent = Launch.next(launcher)
        val signIn = show(signInIntent)
        val (email, password) = signIn.window.decorView.allViews.filterIsInstance<EditText>().toList()
        email.setText("new.user@example.com")
        password.setText("first-password")
        signIn.click("Sign in with email")
        shadowOf(launcher).receiveResult(signInIntent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        val home = show(Launch.next(launcher))
        assertTrue(home is HomeActivity)

        // (a first open also offers the premium page)
        val verify = show(generateSequence { Launch.next(home) }.first { it.component?.className == EmailVerificationActivity::class.java.name })
        verify.click(app.getString(R.string.verified))
        assertFalse(verify.isFinishing)

        URL(FirebaseAuth.getInstance().verificationLink("new.user@example.com")).readText()
        verify.click(app.getString(R.string.verified))
        assertTrue(verify.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
    }

    @Test
    fun reauthenticationRefusesAWrongPasswordAndAcceptsTheAccountsOwn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reauth@example.com", "right-password")
        val message = app.getString(R.string.reauthenticate_to_delete_daybook_account)
        val screen = show(Intent(app, ReAuthentucationActivity::class.java).putExtra("AUTHORIZE", true).putExtra("AUTHORIZE_MESSAGE", " $message"))
        idle()
        assertEquals("$message\nreauth@example.com", screen.findViewById<TextView>(R.id.tv_message).text.toString())
        val password = screen.findViewById<EditText>(R.id.et_password)

        password.setText("wrong-password")
        screen.findViewById<View>(R.id.btn_login).performClick()
        idle()
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        password.setText("right-password")
        screen.findViewById<View>(R.id.btn_login).performClick()
        idle()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun facebookButtonOpensTheSdksOwnLoginScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.facebookLogin).performClick()
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).nextStartedActivity.component?.className)
    }
}
