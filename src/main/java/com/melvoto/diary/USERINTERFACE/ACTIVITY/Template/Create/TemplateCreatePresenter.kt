/*
 * Backs a screen that creates or edits one stored template for the signed-in user. The activity
 * drives it: onCreate sends anonymous users away and otherwise pushes the word limits from remote
 * config. Then either newTemplate obtains a fresh document id, or getTemplate loads an existing
 * one, whose outcome returns through the TemplateListener callbacks. Edits arrive through
 * setNameValue and setTemplateValue, which set dirty flags. createNewTemplate or editDocument then
 * write to the user's templates reference, and setResult hands the entry back to the caller.
 * documentId must be set by newTemplate or getTemplate before deleting, saving or setting the
 * result, because those calls dereference it with !!.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.Create

import android.app.Activity
import app.anonymity.NotAnonymousChecker
import app.auth3.UserIdProvider
import app.diary.FirestoreMapper
import app.diary.TemplateEntry
import app.firestore.EntryUpdater
import app.firestore2.DocumentCreator
import app.firestore3.ReferenceProvider
import app.result2.TemplateResultSender
import app.galnora.TemplateFetcher
import com.melvoto.diary.Model.Firebase.RemoteConfig
import entrydelete.EntryDeleter
import java.util.Date
import dateformat.DateParser as DateFormatter

class TemplateCreatePresenter(
    val view: TemplateCreateView,
    private val remoteConfig: RemoteConfig,
    val userId: UserIdProvider,
    val datastoreReferences: ReferenceProvider,
    val createNew: DocumentCreator,
    val getTemplate: TemplateFetcher,
    val updateEntry: EntryUpdater,
    val setTemplateEditActivityResult: TemplateResultSender,
    val deleteTemplate: EntryDeleter,
    private val validateUserNotAnnonymous: NotAnonymousChecker
) : TemplateFetcher.TemplateListener {
    private val TAG = TemplateCreatePresenter::class.simpleName

    var documentId: String? = null

    // Has changes been made to the template name.
    private var changesMadeInName: Boolean = false

    // Has changes been made to the template text.
    private var changesMadeInTemplate: Boolean = false

    private var name: String? = null
    private var template: String? = null

    /**
     * Captured once, when the presenter is built; both the stored timestamp and the returned entry
     * use this same instant. The formatted string is parsed with toLong, which throws
     * NumberFormatException if it is not numeric.
     */
    private var dt: Date = Date()

    interface TemplateCreateView {
        fun setFeilds(
            title: String,
            template: String
        )

        fun setMaximumWordLimits(
            entryTitleWordLimit: Int,
            entryWordLimit: Int
        )

        fun setNewState()

        fun finish()
    }

    // Set once this template has been deleted.
    private var delete = false

    init {
        // Registers this presenter so fetch outcomes arrive in doesnotexists, failed and template;
        // onDestroy releases the fetcher again.
        getTemplate.setOnListener(this)
    }

    fun onCreate() {
        // The check runs before anything is shown, so anonymous users never get limits set and the
        // screen closes at once.
        if (validateUserNotAnnonymous.notAnnonymous()) {
            view.setMaximumWordLimits(
                remoteConfig.template_title_word_limit(),
                remoteConfig.template_text_word_limit()
            )
        } else {
            view.finish()
        }
    }

    fun onDestroy() {
        getTemplate.onDestroy()
    }

    fun newTemplate() {
        val documentId = createNew.getDocumentId()
        if (documentId == null) {
            view.finish()
        }
        this.documentId = documentId
    }

    fun getTemplate(id: String) {
        this.documentId = id
        getTemplate.getTemplate(id)
    }

    fun setTemplateValue(templateValue: String) {
        // Any call marks the text as changed, even when the value is the same as before;
        // template() clears the flag after a load.
        changesMadeInTemplate = true
        this.template = templateValue
    }

    fun setNameValue(nameValue: String) {
        changesMadeInName = true
        this.name = nameValue
    }

    fun deleteThisPage() {
        // The flag is set before the delete call, so isDelete and any later setResult report the
        // deletion.
        this.delete = true
        deleteTemplate.delete(documentId!!)
    }

    fun setResult(
        activity: Activity,
        isRefresh: Boolean
    ) {
        // Built from the in-memory values, so name and template are still null if the user never
        // typed and nothing was loaded.
        val entry =
            TemplateEntry(
                documentId!!,
                DateFormatter.getInstance().format(dt).toLong(),
                name,
                template
            )
        setTemplateEditActivityResult.setResult(activity, entry, documentId!!, isRefresh, delete)
    }

    fun isAnyChangesMade(): Boolean {
        return changesMadeInTemplate || changesMadeInName
    }

    fun isDelete(): Boolean {
        return delete
    }

    fun createNewTemplate() {
        val userId = userId.getUserId()
        // Without a user id nothing is written and no error reaches the view.
        if (userId != null) {
            createNew.createNew(
                datastoreReferences.getTemplatesReference(userId),
                documentId!!,
                FirestoreMapper().create(DateFormatter.getInstance().format(dt).toLong(), name, template)
            )
        }
    }

    fun editDocument() {
        val userId = userId.getUserId()
        if (userId != null) {
            // Both dirty flags go to the mapper alongside the values, and its result is copied
            // into a new HashMap for the updater.
            updateEntry.updateEntry(
                datastoreReferences.getTemplatesReference(userId),
                documentId!!,
                HashMap<String, Any?>(FirestoreMapper().update(
                    changesMadeInName,
                    name,
                    changesMadeInTemplate,
                    template
                ))
            )
        }
    }

    override fun doesnotexists() {
        // A missing document switches the view to its new-template state, keeping the id already
        // stored by getTemplate.
        view.setNewState()
    }

    override fun failed() {
        view.finish()
    }

    override fun template(templateEntry: TemplateEntry) {
        val name = templateEntry.name
        val text = templateEntry.data
        // Null fields are shown as empty strings, so the view never receives null.
        val safeName = name?:""
        val safeData = text?:""
        view.setFeilds(safeName, safeData)
        changesMadeInName = false // Only changes made after the loaded values are shown count.
        changesMadeInTemplate = false // Same goes for the text message.
    }
}
