/*
 * Drives the launcher activity MainActivityMigration1 through its start-up decisions and checks
 * which screen it starts next. Before launching, each test sets up the device: the active network,
 * the Play services status shadow, a signed-in user, stored database flags, and whether the local
 * backend answers. It then uses Launch.next to run the main looper until an intent appears, and
 * compares that intent's component class. setUp gives every test a fresh Koin, a running backend
 * and Play services reported as present, and tearDown undoes the sign-in and Koin. To bring the
 * launcher back to the front, the tests cycle it through pause, stop, restart and resume.
 */
package com.melvoto.diary

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import backend.LocalBackend
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.firebase.ui.auth.KickoffActivity
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.Lastest.Activity.OnBoarding.OnBoardingActivity
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The launcher's rules: network and Play services checks, onboarding, the user-database lookup and its error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class LaunchFlowTest {
    /**
     * A getter rather than a stored value, so each access reads the application of the test that
     * is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun setUp() {
        // Koin is started once per process; restart it on this test's application
        stopKoin()
        startAppKoin(app)
        // The backend is up by default; the retry test stops it and takes over its port, then
        // starts it again.
        LocalBackend.start()
        // The shadow's default is SERVICE_MISSING, so without this line every launch would stop at
        // the Play services message, as missingPlayServicesIsReportedAndNothingStarts shows.
        PlayServices.status = ConnectionResult.SUCCESS
    }

    @After
    fun tearDown() {
        // Leaves the next test starting with nobody signed in, whatever user this one added.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    /**
     * setup() runs create, start and resume, so the launcher's checks have already begun by the
     * time the controller is returned.
     */
    private fun launch(): ActivityController<MainActivityMigration1> =
        Robolectric.buildActivity(MainActivityMigration1::class.java).setup()

    /**
     * The email is built from the uid, so each test's user differs by uid alone.
     */
    private fun signIn(uid: String) =
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, "$uid@example.com", "password", true))

    /**
     * Runs the main looper first so that a dialog the launcher posted is actually showing; the
     * cast throws if the latest dialog is not a MaterialDialog.
     */
    private fun noInternetDialog(): MaterialDialog {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.noInternetConnection), dialog.titleView.text)
        return dialog
    }

    /**
     * Null for implicit intents such as the Settings.ACTION_SETTINGS one, which carry an action
     * and no component.
     */
    private fun screen(intent: Intent): String? = intent.component?.className

    @Test
    fun offlineSignedOutStartAsksForInternetAndGoesOnWhenBackFromSettings() {
        // Marks onboarding as already seen, so a signed-out start goes straight to sign-in.
        DatabaseSharedPreference(app).setShownOnBoardingPage()
        // Kept so it can be restored; a null active network is how the shadow reports being
        // offline.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val launcher = launch()
        noInternetDialog().getActionButton(DialogAction.NEGATIVE).performClick()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher.get()).nextStartedActivity.action)

        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Now online and still signed out, the launcher, back at the front, goes on to
        // KickoffActivity.
        launcher.pause().stop().restart().resume()
        assertEquals(KickoffActivity::class.java.name, screen(Launch.next(launcher.get())))
    }

    @Test
    fun missingPlayServicesIsReportedAndNothingStarts() {
        PlayServices.status = ConnectionResult.SERVICE_MISSING
        val launcher = launch().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.google_play_services_not_available_message), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun onboardingComesBeforeSignInOnlyOnce() {
        // the shipped settings ask for onboarding on a first start
        val launcher = launch()
        // No setShownOnBoardingPage here, so the stored settings are those of a first start.
        val onboarding = Launch.next(launcher.get())
        assertEquals(OnBoardingActivity::class.java.name, screen(onboarding))
        val page = Robolectric.buildActivity(OnBoardingActivity::class.java, onboarding).setup().get()
        page.findViewById<TextView>(R.id.get_started).performClick()
        assertTrue(page.isFinishing)

        // back on the launcher: sign-in, told that onboarding was just shown
        launcher.pause().stop().restart().resume()
        val signIn = Launch.next(launcher.get())
        assertEquals(KickoffActivity::class.java.name, screen(signIn))
        assertTrue(signIn.getBooleanExtra("com.firebase.ui.auth.extra.ONBOARDING_PAGE", false))

        // A second launcher in the same test. The default of true passed to getBooleanExtra makes
        // the assert fail if the extra is missing, so the extra must be present and false.
        val later = Launch.next(launch().get())
        assertEquals(KickoffActivity::class.java.name, screen(later))
        assertFalse(later.getBooleanExtra("com.firebase.ui.auth.extra.ONBOARDING_PAGE", true))
    }

    @Test
    fun signInResultRerunsTheCheckAndLooksUpTheDatabase() {
        DatabaseSharedPreference(app).setShownOnBoardingPage()
        val launcher = launch().get()
        val signInScreen = Launch.next(launcher)
        signIn("uid-launch-signin")
        // Delivers RESULT_OK for the intent that started sign-in, with the user already signed in
        // at that point.
        shadowOf(launcher).receiveResult(signInScreen, Activity.RESULT_OK, null)
        // This user was not added as a Realtime Database user, so the lookup leads to
        // HomeActivity.
        assertEquals(HomeActivity::class.java.name, screen(Launch.next(launcher)))
    }

    @Test
    fun databaseFoundOnceIsKeptForLaterStartsWithoutLookupOrNetwork() {
        signIn("uid-launch-stored")
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val launcher = launch().get()
        // the lookup needs the network
        val dialog = noInternetDialog()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        // The network is restored before the positive button is clicked, so the retried check can
        // reach the backend.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        val first = Launch.next(launcher)
        assertEquals(HomeActivity::class.java.name, screen(first))
        // Only the start that found the database carries this action; the later start at the end
        // of this test has none.
        assertEquals("com.melvoto.diary.ACTION_PREMIUM_SUBSCRIPTION_FIRST_OPEN", first.action)

        // the backend would now answer Realtime Database, and the device is offline
        LocalBackend.addRealtimeDatabaseUser("uid-launch-stored")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The backend would now point this user to the legacy screen, and the device is offline,
        // yet HomeActivity opens, so the choice comes from what the first start stored.
        val later = Launch.next(launch().get())
        assertEquals(HomeActivity::class.java.name, screen(later))
        assertNull(later.action)
    }

    @Test
    fun failedLookupIsRetriedOnceThenFallsBackToRemoteConfig() {
        signIn("uid-launch-retry")
        // the backend answers the first request "503" and is back for the retry
        LocalBackend.stop()
        // Takes the backend's port, so the app's first request reaches this socket instead of the
        // backend.
        val down = ServerSocket(LocalBackend.PORT)
        thread {
            down.accept().use { socket ->
                val request = socket.getInputStream().bufferedReader()
                // Reads header lines up to the blank line and takes Content-Length, matched
                // without regard to case; with no such header the length is 0.
                val length = generateSequence { request.readLine() }.takeWhile { it.isNotEmpty() }
                    .firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
                // Consumes the request body before replying.
                request.read(CharArray(length))
                // The listening socket must be closed before LocalBackend.start() can bind the
                // same port, and the backend is up before the 503 goes out, so the retry finds it.
                down.close()
                LocalBackend.start()
                socket.getOutputStream().write("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 0\r\n\r\n".toByteArray())
            }
        }
        try {
            assertEquals(HomeActivity::class.java.name, screen(Launch.next(launch().get())))
        } finally {
            // Calling close() again on a ServerSocket that is already closed has no effect, so
            // this is harmless when the thread already closed it.
            down.close()
            LocalBackend.start()
        }

        // both tries fail: remote config's switchToDefaultFrs (false as shipped) picks the Realtime Database
        DatabaseSharedPreference(app).validateUserDatabase(true)
        LocalBackend.stop()
        try {
            // With the backend stopped, both tries fail, and the launcher goes to the legacy
            // MainActivity.
            assertEquals(MainActivity::class.java.name, screen(Launch.next(launch().get())))
        } finally {
            LocalBackend.start()
        }
    }

    @Test
    fun realtimeDatabaseUserIsRoutedToTheLegacyHomeWhichShows() {
        LocalBackend.addRealtimeDatabaseUser("uid-launch-realtime")
        signIn("uid-launch-realtime")
        val next = Launch.next(launch().get())
        assertEquals(MainActivity::class.java.name, screen(next))

        // Built from the launcher's own intent, so the legacy home receives whatever extras the
        // launcher passed.
        val home = Robolectric.buildActivity(MainActivity::class.java, next)
        try {
            home.setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(home.get().isFinishing)
            assertTrue(home.get().findViewById<View>(R.id.tabs).isShown)
        } finally {
            // Destroying the screen in finally leaves nothing running into the next test, even
            // when an assert fails.
            home.pause().stop().destroy()
        }
    }
}
