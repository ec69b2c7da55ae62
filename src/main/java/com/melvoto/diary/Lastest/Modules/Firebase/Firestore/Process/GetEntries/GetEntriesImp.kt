/*
 * Fetches one page of Firestore documents for a query, choosing between the server and the local
 * cache, and reports the outcome to a single listener. getEntries stores the request in fields and
 * launches getEntriesQuery on the main thread, which picks a Source, may start a timeout timer,
 * and launches the fetch whose result goes to onComplete. If the timer fires before any result on
 * a normal fetch, forceOffline switches to cache mode and replays the stored request through
 * callGetEntries. The result and isFromCache flags persist across calls until reset clears them,
 * so while result stays true later timeouts do nothing.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.GetEntries

import app.anonymity.NotAnonymousChecker
import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import app.config.RemoteConfig
import datetime.DateTimeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.network.NetworkStatusChecker
import java.util.Timer
import java.util.TimerTask

internal class GetEntriesImp(
    val remoteConfigFirebase: RemoteConfig,
    val validatetimeDifference: DateTimeChecker,
    private val saveDatabaseSharedPreference: SharedPreferenceStore,
    val validateUserNotAnnonymous: NotAnonymousChecker,
    val internetConnectionValidator: NetworkStatusChecker
) :
    TaskAwaiter(), GetEntriesApi {

    private val TAG = GetEntriesImp::class.simpleName
    private var firstTimeLoad = false
    private var isLandingPage: Boolean = false
    var isHomaPage: Boolean = false
    private var listener: GetEntriesApi.GetEntriesListener? = null
    /**
     * Set by onComplete and cleared only by reset; the timer and forceOffline check it so they do
     * nothing once a response has arrived.
     */
    private var result: Boolean = false
    private var timerTask: TimerTask? = null
    private var forceFromDefault: Boolean = false
    /**
     * Once true, every later query takes the Source.CACHE branch until reset clears it; set by
     * forceOffline or by an unplanned cache-served result in onComplete.
     */
    var isFromCache: Boolean = false
    /**
     * Marks that the first landing-page query was sent to cache on purpose, so onComplete can tell
     * a planned cache read from a server fallback; onComplete clears it.
     */
    var firstQueryFromCache = false

    private var documentSnapshot: DocumentSnapshot? = null
    private var query: Query? = null
    private var limit: Long = 10
    var job: Job? = null

    /**
     * Cancels the pending timer and fetch, then replays the stored request with forceFromCache
     * true and firstTimeLoad false, so the first when branch is taken and no new timer starts.
     */
    private suspend fun callGetEntries() = coroutineScope {
        onDestroy()
        getEntries(
            query,
            limit,
            documentSnapshot,
            isLandingPage,
            isHomaPage,
            forceFromDefault,
            true,
            false
        )
    }

    private suspend fun getEntriesQuery(
        query: Query?,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        isLandingPage: Boolean,
        forceFromCache: Boolean = false,
        forceFromDefault: Boolean = false,
        firstTimeLoad: Boolean = false
    ) = coroutineScope {
        if (query != null) {
            var source: Source = Source.DEFAULT
            // The when stops at its first true branch, so a forced cache read, cache mode, being
            // offline or an anonymous user all skip the landing-page logic and the timeout timer.
            when {
                forceFromCache -> source = Source.CACHE
                isFromCache -> source = Source.CACHE

                !internetConnectionValidator.isOnline() -> source = Source.CACHE
                !validateUserNotAnnonymous.notAnnonymous() -> source = Source.CACHE

                isLandingPage -> {
                    if (isHomaPage &&
                        !forceFromDefault &&
                        documentSnapshot == null /* just for first 10 data set method check ❤❤ */
                    ) {
                        // If no home page time is stored, the source stays DEFAULT; if
                        // isTimeAfterSpectiedSeconds reports the stored time is not past
                        // timeoutServerHomePageSec, the first page is read from cache.
                        val landingPageTime = FetchTimeCache.lastHomePageTime
                        landingPageTime?.let { lastLandingPageTime ->
                            if (!validatetimeDifference.isTimeAfterSpectiedSeconds(
                                    lastLandingPageTime,
                                    remoteConfigFirebase.timeoutServerHomePageSec()
                                )
                            ) {
                                firstQueryFromCache = true
                                source = Source.CACHE
                            }
                        }
                    }

                    // not from cache - server / landing page
                    // check for finishNormal / forceFinish
                    if (!firstQueryFromCache && !firstTimeLoad) {
                        // A forced fetch gets its own timeout, and on expiry only warns the
                        // listener instead of falling back to cache.
                        val timeOutTime = if (!forceFromDefault) {
                            remoteConfigFirebase.timeoutFetchEntries()
                        } else {
                            remoteConfigFirebase.timeoutForceFetchEntriesMessage()
                        }
                        runTimer(timeOutTime)
                    }
                }
            }

            // Kept in job so onDestroy can cancel a fetch still in flight.
            job = GlobalScope.launch(Dispatchers.Main) {

                // continue after the given snapshot when paging
                val taskQuerySnapShot = if (documentSnapshot == null) {
                    query.limit(limit).get(source)
                } else {
                    query.limit(limit).startAfter(documentSnapshot).get(source)
                }

                // onComplete treats a null result the same as an empty one and reports failed.
                val taskResult: QuerySnapshot? = awaitTask(
                    taskQuerySnapShot
                )

                onComplete(taskResult)
            }
        }
    }

    /**
     * Schedules a one-shot task on its own Timer; the overridden cancel also stops that Timer, so
     * onComplete and onDestroy release it through timerTask.
     */
    fun runTimer(delay: Long) {
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                // Fires after delay milliseconds and continues on the main thread. If a result
                // already arrived, nothing happens; a normal fetch falls back to cache, a forced
                // one only warns the listener.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!result) {
                        if (!forceFromDefault) {
                            forceOffline()
                        } else {
                            listener?.takingTooMuchTimeToLoad()
                        }
                    }
                }
            }

            override fun cancel(): Boolean {
                val cancelled = super.cancel()
                timer.cancel()
                return cancelled
            }
        }
        timer.schedule(task, delay)
        timerTask = task
    }

    /**
     * Sets cache mode even when a result already arrived; only when none has does it tell the
     * listener and replay the stored request from cache.
     */
    override fun forceOffline() {
        isFromCache = true
        if (!result) {
            // ToDo: handle offline mode
            listener?.fetchingFromCache()
            GlobalScope.launch(Dispatchers.Main) {
                callGetEntries()
            }
        }

        // ToDo: Here call this app result -> failed.
        // Failed -> No Internet Connection?
        // failed / fetch from database
    }

    /**
     * Stores every argument except forceFromCache so a timeout can replay the same request; the
     * replay always sets forceFromCache itself.
     */
    override fun getEntries(
        query: Query?,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        isLandingPage: Boolean,
        isHomaPage: Boolean,
        forceFromDefault: Boolean,
        forceFromCache: Boolean,
        firstTimeLoad: Boolean
    ) {
        this.isHomaPage = isHomaPage
        this.query = query
        this.limit = limit
        this.firstTimeLoad = firstTimeLoad
        this.documentSnapshot = documentSnapshot
        this.isLandingPage = isLandingPage
        this.forceFromDefault = forceFromDefault

        GlobalScope.launch(Dispatchers.Main) {
            getEntriesQuery(
                query,
                limit,
                documentSnapshot,
                isLandingPage,
                forceFromCache,
                forceFromDefault,
                firstTimeLoad = firstTimeLoad
            )
        }
    }

    /**
     * Marks that a result arrived and stops the timer before the listener is told anything, so a
     * late timer cannot trigger a cache replay.
     */
    fun onComplete(querySnapshot: QuerySnapshot?) {
        result = true
        timerTask?.cancel()

        querySnapshot?.let { localQuerySnapshot ->
            // snapshot metadata: result came from cache
            if (localQuerySnapshot.metadata.isFromCache) {
                // An unplanned cache result switches to cache mode for later pages; a planned one
                // is announced and the flag cleared.
                if (!firstQueryFromCache) {
                    // initial check failed from server
                    // store it
                    isFromCache = true
                } else {
                    listener?.fetchingFromCache()
                    firstQueryFromCache = false
                    // when first query done from cache
                }
            } else {
                // from server
                // run this update operations

                // check if this
                // landing page
                // first fetch
                if (isLandingPage) {
                    // landing page time update
                    if (documentSnapshot == null) {
                        // Only a server fetch of the first landing page refreshes the home page
                        // time used to decide later cache reads.
                        FetchTimeCache.updateGetEntriesHomePageTime()
                    }

                    if (firstTimeLoad && isHomaPage) {
                        saveDatabaseSharedPreference.setIsLoadedDatabase(true)
                    }
                }
            }

            if (localQuerySnapshot.documents.size > 0) {
                // The last document becomes the paging cursor: for a page of 10 documents it is
                // documents[9], and passing it back as documentSnapshot makes startAfter continue
                // from there.
                val lastVisible = localQuerySnapshot.documents[localQuerySnapshot.size() - 1]
                listener?.entries(localQuerySnapshot.documents, lastVisible)
                return
            }
        }
        // query snapshot is null or empty
        listener?.failed()
    }

    /**
     * Stops the timer and the fetch job but leaves the stored request and flags unchanged.
     */
    override fun onDestroy() {
        timerTask?.cancel()

        job?.cancel()
    }

    /**
     * Clears the paging cursor and the sticky flags but not firstQueryFromCache, and cancels
     * nothing; clearing result lets the next timer fall back to cache again.
     */
    override fun reset() {
        documentSnapshot = null
        result = false
        isFromCache = false
    }

    override fun setOnListener(listener: GetEntriesApi.GetEntriesListener) {
        this.listener = listener
    }
}
