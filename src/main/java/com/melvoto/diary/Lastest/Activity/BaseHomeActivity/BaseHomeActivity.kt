/*
 * Base for home screens that opens the entry editor and viewer and passes entry changes on to
 * whichever list, calendar and view fragments a subclass has set. Both the editor and ViewActivity
 * are started with REQUEST_WRITE_ACTIVITY. An OK result for that code goes to the presenter, which
 * calls back through the BasePresenterView methods here to add, change or remove entries in each
 * non-null fragment. Before opening an entry or checking whether the pane is empty, viewFragment
 * is looked up again in the home or calendar fragment's child fragment manager.
 */
package com.melvoto.diary.Lastest.Activity.BaseHomeActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast

import app.diary.DiaryEntry
import app.diary.SelectableItem

import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.Calendar.CalendarFragment
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.ViewActivity
import com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View.ViewFragment
import com.melvoto.diary.Lastest.Activity.Write.EntryMode
import com.melvoto.diary.Lastest.Activity.Write.WriteActivity
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.ui.Activity.BaseThemeActivity

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseHomeActivity : BaseThemeActivity(), BaseHomeActivityPresenter.BasePresenterView {

    /**
     * Subclasses assign these fragments, and each one stays null when that screen is not shown;
     * every callback below skips the null ones.
     */
    open var homeFragment: BaseEntriesListFragment? = null
    var calendarFragment: CalendarFragment? = null
    var viewFragment: ViewFragment? = null

    val TAG_BASE = BaseHomeActivity::class.java.simpleName

    /**
     * Koin resolves the presenter lazily on first use and passes this activity as a definition
     * parameter.
     */
    val basePresenter: BaseHomeActivityPresenter by inject { parametersOf(this) }

    val STATE_WRITE_ACTIVITY = "STATE_WRITE_ACTIVITY"

    /**
     * Only results for REQUEST_WRITE_ACTIVITY reach the presenter, and an OK result for
     * REQUEST_GUIDE_ACTIVITY only re-checks in-app messages.
     */
    val REQUEST_WRITE_ACTIVITY = 1001
    val REQUEST_GUIDE_ACTIVITY = 1113

    val KEY_DIARY_ENTRY = "KEY_DIARY_ENTRY"

    val SELECTEDDATE_DAY = "day"
    val SELECTEDDATE_MONTH = "month"
    val SELECTEDDATE_YEAR = "year"

    val KEY_BUNDLE_VIEW_FRAGMENT = "BUNDLE_VIEW_FRAGMENT"
    val KEY_VIEW_FRAGMENT_DOCUMENT_ID = "VIEW_FRAGMENT_DOCUMENT_ID"

    val ACTION_ADD_ENTRY_QUOTE = "com.melvoto.diary.ADD_ENTRY.QUOTE"

    val TAG_NAME = "TAG_NAME"

    var tag_name: String? = null

    /**
     * Opens the editor in calendar mode and passes the picked date as three separate Int extras
     * under the keys year, month and day.
     */
    fun createNewEntry(day: Int, month: Int, year: Int) {
        val intent = Intent(this@BaseHomeActivity, WriteActivity::class.java)
        intent.putExtra(STATE_WRITE_ACTIVITY, EntryMode.CALENDAR.value)
        intent.putExtra(SELECTEDDATE_YEAR, year)
        intent.putExtra(SELECTEDDATE_MONTH, month)
        intent.putExtra(SELECTEDDATE_DAY, day)
        startActivityForResult(intent, REQUEST_WRITE_ACTIVITY)
    }

    /**
     * Opens the editor in new-entry mode. The current tag_name and the quote are added only when
     * they are non-null, so a missing extra means there is none.
     */
    fun createNewEntry(quote: String? = null) {
        val intent = Intent(this@BaseHomeActivity, WriteActivity::class.java)
        if (tag_name != null) {
            intent.putExtra(TAG_NAME, tag_name)
        }
        if (quote != null) {
            intent.putExtra(ACTION_ADD_ENTRY_QUOTE, quote)
        }
        intent.putExtra(STATE_WRITE_ACTIVITY, EntryMode.NEW.value)
        startActivityForResult(intent, REQUEST_WRITE_ACTIVITY)
    }

    /**
     * Canceled or failed write results are dropped here; only RESULT_OK data is processed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WRITE_ACTIVITY) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    basePresenter.processActivityResult(data)
                }
            }
        } else {
            when (requestCode) {
                REQUEST_GUIDE_ACTIVITY -> {
                    if (resultCode == Activity.RESULT_OK) {
                        checkForInAppMessages()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        basePresenter.onDestroy()
    }

    /**
     * Sends the removal to every fragment that is present; the view pane gets removeView for the
     * same document id.
     */
    override fun removeEntriesFromLocal(documentId: String) {
        if (viewFragment != null) {
            viewFragment?.removeView(documentId)
        }
        if (homeFragment != null) {
            homeFragment?.removeEntriesFromLocal(documentId)
        }
        if (calendarFragment != null) {
            calendarFragment?.removeEntriesFromLocal(documentId)
        }
    }

    fun openEntry(
        id: String,
        diaryEntry: DiaryEntry,
        images: ArrayList<ImageRoom>?,
        tags: ArrayList<SelectableItem>?
    ) {
        // The home fragment's pane takes priority, and the calendar's pane is checked only when
        // homeFragment is null. If both are null, the earlier viewFragment value stays.
        if (homeFragment != null) {
            viewFragment = homeFragment?.childFragmentManager?.findFragmentById(R.id.fragment_home_view) as? ViewFragment
        } else {
            if (calendarFragment != null) {
                viewFragment = calendarFragment?.childFragmentManager?.findFragmentById(R.id.fragment_calendar_view) as? ViewFragment
            }
        }

        // Show the entry in the embedded view pane if there is one, otherwise open it in ViewActivity
        if (viewFragment != null) {
            // The pane receives the entry and its images but not the tags.
            viewFragment?.setDiaryEntry(id, diaryEntry, images)
        } else {
            val viewIntent = Intent(this@BaseHomeActivity, ViewActivity::class.java)
            val bundle = Bundle()

            // The entry, images and tags become one Parcelable, which is stored in a Bundle under
            // KEY_DIARY_ENTRY and sent next to the document id.
            val diaryEntryParcable = basePresenter.getDiaryEntryParcableFromDiaryEntry(diaryEntry, images, tags)
            bundle.putParcelable(KEY_DIARY_ENTRY, diaryEntryParcable)

            viewIntent.putExtra(KEY_BUNDLE_VIEW_FRAGMENT, bundle)
            viewIntent.putExtra(KEY_VIEW_FRAGMENT_DOCUMENT_ID, id)
            // Because this uses the write request code, an OK result from the viewer follows the
            // same presenter path as an editor result.
            startActivityForResult(viewIntent, REQUEST_WRITE_ACTIVITY)
        }
    }

    /**
     * Delegates to the presenter, which gives this activity and the id to OpenWriteActivity.
     */
    fun openEntry(id: String) {
        basePresenter.openWriteActivity(this@BaseHomeActivity, id)
    }

    override fun premiumUser() {
    }

    /**
     * Refreshes the open view pane with the updated entry before the in-app message check.
     */
    override fun updateCompleted(documentId: String, diaryEntry: DiaryEntry) {
        if (viewFragment != null) {
            viewFragment?.checkIsDocumentChanges(documentId, diaryEntry)
        }
        checkForInAppMessages()
    }

    /**
     * A new entry goes to the list and the calendar but not to the view pane, and a confirmation
     * toast follows.
     */
    override fun addEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        if (homeFragment != null) {
            homeFragment?.addEntriesFromLocal(documentId, diaryEntry)
        }
        if (calendarFragment != null) {
            calendarFragment?.addEntriesFromLocal(documentId, diaryEntry)
        }
        showToastOnNewItemsAdded()
    }

    override fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        if (homeFragment != null) {
            homeFragment?.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
        }
        if (calendarFragment != null) {
            calendarFragment?.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
        }
    }

    override fun pageClosed() {
        checkForInAppMessages()
    }

    fun checkForInAppMessages() {
        basePresenter.checkForInAppMessage(this)
    }

    /**
     * Inflates custom_toast with the container view as root and shows it for a short time, centred
     * vertically with no offset.
     */
    fun showToastOnNewItemsAdded() {
        val inflater = layoutInflater
        val layout = inflater.inflate(
            R.layout.custom_toast,
            findViewById(R.id.custom_toast_container)
        )
        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)

        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Returns true only when a ViewFragment pane exists and shows no document (documentId is
     * null). A layout without a pane gives false. The lookup runs only for an added fragment,
     * because childFragmentManager throws on a fragment that is not attached.
     */
    fun isViewFragmentIsEmpty(): Boolean {
        if (homeFragment != null) {
            if (homeFragment!!.isAdded) {
                viewFragment = homeFragment?.childFragmentManager?.findFragmentById(R.id.fragment_home_view) as? ViewFragment
            }
        } else {
            if (calendarFragment != null && calendarFragment!!.isAdded) {
                viewFragment = calendarFragment?.childFragmentManager?.findFragmentById(R.id.fragment_calendar_view) as? ViewFragment
            }
        }

        if (viewFragment != null) {
            if (viewFragment!!.documentId == null) {
                return true
            }
        }
        return false
    }
}
