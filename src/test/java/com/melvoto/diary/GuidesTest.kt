package com.melvoto.diary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import answerselection.AddSelectBottomSheet
import app.notification.NotificationData
import app.notification.custom.DaybookCheckInNotification
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.melvoto.diary.Lastest.Activity.GaldeMex.GaldeMexActivity
import com.melvoto.diary.Lastest.Activity.GaldeMex.WebView.GuideWebViewActivity
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Launch.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Guided journals of a signed-in Firestore user: the shipped guides from the home's Guides tab and the daily check-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class GuidesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("diary").build())
        }
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        backend.LocalBackend.start()
        val uid = "uid-" + System.nanoTime()
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, "$uid@example.com", "password", true))
    }

    @After
    fun tearDown() = FirebaseAuth.getInstance().signOut()

    @Test
    fun guideAnsweredFromTheGuidesTabIsAnEntryOnTheHome() {
        val home = home(Intent(app, HomeActivity::class.java))
        val guide = openFromGuidesTab(home, "Evening reflection").get() as GaldeMexActivity
        guide.findViewById<TextView>(R.id.edit_text).text = "A walk by the river"
        guide.findViewById<View>(R.id.iv_next).performClick()
        awaitShown(guide) { it.contains("Friends") } // an answer row's tap area is the container beside its text
        (views(guide.window.decorView).first { it is TextView && it.text.toString() == "Friends" }.parent as View).findViewById<View>(R.id.ll_container).performClick()
        guide.findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertTrue(shown(guide).contains("Okay")) // the slider starts on its default answer
        guide.findViewById<View>(R.id.btn_done).performClick()
        idle()
        assertTrue(guide.isFinishing)

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_entries
        assertTrue(awaitShown(home) { it.contains("A walk by the river") && it.any { line -> line.startsWith("With Friends") } })
    }

    @Test
    fun webGuideOpensItsPage() {
        val page = openFromGuidesTab(home(Intent(app, HomeActivity::class.java)), "Breathing space").get() as GuideWebViewActivity
        val web = shadowOf(page.findViewById<WebView>(R.id.webview))
        awaitShown(page) { web.lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:8765/guide_web_view_url?type=breathing", web.lastLoadedUrl)
        assertTrue(shown(page).contains("Breathing space"))
    }

    @Test
    fun selectPageRecreatedWithItsAddSheetOpenClosesTheSheet() {
        val guide = openFromGuidesTab(home(Intent(app, HomeActivity::class.java)), "Evening reflection")
        guide.get().findViewById<TextView>(R.id.edit_text).text = "A walk by the river"
        guide.get().findViewById<View>(R.id.iv_next).performClick()
        awaitShown(guide.get()) { it.contains("Add") }
        (views(guide.get().window.decorView).first { it is TextView && it.text.toString() == "Add" }.parent as View).findViewById<View>(R.id.ll_container).performClick()
        idle()
        assertTrue((guide.get() as GaldeMexActivity).supportFragmentManager.fragments.any { it is AddSelectBottomSheet })

        guide.recreate() // e.g. turned to landscape: the rebuilt sheet has lost its caller, so it closes
        idle()
        assertTrue((guide.get() as GaldeMexActivity).supportFragmentManager.fragments.none { it is AddSelectBottomSheet })
    }

    @Test
    fun checkInFinishedTwiceKeepsItsDoneState() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            val checkIn = DaybookCheckInNotification(NotificationData(url = "https://daybook.app/guide/daybook_check_in"))
            repeat(2) {
                // the notification's "happy" face: the mood is taken and the guide goes on to its text page
                val guide = guideOf(checkIn.getIntent(app, 4))
                guide.findViewById<TextView>(R.id.edit_text).text = "Slept well"
                guide.findViewById<View>(R.id.btn_done).performClick()
                idle()
                assertTrue(guide.isFinishing)
            }
            // tapped again the same day, the mood page offers Done at once
            val again = guideOf(checkIn.getIntent(app, null))
            assertTrue(awaitShown(again) { again.findViewById<View>(R.id.btn_done).isShown })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** The guide screen a tap on the check-in notification leads to, through the home it opens. */
    private fun guideOf(tap: android.app.PendingIntent): GaldeMexActivity {
        val sent = shadowOf(tap).savedIntent
        return started(home(Intent(app, HomeActivity::class.java).setAction(sent.action).putExtras(sent))).get() as GaldeMexActivity
    }

    private fun home(intent: Intent) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    private fun openFromGuidesTab(home: HomeActivity, name: String): ActivityController<out Activity> {
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_guides
        awaitShown(home) { it.contains(name) }
        tap(home, name)
        return started(home)
    }

    /** Starts the screen the activity opened (the first guide or web guide screen it asked for). */
    private fun started(activity: Activity): ActivityController<out Activity> {
        while (true) {
            val intent = Launch.next(activity)
            val screen = listOf(GaldeMexActivity::class.java, GuideWebViewActivity::class.java).find { it.name == intent.component?.className }
            if (screen != null) return Robolectric.buildActivity(screen, intent).setup().also { idle() }
        }
    }

    /** Taps the shown text's clickable row. */
    private fun tap(activity: Activity, text: String) {
        awaitShown(activity) { it.contains(text) }
        var view: View = views(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun awaitShown(activity: Activity, until: (List<String>) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!until(shown(activity))) {
            if (System.currentTimeMillis() > end) throw AssertionError("not shown: " + shown(activity))
            idle()
        }
        return true
    }

    private fun shown(activity: Activity): List<String> = Launch.shown(activity).flatMap { it.lines() }

    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
}
