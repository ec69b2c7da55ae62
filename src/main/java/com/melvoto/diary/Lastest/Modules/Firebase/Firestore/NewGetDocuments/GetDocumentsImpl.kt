/*
 * Loads one page of a Firestore query at a time and reports it to a GetDocumentsListener.
 * getEntries stores the request and runs getEntriesQuery on the main thread, which picks cache or
 * default source, may start a timeout, and launches the fetch whose snapshot goes to onComplete.
 * If the timeout fires before any result, forceOffline cancels the work and replays the stored
 * request from cache. The result and isFromCache flags persist across calls until reset clears
 * them.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.NewGetDocuments

import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import com.melvoto.diary.Lastest.Modules.FetchTimeCache
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.SharedPreferenceStore
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import datetime.DateTimeChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class GetDocumentsImpl(
    val remoteConfigFirebase: RemoteConfig,
    val internetConnectionValidator: NetworkStatusChecker,
    val validatetimeDifference: DateTimeChecker,
    private val saveDatabaseSharedPreference: SharedPreferenceStore
) : GetDocuments, TaskAwaiter() {

    private val TAG = GetDocumentsImpl::class.simpleName

    /**
     * Once true, every later query reads Source.CACHE; set by forceOffline or a cached result,
     * cleared only by reset.
     */
    var isFromCache: Boolean = false
    /**
     * True while a first page is served from cache because the last server fetch was recent;
     * onComplete clears it when a cached page arrives.
     */
    var firstQueryFromCache: Boolean = false

    var job: Job? = null
    private var query: Query? = null
    private var limit: Long = 10
    private var documentSnapshot: DocumentSnapshot? = null

    private var forceFromDefault: Boolean = false

    private var timerTask: TimerTask? = null
    private var listener: GetDocuments.GetDocumentsListener? = null
    /**
     * Set by onComplete; while true the timeout and forceOffline do nothing, until reset sets it
     * back to false.
     */
    private var result = false

    private var firstTimeLoad = false

    var id = ""

    override fun getEntries(
        id: String,
        query: Query?,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        forceFromDefault: Boolean,
        forceFromCache: Boolean,
        firstTimeLoad: Boolean
    ) {
        // Fields keep the request so callGetEntries can replay it; forceFromCache is not kept
        // because the replay always passes true.
        this.id = id
        this.query = query
        this.limit = limit
        this.firstTimeLoad = firstTimeLoad
        this.documentSnapshot = documentSnapshot
        this.forceFromDefault = forceFromDefault
        GlobalScope.launch(Dispatchers.Main) {
            getEntriesQuery(query, limit, documentSnapshot, forceFromCache, forceFromDefault, firstTimeLoad)
        }
    }

    private suspend fun callGetEntries() {
        coroutineScope {
            // Cancels the pending timer and fetch job before reissuing the same request with
            // forceFromCache set and firstTimeLoad left false.
            onDestroy()
            getEntries(this@GetDocumentsImpl.id, query, limit, documentSnapshot, forceFromDefault, true)
        }
    }

    private suspend fun getEntriesQuery(
        query: Query?,
        limit: Long,
        documentSnapshot: DocumentSnapshot?,
        forceFromCache: Boolean = false,
        forceFromDefault: Boolean = false,
        firstTimeLoad: Boolean = false
    ) {
        coroutineScope {
            if (query != null) {
                // Examples: online with no cursor and a recent fetch gives CACHE and no timer;
                // online with a cursor gives DEFAULT and a timeoutFetchEntries timer;
                // forceFromDefault gives DEFAULT and a timeoutForceFetchEntriesMessage timer.
                var source = Source.DEFAULT

                // Forced to cache, already offline or without connection: read from cache only
                if (forceFromCache || isFromCache || !internetConnectionValidator.isOnline()) {
                    source = Source.CACHE
                } else {
                    if (!forceFromDefault) {
                        if (documentSnapshot == null) {
                            // First page fetched recently from the server: serve it from cache
                            val dateLastTime = FetchTimeCache.getLastUpdatedTime(id)

                            if (dateLastTime != null) {
                                // Only when this check of the stored fetch time against
                                // timeoutServerHomePageSec returns false is the cache chosen.
                                if (validatetimeDifference.isTimeAfterSpectiedSeconds(dateLastTime, remoteConfigFirebase.timeoutServerHomePageSec()).not()) {
                                    firstQueryFromCache = true
                                    source = Source.CACHE
                                }
                            }
                        }
                    }
                    // No timeout is started for a cache read chosen above or on a first load; a
                    // forced server fetch gets its own timeout.
                    if (!firstQueryFromCache && !firstTimeLoad) {
                        val timerValue = if (!forceFromDefault) {
                            remoteConfigFirebase.timeoutFetchEntries()
                        } else {
                            remoteConfigFirebase.timeoutForceFetchEntriesMessage()
                        }
                        // The value goes to Timer.schedule, so it is read as milliseconds.
                        runTimer(timerValue)
                    }
                }

                job = GlobalScope.launch(Dispatchers.Main) {
                    var querySnapshot: QuerySnapshot?
                    if (documentSnapshot == null) {
                        // With a cursor, the branch below uses startAfter so the page begins just
                        // after that document; limit caps the page size in both branches.
                        querySnapshot = awaitTask(query.limit(limit).get(source))
                    } else {
                        querySnapshot = awaitTask(query.limit(limit).startAfter(documentSnapshot).get(source))
                    }
                    onComplete(querySnapshot)
                }
            }
        }
    }

    override fun setOnListener(listener: GetDocuments.GetDocumentsListener) {
        this.listener = listener
    }

    fun runTimer(delay: Long) {
        // Each call creates its own Timer thread; the cancel override also stops that Timer so the
        // thread ends.
        val timer: Timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                timer.cancel()
                // Fires on the Timer thread and continues on the main thread. If no result has
                // arrived, a normal fetch falls back to cache; a forced server fetch only notifies
                // the listener.
                GlobalScope.launch(Dispatchers.Main) {
                    if (result.not()) {
                        if (forceFromDefault.not()) {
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
     * Acts only if no page has arrived yet: notifies the listener and replays the stored request
     * from cache, leaving isFromCache true.
     */
    override fun forceOffline() {
        isFromCache = true
        if (result.not()) {
            listener?.fetchingFromCache()
            GlobalScope.launch(Dispatchers.Main) {
                callGetEntries()
            }
        }
    }

    fun onComplete(document: QuerySnapshot?) {
        // Setting this first means a timer coroutine that runs afterwards on the main thread does
        // nothing.
        result = true
        timerTask?.cancel()
        if (document != null) {
            // When the page came from the cache, a cache read chosen for the first page notifies the listener and
            // clears firstQueryFromCache; otherwise later queries switch to cache.
            if (document.metadata.isFromCache) {
                if (firstQueryFromCache.not()) {
                    isFromCache = true
                } else {
                    listener?.fetchingFromCache()
                    firstQueryFromCache = false
                }
            } else {
                // Only a server-read first page refreshes the fetch time that getEntriesQuery
                // checks for later first-page requests.
                if (documentSnapshot == null) {
                    FetchTimeCache.updateGetEntriesHomePageTime(id)
                }
                if (firstTimeLoad) {
                    // Stores true under id once a first load has been read from the server.
                    saveDatabaseSharedPreference.setAppPreferences(id, true)
                }
            }
            // Example: with limit 10 and ten documents, lastVisible is documents[9], which callers
            // pass back to get documents 11 to 20; an empty page is reported as failed, the same
            // as null.
            if (document.documents.size > 0) {
                val lastVisible: DocumentSnapshot = document.documents[document.size() - 1]
                listener?.entries(document.documents, lastVisible)
            } else {
                listener?.failed()
            }
        } else {
            listener?.failed()
        }
    }

    override fun onDestroy() {
        // Stops the timer and fetch job without touching result, isFromCache or the cursor.
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        job?.let {
            it.cancel()
        }
    }

    override fun reset() {
        // Clearing the cursor makes the next request a first-page load, which may again be served
        // from cache by the fetch-time check.
        documentSnapshot = null
        result = false
        isFromCache = false
    }
}
