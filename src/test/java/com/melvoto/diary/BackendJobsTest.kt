package com.melvoto.diary

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.billing.verify.PurchaseVerifier
import app.settings.SubscriptionHoldState
import backend.AccountEndpoints
import backend.LocalBackend
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.PurchaseHistoryRecord
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import com.melvoto.diary.Lastest.Activity.Chat.ChatActivity
import com.melvoto.diary.Lastest.Activity.DisplayInAppMessageBottomSheet.DisplayInAppMessageBottomSheet
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.Insights.DaybookInsightsActivity
import com.melvoto.diary.Lastest.Activity.TagsReveal.SearchActivityLatest
import com.melvoto.diary.Lastest.Activity.TagsReveal.TagsRevealActivity
import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackActivity
import com.melvoto.diary.Lastest.Modules.ForegroundBackgroundListener.ForegroundBackgroundListenerPresenter
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploader.TagUploadItem
import com.melvoto.diary.Model.DeviceIdProvider
import com.melvoto.diary.ui.Activity.SecurityCodeActivity.SecurityCodeActivity
import app.tags.TagsCreator
import dateformat.DateParser
import com.melvoto.diary.Launch.shown
import com.melvoto.diary.Launch.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The jobs that a signed-in Firestore user starts from the app and the backend stand-in answers from the user's data. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class BackendJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val uid = "uid-backend-" + System.nanoTime()

    @Before
    fun setUp() {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("diary").build())
        }
        // the previous test's user left without signing out in the app: its session is reset as at a signed-out start
        GlobalContext.get().get<app.reset.AppResetter>().reset()
        app.getSharedPreferences("database_shared_preference", 0).edit().putBoolean("is_firestore", true).commit()
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, "$uid@example.com", "password", true))
        LocalBackend.start()
    }

    @After
    fun tearDown() {
        SubscriptionHoldState.isAvailable = false
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun searchFindsAWrittenEntry() {
        entry("e1", Calendar.getInstance(), "Walked by the river")
        entry("e2", Calendar.getInstance(), "Baked bread")
        val query = Intent(app, SearchActivityLatest::class.java).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "river")
        val screen = Robolectric.buildActivity(SearchActivityLatest::class.java, query).setup().get()
        assertTrue(await(screen) { "Walked by the river" in it })
        assertFalse("Baked bread" in shown(screen))
    }

    @Test
    fun throwbackListsLastYearsEntry() {
        entry("e1", Calendar.getInstance().apply { add(Calendar.YEAR, -1) }, "Picnic in the park")
        entry("e2", Calendar.getInstance().apply { add(Calendar.DATE, -1) }, "Yesterday's walk")
        val screen = Robolectric.buildActivity(ThrowbackActivity::class.java).setup().get()
        assertTrue(await(screen) { "Picnic in the park" in it })
        assertFalse("Yesterday's walk" in shown(screen))
    }

    @Test
    fun insightsChartAWeekOfMoods() {
        SubscriptionHoldState.isAvailable = true
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        listOf("A great day \uD83D\uDE06", "Sad and tired", "An okay day").forEachIndexed { i, text ->
            entry("e$i", (day.clone() as Calendar).apply { add(Calendar.DATE, i) }, text)
        }
        val screen = Robolectric.buildActivity(DaybookInsightsActivity::class.java).setup().get()
        val chart = screen.findViewById<LineChart>(R.id.line_chart)
        await(screen) { chart.data != null }
        assertEquals(listOf(5f, 2f, 3f), chart.data.dataSets[0].entries.map { it.y })
    }

    @Test
    fun chatAnswersFromAnEntry() {
        SubscriptionHoldState.isAvailable = true
        entry("e1", Calendar.getInstance(), "Walked by the river with Anna")
        val screen = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        idle()
        screen.askQuestion("When did I see Anna?")
        assertTrue(await(screen) { texts -> texts.any { "Walked by the river with Anna" in it } })
    }

    @Test
    fun chatRecreatedWithItsSuggestionsOpenClosesThem() {
        SubscriptionHoldState.isAvailable = true
        entry("e1", Calendar.getInstance(), "Walked by the river with Anna") // the suggestions come from the entries
        val chat = Robolectric.buildActivity(ChatActivity::class.java).setup()
        fun sheet() = chat.get().supportFragmentManager.findFragmentByTag("Chat-Bottom")
        val end = System.currentTimeMillis() + 10_000
        while (sheet() == null && System.currentTimeMillis() < end) { idle(); chat.get().addAttachment(); idle() } // once the suggestions have come
        assertTrue(sheet() != null)

        chat.recreate() // e.g. turned to landscape: the rebuilt sheet has lost its caller, so it closes
        idle()
        assertEquals(null, sheet())
    }

    @Test
    fun renamedTagKeepsItsEntries() {
        entry("e1", Calendar.getInstance(), "Trip to the coast")
        // the tag worker's request: the backend gives the tag its id and files the entry under it
        GlobalContext.get().get<TagsCreator>().create(arrayListOf(TagUploadItem("travel")), "e1")
        val tags = GlobalContext.get().get<com.melvoto.diary.Lastest.Modules.TagsEngine>()
        val end = System.currentTimeMillis() + 10_000
        while (tags.getTagKeyFromName("travel") == null && System.currentTimeMillis() < end) idle()
        val page = Robolectric.buildActivity(TagsRevealActivity::class.java, Intent().putExtra("KEY_TAG_NAME", "travel")).setup().get()
        assertTrue(await(page) { "Trip to the coast" in it })

        shadowOf(page).clickMenuItem(R.id.rename)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText("trips")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // the page takes the new name once the app has the backend's answer, not when the server has written it
        assertTrue(await(page) { texts -> texts.any { it.endsWith(" trips") } })
        assertEquals(listOf("trips"), tagNames())

        val renamed = Robolectric.buildActivity(TagsRevealActivity::class.java, Intent().putExtra("KEY_TAG_NAME", "trips")).setup().get()
        assertTrue(await(renamed) { "Trip to the coast" in it })

        // the renamed page works under its new name: deleting the tag closes it
        shadowOf(page).clickMenuItem(R.id.delete)
        assertTrue(await(page) { page.isFinishing })
        assertEquals(emptyList<Any?>(), tagNames())
        assertFalse("trips" in tags.getAllTags().values) // no longer offered on the write page
    }

    @Test
    fun forgottenPasscodeIsMailedToTheAccount() {
        FirebaseDatabase.getInstance().getReference("Settings/$uid/${DeviceIdProvider.id(app)}").setValue(mapOf("security" to true, "passcode" to "2580"))
        val lock = Robolectric.buildActivity(SecurityCodeActivity::class.java, Intent().putExtra("lock", true)).setup().get()
        idle()
        views(lock.window.decorView).first { it is TextView && it.text == lock.getString(R.string.forgotPasscode) }.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        await(lock) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(lock.getString(R.string.checkLoginEmail) + " $uid@example.com", ShadowToast.getTextOfLatestToast())
        val mail = AccountEndpoints.sentMails().last()
        assertEquals("$uid@example.com", mail[0])
        assertTrue(mail[2].contains("2580"))
    }

    @Test
    fun purchaseTheBillingServiceDoesNotVerifyStaysUnpaid() {
        val verifier = GlobalContext.get().get<PurchaseVerifier>()
        var outcome = ""
        verifier.setOnListener(object : PurchaseVerifier.PurchaseVerifierListener {
            override fun sucessfullyPremium() { outcome = "premium" }
            override fun noValidPurchasesFoundFailedValidatingBillingToken() { outcome = "not verified" }
            override fun failedNetworkError() { outcome = "network" }
            override fun failedAuthenticationError() { outcome = "auth" }
        })
        val record = PurchaseHistoryRecord("""{"productId":"premium_monthly","purchaseToken":"token-$uid","purchaseTime":1}""", "")
        verifier.verifyHistoryOfPurchases("subs", mutableListOf(record))
        val end = System.currentTimeMillis() + 10_000
        while (outcome == "" && System.currentTimeMillis() < end) idle()
        assertEquals("not verified", outcome)
        assertFalse(SubscriptionHoldState.isAvailable)
    }

    @Test
    fun anonymousUserIsOfferedToCreateAnAccount() {
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, null, null, false))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // the app's start reports the day's usage; the answer names the message to show
        GlobalContext.get().get<ForegroundBackgroundListenerPresenter>().onStart(app)
        await(home) { promotion.PromotionState.inAppType != null }
        home.pageClosed()
        val sheet = shadowOf(home).nextStartedActivity
        assertEquals(DisplayInAppMessageBottomSheet::class.java.name, sheet.component!!.className)
        val shown = Robolectric.buildActivity(DisplayInAppMessageBottomSheet::class.java, sheet).setup().get()
        assertTrue(await(shown) { "Create an account so your entries are backed up." in it })
    }

    // ---- the user's diary, as the app stores it ----

    private fun entry(id: String, date: Calendar, text: String) {
        val dt = DateParser.getInstance().format(date.time).toLong()
        FirebaseFirestore.getInstance().collection("user").document(uid).collection("entry").document(id)
            .set(mapOf("dt" to dt, "cr_dt" to dt, "data" to text, "logTime" to com.google.firebase.Timestamp.now()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun tagNames(): List<Any?> =
        (FirebaseFirestore.getInstance().collection("user").document(uid).collection("tag").document("0").get().result.data ?: emptyMap())
            .values.map { (it as Map<String, Any?>)["name"] }

    // ---- what the user sees ----

    private fun idle() { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /** Runs the main looper (the backend's answers arrive on it) until the screen's texts pass the check. */
    private fun await(screen: Activity, check: (List<String>) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (check(shown(screen))) return true
        }
        return false
    }

}
