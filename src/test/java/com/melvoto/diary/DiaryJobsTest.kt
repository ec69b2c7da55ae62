package com.melvoto.diary

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase
import com.melvoto.diary.Lastest.Modules.WorkManager.ImageUploadWorkManager
import androidx.work.WorkManager
import com.melvoto.diary.Lastest.Modules.WorkManager.TagsUploadWorkManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar.CalendarFragment
import com.melvoto.diary.ui.Activity.DiaryViewActivity
import com.melvoto.diary.ui.Activity.DiaryWriteActivity
import com.melvoto.diary.ui.Fragment.DairyWriteActivityFragment
import com.melvoto.diary.ui.Activity.ExportActivity
import com.melvoto.diary.ui.Activity.SearchActivity
import com.melvoto.diary.ui.Activity.MainActivity.MainActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.ViewActivity
import com.melvoto.diary.Lastest.Activity.Write.WriteActivity
import com.melvoto.diary.Lastest.UI.ViewHolder.ChildViewHolder
import com.melvoto.diary.Launch.layout
import com.melvoto.diary.Launch.shown
import com.melvoto.diary.Launch.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/**
 * A signed-in Firestore user keeps a diary: writes an entry and finds it on the home, opens,
 * shares, edits and deletes it; the write screen's rules (empty entry, discard) hold; a tagged entry
 * schedules the tag upload and the image worker uploads an entry's photo; the download link's export
 * zips the entries and uses the link up; the calendar rings the days of entries; an unpaid writer
 * gets no templates; an older (Realtime Database) user's search finds pages by their words.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServices::class])
class DiaryJobsTest {
    private lateinit var uid: String
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // The home's deep-link check needs the default FirebaseApp (no google-services values in the build).
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("AIzaSyA00000000000000000000000000000000").setProjectId("diary").build())
        }
        // The manifest's androidx.startup provider is not run by Robolectric: start WorkManager as it would.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The in-memory store lives as long as the test JVM: each test keeps its own user's diary.
        uid = "uid-" + System.nanoTime()
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, "$uid@example.com", "password", true))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun writtenEntryIsListedOnTheHome() {
        assertTrue(shown(home).contains(home.getString(R.string.no_entries_yet)))

        write(home, "Walked by the river")

        assertTrue(listed(home).contains("Walked by the river"))
        assertFalse(shown(home).contains(home.getString(R.string.no_entries_yet)))
        assertEquals(listOf("Walked by the river"), storedTexts())
    }

    @Test
    fun openedEntryShowsItsTextAndSharesIt() {
        write(home, "Walked by the river")

        val view = open(home)

        assertTrue(shown(view.get()).contains("Walked by the river"))
        shadowOf(view.get()).clickMenuItem(R.id.share)
        val chooser = awaitStarted()
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Walked by the river", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun editedEntryShowsTheChange() {
        write(home, "Walked by the river")
        val view = open(home)

        shadowOf(view.get()).clickMenuItem(R.id.edit)
        val editIntent = shadowOf(view.get()).nextStartedActivity
        val edit = Robolectric.buildActivity(WriteActivity::class.java, editIntent).setup()
        idle()
        assertEquals("Walked by the river", content(edit.get()).text.toString())
        content(edit.get()).text = "Swam in the lake"
        closeWithUp(edit)
        shadowOf(view.get()).receiveResult(editIntent, shadowOf(edit.get()).resultCode, shadowOf(edit.get()).resultIntent)
        idle()

        assertTrue(shown(view.get()).contains("Swam in the lake"))
        assertEquals(listOf("Swam in the lake"), storedTexts())
    }

    @Test
    fun deletedEntryIsGone() {
        write(home, "Walked by the river")
        val view = open(home)
        val viewIntent = view.get().intent

        shadowOf(view.get()).clickMenuItem(R.id.delete)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(home.getString(R.string.deleteNoteText), dialog.contentView?.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        idle()
        assertTrue(view.get().isFinishing)
        shadowOf(home).receiveResult(viewIntent, shadowOf(view.get()).resultCode, shadowOf(view.get()).resultIntent)
        idle()

        assertFalse(listed(home).contains("Walked by the river"))
        assertEquals(emptyList<String>(), storedTexts())
    }

    @Test
    fun emptyEntryIsNotSaved() {
        home.createNewEntry()
        val writeIntent = shadowOf(home).nextStartedActivity
        val write = Robolectric.buildActivity(WriteActivity::class.java, writeIntent).setup()
        content(write.get()).text = "  \n "
        closeWithUp(write)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(write.get()).resultCode)
        assertEquals(emptyList<String>(), storedTexts())
    }

    @Test
    fun writePageOffersNoTemplatesToAnUnpaidUser() {
        home.createNewEntry()
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idle()
        assertFalse(write.get().findViewById<View>(R.id.iv_template).isShown)
    }

    @Test
    fun discardAsksFirstAndThenDropsTheEntry() {
        home.createNewEntry()
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        content(write.get()).text = "Not for keeping"

        shadowOf(write.get()).clickMenuItem(R.id.discard)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(home.getString(R.string.discardDiaryText), dialog.contentView?.text.toString())
        dialog.getActionButton(DialogAction.NEGATIVE).performClick()
        assertFalse(write.get().isFinishing)
        shadowOf(write.get()).clickMenuItem(R.id.discard)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        write.pause().stop().destroy()
        idle()

        assertTrue(write.get().isFinishing)
        assertEquals(emptyList<String>(), storedTexts())
    }

    @Test
    fun taggedEntrySchedulesTheTagUpload() {
        home.createNewEntry()
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        content(write.get()).text = "Trip to the coast"
        write.get().findViewById<TextView>(R.id.search_tag_text).text = "travel"
        write.get().findViewById<View>(R.id.cl_add_tag_button).performClick()
        closeWithUp(write)

        assertEquals(listOf("Trip to the coast"), storedTexts())
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("tags-upload").get()
        assertEquals(1, work.size)
        assertTrue(work[0].tags.contains(TagsUploadWorkManager::class.java.name))
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }

    @Test
    fun photoOfAnEntryIsUploadedByTheImageWorker() {
        write(home, "Sunset at the pier")
        val entryId = FirebaseFirestore.getInstance().collection("user").document(uid).collection("entry").get().result.documents.single().id
        val app = RuntimeEnvironment.getApplication()
        val photo = java.io.File(app.filesDir, "20261215101010.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val images = ImageAppDatabase.invoke(app).imageRoom()
        kotlin.concurrent.thread { images.insert(ImageRoom(android.net.Uri.fromFile(photo).toString(), entryId, 1L)) }.join()

        val result = runWorker { ImageUploadWorkManager(app, it) }

        assertEquals(ListenableWorker.Result.success(), result)
        val stored = FirebaseFirestore.getInstance().collection("user").document(uid).collection("entry").document(entryId).get().result
        assertEquals(1, (stored.get("img") as Map<*, *>).size)
        assertFalse(photo.exists())
    }

    @Test
    fun tagOfAnEntryGetsItsIdFromTheBackendThroughTheTagWorker() {
        backend.LocalBackend.start()
        val app = RuntimeEnvironment.getApplication()
        val tags = com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.TagsAppDatabase.invoke(app).tagsRoomDao()
        runOffMainThread { tags.deleteTable() } // the tags database outlives earlier tests in this JVM
        home.createNewEntry()
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        content(write.get()).text = "Trip to the coast"
        write.get().findViewById<TextView>(R.id.search_tag_text).text = "travel"
        write.get().findViewById<View>(R.id.cl_add_tag_button).performClick()
        // the user takes the tag off the entry and puts it back before leaving
        val chips = write.get().findViewById<View>(R.id.includeBottomActionSheetTags).findViewById<RecyclerView>(R.id.recycler_view)
        layout(write.get())
        val travel = (0 until chips.adapter!!.itemCount).map { chips.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.chip) }.single { it.text.endsWith("travel") }
        repeat(2) { travel.performClick() }
        layout(write.get())
        assertTrue(texts(write.get().findViewById(R.id.recycler_view_tags_display)).any { it.endsWith("travel") })
        closeWithUp(write)
        fun waiting() = runOffMainThread { tags.getTagsToUpload().map { it.tag_name } }
        assertEquals(listOf("travel"), waiting())

        val result = runWorker { TagsUploadWorkManager(app, it) }

        assertEquals(ListenableWorker.Result.success(), result)
        // the backend's answer arrives on the main thread; the uploaded tag then leaves the local queue
        val end = System.currentTimeMillis() + 10_000
        while (waiting().isNotEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(emptyList<String>(), waiting())
    }

    @Test
    fun tagQueuedInTheTagsFileOfAnEarlierRunStaysQueued() {
        val app = RuntimeEnvironment.getApplication()
        // a device's tags file at schema version 2 holds a tag not yet uploaded (its own name: the app's file is open already)
        val name = "earlier-daybook-tags.db"
        app.openOrCreateDatabase(name, 0, null).use { file ->
            file.execSQL("CREATE TABLE tags (`id` TEXT NOT NULL, `tag_name` TEXT NOT NULL, `document` TEXT NOT NULL, `updated_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            file.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            file.execSQL("INSERT INTO room_master_table VALUES(42, '7bc7b03c2507bf3eb7cf3460b7becca2')")
            file.execSQL("INSERT INTO tags VALUES('travel-e1', 'travel', 'e1', 1)")
            file.version = 2
        }

        // opened as TagsAppDatabase opens its own file
        val tags = Room.databaseBuilder(app, TagsAppDatabase::class.java, name).fallbackToDestructiveMigration().build()

        assertEquals(listOf("travel"), runOffMainThread { tags.tagsRoomDao().getTagsToUpload().map { it.tag_name } })
        tags.close()
    }

    @Test
    fun olderWritePageKeepsWhatWasTypedWhenNoCameraAppOpens() {
        val olderHome = Robolectric.buildActivity(MainActivity::class.java).setup()
        olderHome.get().findViewById<View>(R.id.fab).performClick()
        idle()
        val opened = generateSequence { shadowOf(olderHome.get()).nextStartedActivity }.first { it.component?.className == DiaryWriteActivity::class.java.name }
        olderHome.pause().stop().destroy() // the older home's listeners would outlive the test
        val write = Robolectric.buildActivity(DiaryWriteActivity::class.java, opened).setup()
        idle()
        write.get().findViewById<EditText>(R.id.editText).setText("Walked by the river")
        val page = write.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as DairyWriteActivityFragment
        page.showCamera(Uri.fromFile(java.io.File(write.get().cacheDir, "photo.jpeg"))) // the photo sheet's camera tile; no camera app is installed
        write.pause().stop()
        idle()

        var stored: Any? = null
        FirebaseDatabase.getInstance().reference.child("Diary_Pages").child(uid).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { stored = snapshot.children.map { (it.value as Map<*, *>)["data"] } }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        assertEquals(listOf("Walked by the river"), stored)
    }

    @Test
    fun dictationAddsTheRecognizersBestReadingOnly() {
        val app = RuntimeEnvironment.getApplication()
        val recognizer = ComponentName("speech.engine", "speech.engine.Recognizer") // the device's speech service
        shadowOf(app.packageManager).apply { addServiceIfNotPresent(recognizer); addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE)) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) // given earlier, so Dexter answers at once
        home.createNewEntry()
        val write = Robolectric.buildActivity(WriteActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        write.get().findViewById<View>(R.id.mic).performClick()
        idle()

        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("walked by the river", "walked by the liver"))
        })

        assertEquals(" walked by the river", content(write.get()).text.toString())
    }

    @Test
    fun exportFromTheDownloadLinkZipsBareFileNamesAndUsesTheLinkUp() {
        write(home, "Walked by the river")
        RuntimeEnvironment.getApplication().getSharedPreferences("database_shared_preference", 0).edit().putBoolean("is_firestore", true).commit()
        val link = "https://www.daybook.today/download/$uid"
        val request = FirebaseDatabase.getInstance().reference.child("Request_Export").child(uid)
        request.child("link").setValue(link)
        home.startExportActivity(link)
        val export = Robolectric.buildActivity(ExportActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()

        export.findViewById<View>(R.id.button).performClick()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, awaitStarted().action) // the zip is made, the save picker asks where

        val zip = java.io.File(export.filesDir, "Entries-Export-Daybook").listFiles()!!.single { it.name.endsWith(".zip") }
        assertEquals(listOf("entries.csv"), java.util.zip.ZipFile(zip).use { z -> z.entries().toList().map { it.name } })
        var stored: Any? = "unread"
        request.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { stored = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        assertEquals(null, stored)
    }

    @Test
    fun calendarRingsTheDaysOfEntriesWhenItOpens() {
        write(home, "Walked by the river")

        home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_calendar
        val calendar = home.supportFragmentManager.also { idle() }.findFragmentById(R.id.fragment_container) as CalendarFragment
        repeat(50) { if (!calendar.shouldDecorate(CalendarDay.today())) idle() }

        assertTrue(calendar.shouldDecorate(CalendarDay.today()))
    }

    @Test
    fun olderHomeSearchFindsPagesByTheirWordsAndSaysWhenNoneMatches() {
        val pages = FirebaseDatabase.getInstance().reference.child("Diary_Pages").child(uid)
        pages.child("p1").setValue(mapOf("date" to "20261201101010000", "title" to "", "data" to "Walked by the river with Anna"))
        pages.child("p2").setValue(mapOf("date" to "20261202101010000", "title" to "Market", "data" to "Bought apples"))
        val olderHome = Robolectric.buildActivity(MainActivity::class.java).setup()
        val older = olderHome.get().also { idle() }
        shadowOf(older).clickMenuItem(R.id.action_search)
        olderHome.pause().stop().destroy() // the older home's listeners would outlive the test
        val opened = generateSequence { shadowOf(older).nextStartedActivity }.first { it.component?.className == SearchActivity::class.java.name }
        val search = Robolectric.buildActivity(SearchActivity::class.java, opened).setup().get()
        fun find(words: String) {
            search.findViewById<EditText>(R.id.search_text).apply { setText(words) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle()
        }

        find("River anna")
        assertTrue(shown(search).contains("Walked by the river with Anna"))
        assertFalse(shown(search).contains("Market"))
        search.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val page = shadowOf(search).nextStartedActivity
        assertEquals(DiaryViewActivity::class.java.name, page.component!!.className)
        assertEquals("p1", page.getStringExtra("key"))

        find("river volcano")
        assertEquals(search.getString(R.string.no_records_found), ShadowToast.getTextOfLatestToast())
        assertFalse(shown(search).contains("Walked by the river with Anna"))
    }

    /** Runs a worker the way WorkManager does: off the main thread, with parameters of its own. */
    private fun runWorker(make: (WorkerParameters) -> CoroutineWorker): ListenableWorker.Result = runOffMainThread {
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        val params = WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(executor), androidx.work.WorkerFactory.getDefaultWorkerFactory(),
            androidx.work.ProgressUpdater { _, _, _ -> error("no progress is reported") }, androidx.work.ForegroundUpdater { _, _, _ -> error("no foreground work") })
        kotlinx.coroutines.runBlocking { make(params).doWork() }
    }

    /** Runs a worker the way WorkManager does, off the main thread, while the main looper keeps delivering. */
    private fun <T> runOffMainThread(block: () -> T): T {
        var result: Result<T>? = null
        kotlin.concurrent.thread { result = runCatching(block) }
        while (result == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return result!!.getOrThrow()
    }

    // ---- the user's steps ----

    /** Writes a new entry from the home's + button and hands the write screen's result back to it. */
    private fun write(home: HomeActivity, text: String) {
        home.findViewById<View>(R.id.fab_add_entry).performClick()
        val writeIntent = shadowOf(home).nextStartedActivity
        val write = Robolectric.buildActivity(WriteActivity::class.java, writeIntent).setup()
        content(write.get()).text = text
        closeWithUp(write)
        shadowOf(home).receiveResult(writeIntent, shadowOf(write.get()).resultCode, shadowOf(write.get()).resultIntent)
        idle()
    }

    /** Taps the first entry row of the home list and starts the screen it opens. */
    private fun open(home: HomeActivity): ActivityController<ViewActivity> {
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position); layout(home)
            list.findViewHolderForAdapterPosition(position) as? ChildViewHolder
        }
        row.itemView.performClick()
        idle()
        val view = Robolectric.buildActivity(ViewActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idle()
        return view
    }

    private fun closeWithUp(write: ActivityController<WriteActivity>) {
        idle()
        shadowOf(write.get()).clickMenuItem(android.R.id.home)
        write.pause().stop().destroy()
        idle()
    }

    // ---- what the user sees ----

    private fun content(write: WriteActivity) = write.findViewById<TextView>(R.id.tv_contentText)

    /** The texts of every row of the home list, scrolled into view one by one. */
    private fun listed(home: HomeActivity): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position); layout(home)
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) } ?: emptyList()
        }
    }

    /** The plain text of the user's entries in the (in-memory) Firestore. */
    private fun storedTexts(): List<String> {
        val task = FirebaseFirestore.getInstance().collection("user").document(uid).collection("entry").get()
        idle()
        return task.result.documents.map { it.get("data") as String }
    }

    private fun awaitStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) { idle(); app.nextStartedActivity?.let { return it } }
        throw AssertionError("nothing was started")
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }
}
