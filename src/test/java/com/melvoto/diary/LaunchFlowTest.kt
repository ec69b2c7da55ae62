package com.melvoto.diary

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import backend.LocalBackend
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class LaunchFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        stopKoin(); startAppKoin(app)
        LocalBackend.start()
        PlayServices.status = ConnectionResult.SUCCESS
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
    }

    private fun tryNext(a: Activity): String = try { Launch.next(a, 5000).component?.className ?: "null" } catch (e: Throwable) { "NONE: $e" }

    @Test
    fun probeNoNetwork() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        println("PROBE nonet dialog=$d showing=${d?.isShowing}")
        if (d is MaterialDialog) {
            println("PROBE title=${d.titleView.text} pos=${d.getActionButton(DialogAction.POSITIVE).text} neg=${d.getActionButton(DialogAction.NEGATIVE).text}")
            shadowOf(cm).setActiveNetworkInfo(info)
            d.getActionButton(DialogAction.POSITIVE).performClick()
            println("PROBE after retry: ${tryNext(launcher)}")
        }
    }

    @Test
    fun probeNoPlay() {
        PlayServices.status = ConnectionResult.SERVICE_MISSING
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("PROBE toast=${ShadowToast.getTextOfLatestToast()} next=${tryNext(launcher)}")
    }

    @Test
    fun probeRealtime() {
        LocalBackend.addRealtimeDatabaseUser("uid-rt")
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-rt", "rt@example.com", "password", true))
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        val next = Launch.next(launcher)
        println("PROBE rt next=${next.component?.className}")
        try {
            val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("PROBE rt home finishing=${home.isFinishing} content=${home.findViewById<android.view.View>(android.R.id.content)}")
        } catch (e: Throwable) {
            println("PROBE rt crash"); e.printStackTrace(System.out)
        }
    }

    @Test
    fun probeNotificationPage() {
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-np", "np@example.com", "password", true))
        app.getSharedPreferences("database_shared_preference", 0).edit().putBoolean("validate_user_database", false).putBoolean("is_firestore", true).commit()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        println("PROBE np no-init next=${tryNext(launcher)}")
        try {
            com.onesignal.OneSignal.initWithContext(app)
            val l2 = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
            println("PROBE np init next=${tryNext(l2)}")
        } catch (e: Throwable) { println("PROBE np init crash"); e.printStackTrace(System.out) }
    }

    @Test
    fun probeSignInResult() {
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        val kick = Launch.next(launcher)
        println("PROBE first=${kick.component?.className}")
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-si", "si@example.com", "password", true))
        shadowOf(launcher).receiveResult(kick, Activity.RESULT_OK, null)
        println("PROBE after signin=${tryNext(launcher)}")
    }

    @Test
    fun probeBackendDown() {
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-down", "down@example.com", "password", true))
        LocalBackend.stop()
        try {
            val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
            println("PROBE down next=${tryNext(launcher)}")
        } finally { LocalBackend.start() }
    }
}
