package com.melvoto.diary

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.LocalBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import com.melvoto.diary.Lastest.Activity.Throwback.ThrowbackActivity
import com.melvoto.diary.Lastest.Activity.Write.WriteActivity
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.DatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * What runs in the background: uploads by WorkManager, the foreground re-checks, pushes.
 * Its own sandbox (instrumentedPackages): the process lifecycle is process-wide, and screens
 * left started by other classes would keep it from coming to the foreground again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class], instrumentedPackages = ["app.notification"])
class BackgroundWorkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val uid = "uid-bg-" + System.nanoTime()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        LocalBackend.start()
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, "$uid@example.com", "password", true))
    }

    @After
    fun tearDown() {
        // the user leaves: every screen stops, and the process goes to the background
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        FirebaseAuth.getInstance().signOut()
        stopKoin() // the next test's application starts it again on itself
    }

    @Test
    fun entryWithPhotoAndTagIsUploadedByTheWorkersByThemselves() {
        val tags = TagsAppDatabase.invoke(app).tagsRoomDao()
        // online as a device is: the system has validated the active network (what WorkManager waits for)
        val net = app.getSystemService(ConnectivityManager::class.java)
        val caps = net.getNetworkCapabilities(net.activeNetwork)!!.also { shadowOf(it).addCapability(NET_CAPABILITY_VALIDATED) }
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, caps)
        val home = start(HomeActivity::class.java, null)
        home.findViewById<View>(R.id.fab_add_entry).performClick()
        val writeIntent = shadowOf(home).nextStartedActivity
        val write = Robolectric.buildActivity(WriteActivity::class.java, writeIntent).setup()
        write.get().findViewById<TextView>(R.id.tv_contentText).text = "Trip to the coast"
        write.get().findViewById<TextView>(R.id.search_tag_text).text = "travel"
        write.get().findViewById<View>(R.id.cl_add_tag_button).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        write.get().onToolBarAddImageButtonClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = write.get().supportFragmentManager.findFragmentByTag("Image-Bottom")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        sheet.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView).performClick() // the gallery tile
        val pick = shadowOf(write.get()).nextStartedActivityForResult
        val photo = java.io.File(app.filesDir, "coast.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        write.pause().stop().restart() // the gallery is in front, then the user comes back with a photo
        shadowOf(write.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        write.resume()
        waitFor { sheet.adapter!!.itemCount == 3 } // the photo is compressed off the main thread, then shown after the two tiles
        shadowOf(write.get()).clickMenuItem(android.R.id.home)
        write.pause().stop().destroy()

        val entries = FirebaseFirestore.getInstance().collection("user").document(uid).collection("entry")
        waitFor {
            val stored = entries.get().result.documents.singleOrNull()
            (stored?.get("img") as? Map<*, *>)?.size == 1 && offMain { tags.getTagsToUpload() }.isEmpty()
        }
    }

    @Test
    fun comingToTheForegroundRunsTheSubscriptionRecheck() {
        // an earlier check left a subscription hold to verify; the user has no billing record
        DatabaseSharedPreference(app).validateSubscriptionHold(true)

        start(MainActivityMigration1::class.java, null)

        waitFor { !SharedPreferenceDatabase(app).isVerifySubscriptionHold() }
    }

    @Test
    fun throwbackPushOpensTheThrowbackPage() {
        Launch.next(start(MainActivityMigration1::class.java, null)) // the launcher records a Firestore user
        val push = receive("""{"type":"throwback","date":"2025-12-15"}""")
        OneSignalHandlers.opened().notificationOpened(OSNotificationOpenedResult(push, null))

        val launcherIntent = shadowOf(app).nextStartedActivity
        val homeIntent = Launch.next(start(MainActivityMigration1::class.java, launcherIntent))
        assertEquals(HomeActivity::class.java.name, homeIntent.component?.className)
        val page = Launch.next(start(HomeActivity::class.java, homeIntent))
        assertEquals(ThrowbackActivity::class.java.name, page.component?.className)
        assertEquals("2025-12-15", page.getStringExtra("dt"))
    }

    @Test
    fun checkInPushPostsTheCheckInNotification() {
        Launch.next(start(MainActivityMigration1::class.java, null))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        receive("""{"type":"galdemex","url":"https://daybook.app/guide/g1","daybookCheckIn":true,"engagement":true,"title":"Check in","message":"How was your day?"}""")

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5002)
        assertEquals("Check in", shadowOf(posted).contentTitle)
    }

    /** Hands a push with this data to the handler that the manifest names for OneSignal, as OneSignal does. */
    private fun receive(data: String): OSNotification {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val handler = Class.forName(meta.getString("com.onesignal.NotificationServiceExtension")!!)
            .getDeclaredConstructor().newInstance() as OneSignal.OSRemoteNotificationReceivedHandler
        val fcm = JSONObject("""{"alert":"A push","custom":{"i":"n-${System.nanoTime()}","a":$data}}""")
        val push = OneSignalHandlers.notification(fcm)
        handler.remoteNotificationReceived(app, OneSignalHandlers.receivedEvent(app, push, fcm))
        shadowOf(Looper.getMainLooper()).idle()
        return push
    }

    private fun <T : Activity> start(screen: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        kotlin.concurrent.thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    private fun waitFor(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("not done in ${seconds}s", done())
    }
}

/** The pieces OneSignal builds for itself around a push (package-private there). */
private object OneSignalHandlers {
    fun notification(fcm: JSONObject): OSNotification =
        OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java).apply { isAccessible = true }.newInstance(fcm)

    fun receivedEvent(context: Context, push: OSNotification, fcm: JSONObject) =
        OSNotificationController::class.java.getDeclaredConstructor(Context::class.java, OSNotification::class.java, JSONObject::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, java.lang.Long::class.java)
            .apply { isAccessible = true }.newInstance(context, push, fcm, false, false, System.currentTimeMillis() / 1000).notificationReceivedEvent

    /** The opened handler the program set on OneSignal at its start. */
    fun opened() = OneSignal::class.java.getDeclaredField("notificationOpenedHandler").apply { isAccessible = true }.get(null) as OneSignal.OSNotificationOpenedHandler
}
