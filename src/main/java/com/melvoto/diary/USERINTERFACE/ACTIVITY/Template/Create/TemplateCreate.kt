/*
 * Runs the screen for writing a new template or editing a stored one, with a name field and a body
 * field. Intent extras pick the mode in onCreate. Text watchers push each edit into the presenter
 * and switch the home indicator between a back arrow and a save tick. onPause saves through the
 * presenter unless the user discarded or deleted, and finishing reports a result through
 * finishResultIntent. The presenter calls back into setFeilds, setNewState and
 * setMaximumWordLimits to fill and limit the form.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.Create

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatDelegate

import app.databinding.ActivityTemplateCreateBinding

import com.afollestad.materialdialogs.MaterialDialog

import com.melvoto.diary.R
import com.melvoto.diary.ui.Activity.BaseThemeActivity

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TemplateCreate : BaseThemeActivity(),
    TemplateCreatePresenter.TemplateCreateView {
    private lateinit var binding: ActivityTemplateCreateBinding

    private val TAG = TemplateCreate::class.simpleName

    /**
     * Koin builds the presenter lazily on first access and passes this activity in as its view.
     */
    private val presenter: TemplateCreatePresenter by inject {
        parametersOf(this)
    }

    /**
     * Starts as NEW and is then replaced from the intent in onCreate, by onRestoreInstanceState,
     * and by onPause after the first save of a new template.
     */
    private var state = TemplateMode.NEW

    private val STATE_TEMPLATE_CREATE_ACTIVITY = "STATE_TEMPLATE_CREATE_ACTIVITY"
    private val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    private val TEMPLATE_TEXT = "KEY_TEMPLATE_TEXT"

    /**
     * Set only when the user confirms the discard dialog; it stops both the save in onPause and
     * the result in finishResultIntent.
     */
    private var discard = false
    /**
     * True while the back arrow is shown, which happens only for a NEW template with a blank name;
     * onPause then skips creating the template.
     */
    private var backButton = false
    /**
     * True only for a template begun in this activity instance, so finishResultIntent can report
     * it as newly created.
     */
    private var createdNew = false

    private var saveDrawable: Drawable? = null
    private var backButtonDrawable: Drawable? = null

    private fun updateActionBar(drawable: Drawable) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setHomeAsUpIndicator(drawable)
        }
    }

    /**
     * Shows the back arrow as the Action Bar's home indicator.
     */
    private fun showBackButton() {
        backButton = true
        // The drawable is loaded in onCreate before the first checkEntryStatus call, so it is
        // never null here unless that order changes.
        updateActionBar(backButtonDrawable!!)
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setHomeButtonEnabled(true)
        }
    }

    /**
     * Add save button to the ActionBar.
     */
    private fun showSaveButton() {
        backButton = false
        updateActionBar(saveDrawable!!)
    }

    /**
     * Loads an existing template.
     *
     * @param template - template documentId
     */
    private fun fetchDocument(template: String) {

        showSaveButton()
        title = ""
        // The form stays hidden until the presenter delivers the stored values through setFeilds,
        // which makes it visible again.
        binding.include?.constraintLayout?.visibility = View.GONE

        presenter.getTemplate(template)

        createdNew = false
    }

    fun checkEntryStatus() {
        // A name of only spaces counts as blank, so it still shows the back arrow; any EDIT state
        // always shows the tick.
        if (state == TemplateMode.NEW && binding.include?.name?.text!!.isBlank()) {
            showBackButton()
        } else {
            showSaveButton()
        }
    }

    override fun onBackPressed() {
        // backStack already calls finish, and super then handles the back press as usual.
        backStack()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTemplateCreateBinding.inflate(layoutInflater)
        val rootView: View = binding.root
        setContentView(rootView)

        setSupportActionBar(binding.toolbar)
        setupActionBar()

        // Only an explicit MODE_NIGHT_YES counts as dark; MODE_NIGHT_FOLLOW_SYSTEM takes the light
        // branch and tints the arrow black.
        val isDarkMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        saveDrawable = resources.getDrawable(R.mipmap.tick_new_icon)
        backButtonDrawable = resources.getDrawable(R.mipmap.ic_arrow_back_white_24dp)
        if (!isDarkMode) {
            if (backButtonDrawable != null) {
                backButtonDrawable!!.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            if (backButtonDrawable != null) {
                backButtonDrawable!!.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP)
            }
        }
        // The mode has not been read from the intent yet, so state is still NEW and the empty name
        // gives the back arrow at first.
        checkEntryStatus()

        presenter.onCreate()
        binding.include?.editText?.hint = (
            getString(R.string.write_template_here) + "\n"
                + getString(R.string.example_how_was_your_day)
            )
        binding.include?.name?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Each name edit updates the presenter, re-checks the indicator and mirrors
                    // the name into the screen title.
                    presenter.setNameValue(s.toString())
                    checkEntryStatus()
                    title = s.toString()
                }
            }
        )

        binding.include?.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    presenter.setTemplateValue(s.toString())

                    checkEntryStatus()
                }
            }
        )

        // getting the values
        val modeState = intent.getIntExtra(STATE_TEMPLATE_CREATE_ACTIVITY, 0)
        // A missing extra falls back to 0, and the `!!` throws if getByValue finds no matching
        // mode.
        state = TemplateMode.getByValue(modeState)!!

        // a new template may come with preset text
        if (state === TemplateMode.NEW) {
            // A new template can arrive with body text in the intent, which the body watcher then
            // passes on to the presenter.
            presenter.newTemplate()
            createdNew = true

            val templateText = intent.getStringExtra(TEMPLATE_TEXT)
            if (templateText != null) {
                binding.include?.editText?.setText(templateText)
            }

            binding.include?.name?.requestFocus()
        } else {

            val documentId = intent.getStringExtra(KEY_DOCUMENT_ID)
            // Any mode other than NEW needs a document id extra; without it the `!!` throws.
            fetchDocument(documentId!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_template_create, menu)

        // changing the color of delete menu item
        val menuItem = menu.findItem(R.id.delete)
        // Delete is shown only when editing, and a span over the whole title colours it red.
        if (state == TemplateMode.EDIT) {
            menuItem.setVisible(true)

            val s = SpannableString(menuItem.getTitle())
            s.setSpan(ForegroundColorSpan(Color.RED), 0, s.length, 0)
            menuItem.setTitle(s)
        } else {
            menuItem.setVisible(false)
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // The tick and the arrow both just finish; the save itself happens in onPause.
                backStack()
                return true
            }

            R.id.discard -> {
                MaterialDialog.Builder(this)
                    .content(R.string.discardDiaryText)
                    .positiveColor(Color.RED)
                    .onPositive { dialog, which ->
                        discard = true
                        backStack()
                    }
                    .positiveText(R.string.discard)
                    .negativeText(R.string.cancel)
                    .show()
                return true
            }

            R.id.delete -> {
                MaterialDialog.Builder(this)
                    .content(R.string.deleteNoteText)
                    .positiveColor(Color.RED)
                    .onPositive { dialog, which ->

                        if (state == TemplateMode.EDIT) {
                            // Deleting through the presenter happens only in EDIT; in any other
                            // mode the confirmation just closes the screen.
                            presenter.deleteThisPage()
                        }
                        backStack()
                    }
                    .positiveText(R.string.delete)
                    .negativeText(R.string.cancel)
                    .show()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Nothing is written after a discard or delete; a NEW template is created only once its
        // name is not blank, and then becomes EDIT so that later pauses edit it rather than create
        // it again.
        if (!discard && !presenter.isDelete()) {
            if (state === TemplateMode.NEW) {
                if (!backButton) {
                    presenter.createNewTemplate()
                    state = TemplateMode.EDIT
                }
            } else {
                presenter.editDocument()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A saved id means the template already existed, so it reloads in EDIT mode over whatever
        // onCreate set up.
        val documentID = savedInstanceState.getString(KEY_DOCUMENT_ID)
        if (documentID != null) {
            state = TemplateMode.EDIT
            fetchDocument(documentID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // No id is stored while the back arrow is showing, because then no named template exists
        // to restore.
        if (!backButton) {
            outState.putString(KEY_DOCUMENT_ID, presenter.documentId)
        }
    }

    private fun backStack() {
        finishResultIntent()
        finish()
    }

    private fun finishResultIntent() {
        // No result is set after a discard or while the presenter has no document id.
        if (!discard && presenter.documentId != null) {
            // a new template that is still empty reports no result
            if (createdNew && backButton) {
                return
            }

            // Otherwise a result is set when the template is new, was changed, or was deleted.
            if (createdNew || presenter.isAnyChangesMade() || presenter.isDelete()) {
                presenter.setResult(this, createdNew)
            }
        }
    }

    override fun setFeilds(
        nameValue: String,
        dataValue: String
    ) {

        // The setText calls fire the text watchers, which send the same values back to the
        // presenter and re-check the indicator.
        title = nameValue
        binding.include?.constraintLayout?.visibility = View.VISIBLE
        binding.include?.name?.setText(nameValue)
        binding.include?.editText?.setText(dataValue)
    }

    /**
     * The presenter can switch the screen to NEW, which shows the form again and refreshes the
     * indicator.
     */
    override fun setNewState() {
        state = TemplateMode.NEW
        binding.include?.constraintLayout?.visibility = View.VISIBLE
        checkEntryStatus()
    }

    override fun premiumUser() {
    }

    override fun setMaximumWordLimits(nameLimit: Int, templateLimit: Int) {
        // LengthFilter counts characters and replaces any existing filters; for example, with
        // nameLimit 40 the 41st typed character is dropped.
        binding.include?.name?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(nameLimit))
        binding.include?.editText?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(templateLimit)
        )
    }
}
