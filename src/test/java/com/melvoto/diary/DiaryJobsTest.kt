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

    @Test
    fun homeSmoke() {
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-1", "a@example.com", "password", true))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        dump("home", home)
        home.createNewEntry()
        val writeIntent = shadowOf(home).nextStartedActivity
        println("write intent " + writeIntent)
        val wc = Robolectric.buildActivity(WriteActivity::class.java, writeIntent).setup()
        val write = wc.get()
        idle()
        dump("write", write)
        val content = write.findViewById<TextView>(R.id.tv_contentText)
        content.text = "Hello diary"
        idle()
        shadowOf(write).clickMenuItem(android.R.id.home)
        idle()
        wc.pause().stop().destroy()
        idle()
        val sh = shadowOf(write)
        println("result " + sh.resultCode + " " + sh.resultIntent + " finishing=" + write.isFinishing)
        shadowOf(home).receiveResult(writeIntent, sh.resultCode, sh.resultIntent)
        idle()
        dump("home-after", home)
        println("STORE " + com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("user").document("uid-1").path)
    }
}
