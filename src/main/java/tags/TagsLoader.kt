/*
 * Loads the signed-in user's tags document and turns it into three lookup maps for one listener.
 * getTags requests the document through the injected DocumentLoader. That loader calls back here
 * because init registers this object as its listener. Each document field is read as a tag id
 * mapped to a name and an optional emoji. Empty or unconvertible snapshots and failed or
 * incomplete fetches report failure instead. Results that arrive before a listener is set are
 * dropped.
 */
package tags

import app.auth3.UserIdProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import app.firestore3.ReferenceProvider
import document.fetch.DocumentLoader
import java.util.HashMap

class TagsLoader(private val getDocument: DocumentLoader,
                 private val getUser: UserIdProvider,
                 val datastoreReferences: ReferenceProvider) : TagsSource, DocumentLoader.DocumentLoaderListener {

    private val TAG = TagsLoader::class.simpleName

    init {
        getDocument.setOnListener(this)
    }

    private var isFromCache: Boolean = false
    private var listener: TagsSource.TagsListener? = null

    override fun document(documentId: String, documentSnapshot: DocumentSnapshot) {
        when {
            documentSnapshot.data != null -> {
                when {
                    documentSnapshot.toObject(TagsDocument::class.java) != null -> {
                        val tagsId = HashMap<String, String>()
                        val idTags = HashMap<String, String>()
                        val emoji = HashMap<String, String>()
                        val data = documentSnapshot.data!!
                        // Each entry maps a tag id to a map holding its name and optional emoji
                        for ((key, value) in data) {
                            if(value != null && key != null) {
                                val mapValue = value as HashMap<String, Any?>
                                // A non-String name or emoji is caught and reported to
                                // Crashlytics. A bad emoji still leaves that tag's name and id
                                // already stored.
                                try {
                                    val nameTag = mapValue["name"] as String?
                                    if (nameTag != null) {

                                        // If two ids share a name, the name keeps the last id
                                        // seen, while each id keeps its own entry.
                                        tagsId[nameTag] = key
                                        idTags[key] = nameTag
                                        val emojiTag = mapValue["emoji"] as String?
                                        if (emojiTag != null) {
                                            emoji[nameTag] = emojiTag
                                        }
                                    }
                                } catch (exception: java.lang.Exception) {
                                    exception.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(exception)
                                }
                            }

                        }
                        // Arguments go by position: first the id-to-name map, then name-to-id,
                        // then name-to-emoji.
                        listener?.tags(idTags, tagsId, emoji)
                    }
                    else -> {
                        listener?.failed()
                    }
                }
            }
            else -> {
                listener?.failed()
            }
        }
    }

    override fun failedFetchingDocument(documentId: String) {
        listener?.failed()
    }

    override fun getTags() {
        val userUID = getUser.getUserId()
        // With no user id, nothing is requested and the listener is never called.
        if (userUID != null) {
            getDocument.getEntries(datastoreReferences.getTagsReference(userUID), "0")
        }
    }

    override fun setOnListener(listener: TagsSource.TagsListener) {
        this.listener = listener
    }

    override fun taskNotComplete() {
        listener?.failed()
    }

    /**
     * Slow loads are ignored; only completion or failure reaches the listener.
     */
    override fun takingTooMuchTimeToLoadGetDocument() {

    }
}
