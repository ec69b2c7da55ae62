/*
 * Loads one Firestore document for a DocumentLoader listener. It reads from the server only when
 * the device is online, the user is not anonymous and offline was not forced; otherwise it reads
 * from the local cache. A server read starts a one-shot Timer using the remote-config timeout, and
 * if the timer fires before onComplete sets result, the listener is told loading is slow.
 * forceOffline cancels the timer and the running job, then repeats the same request from cache
 * using the stored collection and id. The fetch runs in a GlobalScope coroutine on the main thread
 * and is awaited through TaskAwaiter, and onDestroy cancels both the timer and the job.
 */
package com.melvoto.diary.Lastest.Modules.Firebase.Firestore.GetDocument

import app.anonymity.NotAnonymousChecker
import app.config.RemoteConfig
import app.network.NetworkStatusChecker
import com.melvoto.diary.Lastest.Modules.WorkManager.TaskAwaiter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import document.fetch.DocumentLoader
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GetDocumentImp(
    private val remoteConfigFirebase: RemoteConfig,
    private val validateUserNotAnnonymous: NotAnonymousChecker,
    private val internetConnectionValidator: NetworkStatusChecker
) : TaskAwaiter(),
    DocumentLoader {

    private val TAG: String? = GetDocumentImp::class.simpleName
    /**
     * Must be set before getEntries, or no read is attempted at all.
     */
    var listener: DocumentLoader.DocumentLoaderListener? = null
    var documentId: String? = null
    private var job: Job? = null
    private var collectionReference: CollectionReference? = null
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Set on the first completion and never reset here, so afterwards the timer gives no warning
     * and forceOffline does nothing.
     */
    private var result: Boolean = false



    /**
     * Cancels any earlier timer first, so only one slow-load warning is pending at a time. For
     * example, a time of 5000 fires about 5 seconds later in milliseconds if no result has
     * arrived.
     */
    private fun runTimer(time: Long) {
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        timer?.cancel()
        val timer = Timer()
        this.timer = timer
        val task = object : TimerTask() {
            override fun run() {
                if (!result) {
                    listener?.takingTooMuchTimeToLoadGetDocument()
                }
                // The Timer's background thread stays alive until cancelled, so the task cancels
                // it after its single run.
                timer.cancel()
            }
        }
        timer.schedule(task, time)
        timerTask = task
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun forceOffline() {
        // Stops the pending timer and the server job before the cache retry, so the slow read
        // cannot also report a result.
        onDestroy()
        if (!result) {
            // The IO dispatch only hosts the call; getEntries launches its own coroutine on Main.
            GlobalScope.launch(Dispatchers.IO) {
                if (collectionReference != null && documentId != null) {
                    getEntries(collectionReference!!, documentId!!, true)
                }
            }
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    override fun getEntries(
        collectionReference: CollectionReference,
        documentId: String,
        forceOffline: Boolean
    ) {
        this.documentId = documentId
        this.collectionReference = collectionReference
        if (listener != null) {
            var source =
                if (internetConnectionValidator.isOnline() && validateUserNotAnnonymous.notAnnonymous() && !forceOffline) {
                    Source.DEFAULT
                } else {
                    Source.CACHE
                }
            if (source == Source.DEFAULT) {
                // Only server reads are timed, so cache reads never produce a slow-load warning.
                runTimer(remoteConfigFirebase.timeoutForceFetchEntriesMessage())
            }
            // On the main thread: the listener shows toasts and starts screens with the answer.
            job = GlobalScope.launch(Dispatchers.Main) {
                try {
                    // With Source.CACHE, Firestore fails the read when the document is not cached,
                    // which lands in the generic catch below.
                    val task = collectionReference.document(documentId).get(source)

                    val taskResult = awaitTask(task)
                    onComplete(taskResult)
                } catch (ex: CancellationException) {
                    /**
                     * In case, jobs gets cancalled
                     */
                } catch (ex: Exception) {
                    // Any failure other than cancellation is logged and reported with the
                    // requested id, so a job cancelled by onDestroy or forceOffline reports
                    // nothing.
                    logException(ex)
                    listener?.failedFetchingDocument(documentId)
                }
            }
        } else {
            listener?.failedFetchingDocument(documentId)
        }
    }

    /**
     * Marks the load as done and stops the timer; a null snapshot is reported as a failure using
     * the stored documentId.
     */
    fun onComplete(document: DocumentSnapshot?) {
        result = true
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        timer?.cancel()
        document?.run {
            listener?.document(document.id, document)
        } ?: run {
            listener?.failedFetchingDocument(documentId!!)
        }
    }

    override fun onDestroy() {
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        timer?.cancel()
        job?.run {
            job?.cancel()
        }
    }

    override fun setOnListener(listener: DocumentLoader.DocumentLoaderListener) {
        this.listener = listener
    }
}
