package com.melvoto.diary

import android.app.NotificationManager
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.Lastest.Activity.NotificationPermissionActivity.NotificationPageActivity
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notification page gate on the launcher (SDK 35, so Android 13+). OneSignal reads the
 * notification permission once per process and keeps it, so this test gets a sandbox (a fresh
 * process) of its own: `instrumentedPackages` differs from the other tests' configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class], instrumentedPackages = ["com.onesignal"])
class LaunchNotificationPageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    @Test
    fun userWithoutNotificationPermissionSeesThePageOnceBeforeHome() {
        stopKoin()
        startAppKoin(app)
        PlayServices.status = ConnectionResult.SUCCESS
        // what Android 13+ reports while POST_NOTIFICATIONS is not granted
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // a signed-in Firestore user whose database was found on an earlier start
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-launch-notify", "notify@example.com", "password", true))
        DatabaseSharedPreference(app).apply { validateUserDatabase(false); setNewDatabase(true) }

        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup()
        val pageIntent = Launch.next(launcher.get())
        assertEquals(NotificationPageActivity::class.java.name, pageIntent.component?.className)
        val page = Robolectric.buildActivity(NotificationPageActivity::class.java, pageIntent).setup().get()
        page.findViewById<View>(R.id.btnSkip).performClick()
        assertTrue(page.isFinishing)

        // seen once: back on the launcher the user goes home
        launcher.pause().stop().restart().resume()
        assertEquals(HomeActivity::class.java.name, Launch.next(launcher.get()).component?.className)
    }
}
