package com.melvoto.diary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class ScreensTest {
    @Test
    fun smoke() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("database_shared_preference", 0).edit().putBoolean("is_firestore", true).commit()
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-screens", "screens@example.com", "password", true))
        fun i(n: String, vararg kv: Pair<String, Any>): Intent {
            val it = Intent(app, Class.forName(n))
            for ((k, v) in kv) when (v) { is String -> it.putExtra(k, v); is Boolean -> it.putExtra(k, v); is Int -> it.putExtra(k, v) }
            return it
        }
        val L = "com.melvoto.diary.Lastest.Activity."
        val U = "com.melvoto.diary.USERINTERFACE.ACTIVITY."
        val O = "com.melvoto.diary.ui.Activity."
        val intents = listOf(
            i(L + "OnBoarding.OnBoardingActivity"),
            i(L + "NotificationPermissionActivity.NotificationPageActivity"),
            i(L + "NAVIGATIONDRAWER.TAGS.TagsFragment"),
            i(L + "NAVIGATIONDRAWER.TAGS.TagsFragment", "KEY_TAG_NAME" to "work"),
            i(L + "TagsReveal.TagsRevealActivity", "KEY_TAG_NAME" to "work"),
            i(L + "TagsReveal.SearchActivityLatest", android.app.SearchManager.QUERY to "work").setAction(Intent.ACTION_SEARCH),
            i(L + "Search.SearchActivityMigration1"),
            i(L + "Throwback.ThrowbackActivity", "dt" to "20261215120000000"),
            i(L + "GaldeMex.GaldeMexActivity", "KEY_TEMPLATE_ID" to "gratitude", "KEY_DOCUMENT" to "doc1"),
            i(L + "GaldeMex.WebView.GuideWebViewActivity", "KEY_WEB_VIEW_URL" to "https://example.com/g", "KEY_WEB_VIEW_URL_TYPE" to "url", "KEY_WEB_VIEW_URL_TITLE" to "Guide"),
            i(L + "Insights.DaybookInsightsActivity"),
            i(L + "Chat.ChatActivity"),
            i(L + "InAppPurchase.SubscriptionHoldActivity.SubscriptionHoldActivity"),
            i(U + "InAppPurchase.InAppPurchaseActivity"),
            i(U + "InAppPurchase.NewInAppPurchaseActivity"),
            i(U + "Template.View.TemplateViewer", "KEY_TEMPLATE_TEXT" to "Dear diary"),
            i(U + "Template.Create.TemplateCreate", "KEY_TEMPLATE_TEXT" to "Dear diary"),
            i(U + "DaybookPrinter.DaybookPrinterActivity"),
            i(L + "DisplayInAppMessageBottomSheet.DisplayInAppMessageBottomSheet", "INAPP_MESSAGE_IMAGE_URL" to "https://example.com/a.png", "INAPP_MESSAGE_TEXT" to "Hello", "INAPP_CALL_TO_ACTION_TEXT" to "Go"),
            i(O + "SecurityCodeActivity.SecurityCodeActivity", "security" to true),
            i(O + "SecurityCodeActivity.SecurityCodeActivity", "lock" to true),
            i(O + "SettingsActivity"),
            i(O + "ExportActivity"),
            i(O + "ExporRequestActivity"),
            i(O + "DeleteDaybookActivity"),
            i(O + "EmailVerificationActivity", "SEND_EMAIL_VERIFICATION" to true),
            i(O + "LoginActivity", "annonymous" to true),
            i(O + "ReAuthentucationActivity"),
            i(O + "ReAuthentucationActivity", "AUTHORIZE" to true),
            i(O + "DiaryWriteActivity", "status" to "new"),
            i(O + "DiaryViewActivity", "key" to "k1"),
            i(L + "HOME.HomeActivity", "tab" to "calendar"),
            i(L + "HOME.HomeActivity", "tab" to "guide"),
        )
        val only = System.getProperty("screens.only")
        val out = StringBuilder()
        for (intent in intents) {
            val n = intent.component!!.className + " " + intent.extras?.keySet()
            if (only != null && !n.contains(only)) continue
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val c = Robolectric.buildActivity(cls, intent).setup()
                val tab = intent.getStringExtra("tab")
                if (tab == "calendar") (c.get() as com.melvoto.diary.Lastest.Activity.HOME.HomeActivity).showCalendarTab()
                if (tab == "guide") (c.get() as com.melvoto.diary.Lastest.Activity.HOME.HomeActivity).showGuideTab()
                for (k in 0 until 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
                val next = shadowOf(c.get()).nextStartedActivity
                val frag = (c.get() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }
                out.append("OK   $n finishing=${c.get().isFinishing} next=${next?.component?.className} frags=$frag toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}\n")
                try { c.pause().stop().destroy() } catch (t: Throwable) { out.append("  destroy: ${t}\n") }
            } catch (t: Throwable) {
                var r: Throwable = t
                while (r.cause != null && r.cause !== r) r = r.cause!!
                out.append("FAIL $n\n  $t\n  root: $r\n")
                (r.stackTrace.take(14)).forEach { out.append("    at $it\n") }
            }
        }
        java.io.File("/tmp/screens/smoke.txt").writeText(out.toString())
        println(out)
    }
}
