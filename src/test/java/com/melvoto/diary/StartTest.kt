package com.melvoto.diary

import android.Manifest
import android.os.Looper
import backend.LocalBackend
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.MainActivity.MainActivityMigration1
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The program's start: the launcher routes a signed-in user to a home (a signed-out one: LaunchFlowTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class StartTest {

    @Before
    fun setUp() {
        LocalBackend.start()
        PlayServices.status = ConnectionResult.SUCCESS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun signedInUserIsRoutedToTheFirestoreHome() {
        FirebaseAuth.getInstance().signIn(FirebaseUser("uid-start", "start@example.com", "password", true))
        val launcher = Robolectric.buildActivity(MainActivityMigration1::class.java).setup().get()
        val next = Launch.next(launcher)
        assertEquals(HomeActivity::class.java.name, next.component?.className)
    }
}
