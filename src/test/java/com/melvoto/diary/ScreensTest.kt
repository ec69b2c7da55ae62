/*
 * Opens screens directly as a signed-in Firestore user who is not premium, and checks what each
 * screen shows or starts. Before each test, the is_firestore flag is written to the
 * database_shared_preference preferences and the user is signed in; after the test, the user is
 * signed out. Some tests first seed Firestore documents, or call components resolved from Koin
 * such as TagsEngine and SubscriptionVerifier, before opening a screen. idle gives work on other
 * threads time to post its results back to the main looper. tap sends real touch events to a list
 * row. premiumPageStartedBy accepts either of the two purchase screens.
 */
package com.melvoto.diary

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import app.settings.SubscriptionHoldState
import app.subscription.SubscriptionVerifier
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.melvoto.diary.Lastest.Activity.Chat.ChatActivity
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.InAppPurchase.SubscriptionHoldActivity.SubscriptionHoldActivity
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Activity.Insights.DaybookInsightsActivity
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS.TagsFragment
import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackActivity
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.USERINTERFACE.ACTIVITY.DaybookPrinter.DaybookPrinterActivity
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.InAppPurchaseActivity
import com.melvoto.diary.USERINTERFACE.ACTIVITY.InAppPurchase.NewInAppPurchaseActivity
import com.melvoto.diary.ui.Activity.SettingsActivity
import com.melvoto.diary.ui.Activity.SecurityCodeActivity.SecurityCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import kotlin.concurrent.thread
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The screens a signed-in Firestore user opens from the home and settings (the user is not premium); the passcode set and turned off there. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val uid = "uid-screens"

    @Before
    fun signIn() {
        // commit() writes synchronously, so the flag is stored before any screen reads it; mode 0
        // is MODE_PRIVATE.
        app.getSharedPreferences("database_shared_preference", 0).edit().putBoolean("is_firestore", true).commit()
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, "screens@example.com", "password", true))
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * 25 rounds with a 20 ms sleep each give other threads about half a second to post their
     * results, and the next idle runs whatever they posted.
     */
    private fun idle() = repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * Only leaves are read: a ViewGroup contributes its children's texts, and a hidden TextView
     * contributes nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else if (this is TextView && isShown) listOf(text.toString()) else emptyList()

    /**
     * The screen is resumed by setup(), then idled so that the loads it starts can arrive.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle() }

    // a tap as the finger gives it, a second apart (the row listener reads taps through a gesture detector)
    private fun RecyclerView.tap(position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The !! throws when no row is bound at that adapter position, for example when it is
        // scrolled out of view.
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // The event time is t + action: DOWN is 0 and UP is 1, so the finger lifts 1 ms after
            // it lands. The touch lands 5 px inside the row's left edge, at the row's vertical
            // middle.
            dispatchTouchEvent(MotionEvent.obtain(t, t + action, action, row.left + 5f, row.top + row.height / 2f, 0))
    }

    /**
     * Consumes the next started intent; when there is none, the class name is null, which is not
     * in the list, so the result is false.
     */
    private fun premiumPageStartedBy(activity: Activity): Boolean =
        shadowOf(activity).nextStartedActivity?.component?.className in
            listOf(NewInAppPurchaseActivity::class.java.name, InAppPurchaseActivity::class.java.name)

    @Test
    fun tagsScreenListsTheUsersTags() {
        // Tag document "0" maps each tag id to its fields; t2 has a name and no emoji.
        FirebaseFirestore.getInstance().collection("user").document(uid).collection("tag").document("0")
            .set(hashMapOf("t1" to hashMapOf("name" to "work", "emoji" to "\uD83D\uDCBC"), "t2" to hashMapOf("name" to "family")))
        // the launcher fetches the user's tags once the Firestore database is chosen
        GlobalContext.get().get<TagsEngine>().fetchTags()
        idle()
        val screen = Robolectric.buildActivity(TagsFragment::class.java).setup().get()
        idle()
        val texts = screen.findViewById<RecyclerView>(R.id.rv_tagsRecyclertView).texts()
        // endsWith lets a row show something before the name, such as the emoji. The collected
        // texts serve as the failure message.
        assertTrue(texts.toString(), texts.any { it.endsWith("family") } && texts.any { it.endsWith("work") })
    }

    @Test
    fun insightsStayLockedForANonPremiumUserAndOfferThePremiumPage() {
        val screen = Robolectric.buildActivity(DaybookInsightsActivity::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_daybook_insights_unlock).visibility)
        screen.findViewById<View>(R.id.ll_unlock).performClick()
        assertTrue(premiumPageStartedBy(screen))
    }

    @Test
    fun chatAnswersANonPremiumUserWithThePremiumOffer() {
        val screen = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        idle()
        screen.askQuestion("How was my week?")
        idle()
        // The answer is shown in the chat, and the premium offer also opens as a dialog.
        assertTrue(screen.window.decorView.texts().contains(screen.getString(R.string.subscribe_premium_chat_unlock)))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(premiumPageStartedBy(screen))
    }

    @Test
    fun premiumPageWithoutPlayReportsTheBillingFailureAndStaysUnpaid() {
        val page = Robolectric.buildActivity(NewInAppPurchaseActivity::class.java).setup().get()
        idle()
        page.findViewById<View>(R.id.subscribeMonthly).performClick()
        // Five rounds of idle, 125 looper runs in about 2.5 s, for the billing connection attempt
        // to fail.
        repeat(5) { idle() }
        // no stored purchase, and the billing client finds no Play store to bind to
        assertEquals(page.getString(R.string.failed_connecting_in_app_billing), ShadowToast.getTextOfLatestToast())
        assertFalse(SubscriptionHoldState.isAvailable)
    }

    @Test
    fun passcodeTurnedOffStaysOffWhenTheSettingsReopen() {
        fun settings() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }
        // The !! throws if the settings screen has no passcode checkbox under that key.
        fun box(s: SettingsActivity) = s.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().first()
            .findPreference<CheckBoxPreference>(app.getString(R.string.keySecurityCode))!!
        // taps the box, then types the passcode on the keypad of the screen it opens, as often as asked
        fun toggle(s: SettingsActivity, times: Int) {
            box(s).performClick()
            // Clicking the checkbox starts the keypad screen for a result; that same intent is
            // used both to build the keypad and to return its result.
            val started = shadowOf(s).nextStartedActivityForResult.intent
            val lock = Robolectric.buildActivity(SecurityCodeActivity::class.java, started).setup().get().also { idle() }
            // Turning the passcode on is done with two entries of 1234, and turning it off with
            // one, as the calls below pass.
            repeat(times) { "1234".forEach { digit -> lock.window.decorView.views().first { it is android.widget.Button && it.text == "$digit" }.performClick() } }
            idle()
            // Hands the keypad's result code and data back to the settings screen, as if that
            // screen had finished.
            shadowOf(s).receiveResult(started, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
            idle()
        }
        val first = settings()
        toggle(first, 2)
        assertTrue(box(first).isChecked)
        toggle(first, 1)
        assertFalse(box(first).isChecked)

        // A newly built settings screen reads the stored value, not the first screen's checkbox
        // state.
        assertFalse(box(settings()).isChecked)
        // The passcode is checked off in SecurityManager as well, not only in the checkbox.
        assertFalse(com.melvoto.diary.Model.Security.SecurityManager.getInstance().isSecurity())
    }

    /**
     * Leaves only, so the keypad's buttons are found even when they sit inside layouts.
     */
    private fun View.views(): List<View> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else listOf(this)

    @Test
    fun settingsChangeTheThemeToAFreeColourOnly() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        val prefs = settings.get().supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().first()
        prefs.findPreference<androidx.preference.Preference>(app.getString(R.string.keyTheme))!!.performClick()
        idle()
        val sheet = settings.get().supportFragmentManager.findFragmentByTag("themeSelector")!!
        val colours = sheet.requireView().findViewById<RecyclerView>(R.id.rv_theme_colors)
        // getChildAt counts the row views currently attached, not adapter positions.
        colours.getChildAt(5).performClick() // past the free colours: the premium offer instead
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is MaterialDialog)
        // After the premium colour, the theme is still Default.
        assertEquals(Application.Theme.Default, (app as Application).getThemes())
        colours.getChildAt(1).performClick()
        idle()
        assertEquals(Application.Theme.Pink, (app as Application).getThemes())
    }

    @Test
    fun moreTabOfTheHomeOpensSettingsThrowbackAndThePrinter() {
        val home = home()
        // Setting selectedItemId runs the navigation listener, as a tap on the item would.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_more
        idle()
        assertFalse(home.findViewById<View>(R.id.premium_subscribed).isShown) // not premium: no thank-you line
        val rows = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Each pair gives a row position and the screen its tap must start; the rows are tapped in
        // the order 5, 0, then 2.
        for ((row, screen) in listOf(5 to SettingsActivity::class.java, 0 to ThrowbackActivity::class.java, 2 to DaybookPrinterActivity::class.java)) {
            rows.tap(row)
            val started = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertNotNull(app.packageManager.resolveActivity(started, 0)) // declared in the manifest
            assertFalse(Robolectric.buildActivity(screen, started).setup().get().isFinishing)
        }
    }

    @Test
    fun homeBackAtTheFrontWithNobodySignedInGoesToTheLauncher() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        val photos = ImageAppDatabase.invoke(app).imageRoom()
        // Room rejects queries on the main thread unless told otherwise, hence the thread joined
        // at once.
        thread { photos.insert(ImageRoom("file:///photo.jpg", "e1", 1L)) }.join() // a photo still waiting for upload
        home.pause().stop()
        FirebaseAuth.getInstance().signOut() // as Settings' logout and account deletion do
        home.restart().resume()
        // Skips other intents the home started and stops at the first null; first() throws if the
        // launcher was never started.
        val launcher = generateSequence { shadowOf(home.get()).nextStartedActivity }.first { it.component?.className == MainActivityMigration1::class.java.name }
        assertTrue(home.get().isFinishing)
        // the launcher clears the signed-out user's data: the next account uploads none of their photos
        Robolectric.buildActivity(MainActivityMigration1::class.java, launcher).setup()
        idle()
        var waiting: ImageRoom? = null
        // The lookup also runs off the main thread, for the same Room rule.
        thread { waiting = photos.getImageToUpload() }.join()
        assertNull(waiting)
    }

    @Test
    fun ratePromptWaitsForTenCalendarEvents() {
        // the rate counter watches the application Koin was started with: this test's
        stopKoin()
        startAppKoin(app)
        val home = home()
        assertNull(ShadowAlertDialog.getLatestAlertDialog()) // not at the home's start
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_calendar
        idle()
        // Ten clicks for the ten calendar events the prompt waits for.
        repeat(10) { home.findViewById<View>(R.id.fab).performClick() }
        idle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        stopKoin() // the next test's application starts it again
    }

    @Test
    fun homeOpensTheHoldScreenForAUserOnHold() {
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-hold", "hold@example.com", "password", true))
        // A purchase record on hold whose expiry is already past, for the monthly product.
        FirebaseFirestore.getInstance().collection("user").document("uid-hold").collection("purch").document("0").set(hashMapOf("premium" to
            hashMapOf("expiry" to "2020-01-01T00:00:00.000Z", "purchase_state" to "SUBSCRIPTION_ON_HOLD", "purchased_product" to "premium_monthly")))
        // the subscription check the app runs as it comes to the front
        GlobalContext.get().get<SubscriptionVerifier>().verify()
        idle()
        try {
            // The hold screen is built from the intent the newly opened home started.
            val hold = Robolectric.buildActivity(SubscriptionHoldActivity::class.java, shadowOf(home()).nextStartedActivity).setup().get()
            idle()
            hold.findViewById<View>(R.id.manage_payment_methods).performClick()
            // Only the end of the link is checked: the product and this app's package as query
            // parameters.
            assertTrue(shadowOf(hold).nextStartedActivity.dataString!!.endsWith("?sku=premium_monthly&package=" + app.packageName))
        } finally {
            // SubscriptionHoldState is read statically, so the hold flag is reset even when the
            // test fails.
            SubscriptionHoldState.setHold(false)
        }
    }
}
