/*
 * Reads and writes the user's throwback notification flag in Firestore and reports the result to a
 * registered listener. get resolves the user id and asks the DocumentLoader for the settings
 * entry. The loader then calls back into document, which treats a missing document, an unmapped
 * object or a null flag as turned on. The toggle methods merge a throwback field without reading
 * first. Callbacks that arrive with no listener set are dropped, so setOnListener belongs before
 * get.
 */
package app.throwback

import app.auth3.UserIdProvider
import app.firestore3.ReferenceProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions
import document.fetch.DocumentLoader

class ThrowbackNotificationPresenterImpl(
    private val datastoreReferences: ReferenceProvider,
    private val getDocument: DocumentLoader,
    private val getUserId: UserIdProvider
) :
    ThrowbackNotificationPresenter, DocumentLoader.DocumentLoaderListener {

    private var listener: ThrowbackNotificationPresenter.Listener? = null
    private val TAG = ThrowbackNotificationPresenterImpl::class.java.simpleName

    init {
        // Registers this presenter as the loader's listener at construction, so document and
        // failure callbacks arrive here before any get call.
        getDocument.setOnListener(this)
    }

    private fun getUserId(): String? {
        return getUserId.getUserId()
    }

    private fun setThrowbackNotification(turnOn: Boolean) {
        val userId = getUserId()
        if (userId != null) {
            val data = HashMap<String, Any>()
            data.put("throwback", turnOn)
            // SetOptions.merge writes only the throwback field, keeps the document's other fields,
            // and creates the document if it is absent.
            datastoreReferences.getNotificationSettings(userId).set(data, SetOptions.merge())
        }
    }

    override fun destroy() {
        getDocument.onDestroy()
    }

    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        // A missing document or value counts as turned on
        if (documentSnapshot.exists()) {
            val notificationSettings = documentSnapshot.toObject(NotificationSettingsData::class.java)

            if (notificationSettings != null) {
                val throwback = notificationSettings.throwback
                if (throwback != null) {
                    if (throwback) {
                        listener?.notificationThrowbackTurnedOn() ?: return
                    } else {
                        listener?.notificationThrowbackTurnedOff()
                    }
                } else {
                    listener?.notificationThrowbackTurnedOn() ?: return
                }
            } else {
                listener?.notificationThrowbackTurnedOn() ?: return
            }


        } else {
            listener?.notificationThrowbackTurnedOn() ?: return
        }
    }

    override fun failedFetchingDocument(documentId: String) {
    }

    override fun get() {
        val userId = getUserId()
        if (userId != null) {
            // Reads from getSettingsReference with key notify, while writes go to
            // getNotificationSettings; both are resolved from the same user id.
            getDocument.getEntries(datastoreReferences.getSettingsReference(userId), "notify")
        } else {
            listener?.finishActivity()
        }
    }

    override fun setOnListener(listener: ThrowbackNotificationPresenter.Listener) {
        this.listener = listener
    }

    override fun takingTooMuchTimeToLoadGetDocument() {
    }

    override fun taskNotComplete() {
    }

    override fun turnOffThrowbackNotication() {
        setThrowbackNotification(false)
    }

    override fun turnOnThrowbackNotification() {
        setThrowbackNotification(true)
    }
}
