package com.melvoto.diary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.Write.WriteActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class DiaryJobsTest {
    @org.junit.Before
    fun setUp() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val info = android.content.pm.ServiceInfo().apply {
            name = com.google.firebase.components.ComponentDiscoveryService::class.java.name
            packageName = app.packageName
            metaData = android.os.Bundle().apply {
                putString("com.google.firebase.components:com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar", "com.google.firebase.components.ComponentRegistrar")
            }
        }
        shadowOf(app.packageManager).addOrUpdateService(info)
        com.google.firebase.FirebaseApp.initializeApp(app, com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("diary").build())
    }

    @After
    fun tearDown() { FirebaseAuth.getInstance().signOut() }

    private fun View.allViews(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

    private fun dump(tag: String, a: Activity) {
        println("[$tag ${a.javaClass.simpleName}]")
        a.window.decorView.allViews().filter { it is TextView && it.isShown }
            .forEach { println("  " + a.resources.getResourceEntryNameSafe(it.id) + ": " + (it as TextView).text) }
    }
    private fun android.content.res.Resources.getResourceEntryNameSafe(id: Int) = try { getResourceEntryName(id) } catch (e: Exception) { "?" }

    private fun idle() { repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    private fun texts(a: Activity) = a.window.decorView.allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun layout(a: Activity) {
        val d = a.window.decorView
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); d.layout(0, 0, 1080, 1920)
    }

    private fun <T : Activity> launch(cls: Class<T>, intent: Intent) = Robolectric.buildActivity(cls, intent).setup()

    @Test
    fun flowSmoke() {
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-2", "b@example.com", "password", true))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(); layout(home)
        println("EMPTY " + texts(home))
        home.createNewEntry()
        val writeIntent = shadowOf(home).nextStartedActivity
        val wc = launch(WriteActivity::class.java, writeIntent)
        wc.get().findViewById<TextView>(R.id.tv_contentText).text = "Hello diary"
        idle()
        shadowOf(wc.get()).clickMenuItem(android.R.id.home)
        wc.pause().stop().destroy(); idle()
        shadowOf(home).receiveResult(writeIntent, shadowOf(wc.get()).resultCode, shadowOf(wc.get()).resultIntent)
        idle(); layout(home)
        println("LISTED " + texts(home))
        val rv = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        rv.scrollToPosition(1); layout(home)
        for (i in 0 until rv.childCount) println("child " + i + " " + rv.getChildViewHolder(rv.getChildAt(i)))
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it) is com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder }
        row.performClick(); idle()
        val viewIntent = shadowOf(home).nextStartedActivity
        println("VIEW intent " + viewIntent)
        val vc = launch(com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.ViewActivity::class.java, viewIntent)
        idle(); layout(vc.get())
        println("VIEW " + texts(vc.get()))
        shadowOf(vc.get()).clickMenuItem(R.id.share); idle(); Thread.sleep(300); idle()
        println("SHARE " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity + " / " + shadowOf(vc.get()).nextStartedActivity)
        shadowOf(vc.get()).clickMenuItem(R.id.edit); idle()
        val editIntent = shadowOf(vc.get()).nextStartedActivity
        println("EDIT intent " + editIntent + " " + editIntent?.extras)
        val ec = launch(WriteActivity::class.java, editIntent)
        idle(); layout(ec.get())
        println("EDITING " + texts(ec.get()))
        ec.get().findViewById<TextView>(R.id.tv_contentText).text = "Hello again"
        idle()
        shadowOf(ec.get()).clickMenuItem(android.R.id.home)
        ec.pause().stop().destroy(); idle()
        shadowOf(vc.get()).receiveResult(editIntent, shadowOf(ec.get()).resultCode, shadowOf(ec.get()).resultIntent)
        idle(); layout(vc.get())
        println("VIEW-EDITED " + texts(vc.get()))
        shadowOf(vc.get()).clickMenuItem(R.id.delete); idle()
        val dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        dlg.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick(); idle()
        println("DELETED finishing=" + vc.get().isFinishing)
        shadowOf(home).receiveResult(viewIntent, shadowOf(vc.get()).resultCode, shadowOf(vc.get()).resultIntent)
        vc.pause().stop().destroy()
        idle(); layout(home)
        println("HOME-AFTER-DELETE " + texts(home))
        val t = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("user").document("uid-2").collection("entry").get()
        idle()
        t.result.documents.forEach { println("DOC " + it.id + " " + it.data) }
    }

}
