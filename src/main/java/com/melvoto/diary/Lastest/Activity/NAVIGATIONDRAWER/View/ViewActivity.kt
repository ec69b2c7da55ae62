/*
 * Shows one diary entry. The launching intent must carry a bundle holding a DiaryEntryParcel,
 * which the presenter turns into a DiaryEntry and hands back through displayView into the embedded
 * ViewFragment. The activity acts as the presenter's view, so presenter callbacks drive both
 * display and closing. A successful result from the write screen is stored and forwarded to the
 * presenter. Back, home and the deletedEntry callback all return RESULT_OK, carrying that stored
 * intent when there is one.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import app.databinding.ActivityViewBinding
import app.diary.DiaryEntry
import app.diary.DiaryEntryParcel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ViewActivity : BaseThemeActivity(), ViewPresenter.View {
    private val TAG = ViewActivity::class.simpleName

    /**
     * Common
     */
    var intentData: Intent? = null
    private lateinit var binding: ActivityViewBinding
    val KEY_BUNDLE_VIEW_FRAGMENT = "BUNDLE_VIEW_FRAGMENT"
    val KEY_DIARY_ENTRY = "KEY_DIARY_ENTRY"
    val KEY_VIEW_FRAGMENT_DOCUMENT_ID = "VIEW_FRAGMENT_DOCUMENT_ID"
    val STATE_WRITE_ACTIVITY = "STATE_WRITE_ACTIVITY"
    val REQUEST_WRITE_ACTIVITY = 1001
    val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"

    var documentId: String? = null

    /**
     * Core connections
     */
    val presenter: ViewPresenter by inject { parametersOf(this) }
    override fun premiumUser() {}
    override fun deletedEntry() {
        finishResultIntent()
        finishActivity()
    }

    /**
     * documentId!! throws if the launching intent had no document id extra; this callback also
     * relies on onCreate having set viewFragment first.
     */
    override fun displayView(diaryEntry: DiaryEntry) {
        viewFragment.setDiaryEntry(
            documentId!!,
            diaryEntry,
            null
        )
    }

    private fun setupActionBar() {
        val supportActionBar = supportActionBar

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun finishResultIntent() {
        /**
         * If the write screen returned a result, it was captured in onActivityResult
         * and is passed back to the caller here.
         */
        if (intentData != null)
            setResult(Activity.RESULT_OK,intentData)
        else
            setResult(Activity.RESULT_OK)
    }
    fun finishActivity(){
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request code 1001 is kept; cancelled or other results leave
        // intentData and the presenter untouched.
        if( (requestCode == REQUEST_WRITE_ACTIVITY) && (resultCode == Activity.RESULT_OK) ){
            this.intentData = data

            presenter.processResult(data)
        }

    }

    override fun onBackPressed() {
        finishResultIntent()
        super.onBackPressed()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        setupActionBar()

        // Must run before the presenter is asked for the entry, since displayView writes into this
        // fragment; the cast throws if the layout holds another fragment type.
        viewFragment = supportFragmentManager.findFragmentById(R.id.fragment_view) as ViewFragment

        documentId = intent.getStringExtra(KEY_VIEW_FRAGMENT_DOCUMENT_ID)

        val viewFragmentBundle = intent.getBundleExtra(KEY_BUNDLE_VIEW_FRAGMENT)
        val diaryEntryParcel = viewFragmentBundle?.getParcelable<DiaryEntryParcel>(KEY_DIARY_ENTRY)
        // With no parcel the screen closes at once, without setting a result.
        if (diaryEntryParcel != null){
            presenter.getDiaryEntryFromParcable(diaryEntryParcel)
        }else{
            finishActivity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishResultIntent()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    lateinit var viewFragment: ViewFragment

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the keyboard stays hidden when returning from another
        // screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }
    /**
     * Closes right after asking the presenter to delete, without calling finishResultIntent, so no
     * result is set here.
     */
    fun removeEntry(documentId: String){
        presenter.deleteEntriesFromViewPage(this, documentId)
        finishActivity()
    }
}
