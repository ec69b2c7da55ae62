/*
 * Edits a single diary entry. It either starts a new entry (from the New flow or a calendar date)
 * or loads an existing one by document id. Every title, body, date, time, image, tag and speech
 * change goes to the injected WriteActivityPresenter, which calls back through the
 * WriteActivityView methods to update the widgets. The action-bar home icon switches between a
 * back arrow and a save check depending on whether a new entry has content, and the backButton
 * flag set alongside it later decides whether a new entry is created. Saving is driven by the
 * lifecycle: onPause saves in single-window mode and onStop saves in multi-window mode, unless the
 * entry was discarded or an external picker is expected to be open. A tags bottom sheet with zero
 * peek height disables the title and body editors while it is open, and back collapses it before
 * the activity is allowed to finish.
 */
package com.melvoto.diary.Lastest.Activity.Write

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView

import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Modules.ImageFileManager
import com.melvoto.diary.Lastest.UI.Adapter.ViewPagerDot
import com.melvoto.diary.Lastest.UI.BottomSheet.AddImageBottomSheetDialog
import com.melvoto.diary.Lastest.UI.Dialog.DeleteEntryDialog
import com.melvoto.diary.Lastest.UI.Dialog.DiscardEntryDialog
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader2
import com.melvoto.diary.Lastest.UI.ViewHolder.ApplyTypeFace
import com.melvoto.diary.Model.AppAnalytics
import com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET.TemplateSelectorBottomSheet
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View.TemplateViewer
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import org.wordpress.aztec.Aztec
import org.wordpress.aztec.AztecTextFormat
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener
import speech.SpeechResultListener

import java.util.Date

import app.adapter.ImagePagerAdapter
import app.databinding.WriteActivityBinding
import display.LayoutDimensions
import dateformat.DateFormatter2
import app.notification.QuoteReminderCheck

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Besides the presenter's view contract, the class implements the date and time picker, add-image
 * sheet, image pager, speech and Aztec toolbar listener interfaces, so all of those callbacks
 * arrive on this one activity instance.
 */
class WriteActivity: BaseThemeActivity(), WriteActivityPresenter.WriteActivityView, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, AddImageBottomSheetDialog.ImageBottomSheetListener, ImagePagerAdapter.OnItemClickListener, SpeechResultListener, IAztecToolbarClickListener {
    /**
     * Keeps the last live speech toast so speachLiveStatus can cancel it before showing the next
     * one; without this, toasts for successive results would queue up.
     */
    private var toast: Toast? = null
    private var appAnalytics: AppAnalytics? = null
    /**
     * Tracks whether the character counter panel is visible, so showCharacterCount and
     * removeCharacterCounterDisplay change visibility only when the state actually flips.
     */
    private var showCharacterCount: Boolean = false

    /**
     * Hides the counter only if it is currently shown; calling it while hidden does nothing.
     */
    override fun removeCharacterCounterDisplay() {
        if (showCharacterCount) {
            binding.characterCountConstraint.setVisibility(View.GONE)
            showCharacterCount = false
        }
    }

    /**
     * Set to true only by premiumUser(). It gates the tags sheet, the template picker and the
     * create_template menu item, and it is reported to the Aztec toolbar through
     * isPremiumToActivateToolbarAction.
     */
    private var premium: Boolean = false

    /**
     * Setting discard before finish() makes saveEntry skip saving in the onPause/onStop calls that
     * follow, so the discarded text is not written back.
     */
    private fun discardEntry() {
        discard = true
        finish()
    }

    private val TAG = WriteActivity::class.simpleName

    private lateinit var getLayoutDimentions: LayoutDimensions

    /**
     * Resolved lazily through Koin with this activity passed as the constructor parameter; its
     * first access in onCreate is the Aztec.with call below.
     */
    val presenter: WriteActivityPresenter by inject { parametersOf(this) }

    private var viewPagerAdapter: ImagePagerAdapter? = null

    private lateinit var binding: WriteActivityBinding

    /**
     * Output location for the camera capture, created in showCameraSelector. onActivityResult
     * reads it for the capture result because the camera writes the image there instead of
     * returning it in the result intent.
     */
    private var fileUri: Uri? = null

    /**
     * True while an external gallery, camera or premium page is expected to take the foreground.
     * While set, saveEntry skips saving and onPause keeps the add-image sheet open. onResume
     * clears it again.
     */
    private var imageSelector: Boolean = false
    private var viewPagerDot: ViewPagerDot? = null

    private var addImageBottomSheetDialog: AddImageBottomSheetDialog? = null

    //Manage backbutton state for the activity
    private var backButton: Boolean = true

    /**
     * Loaded in onCreate. showBackButton and showSaveButton force-unwrap these, so those methods
     * must not run before onCreate has assigned them.
     */
    private var saveDrawable: Drawable? = null
    private var backButtonDrawable: Drawable? = null

    /**
     * Once true, saveEntry never saves again for this activity instance. It is set by the discard
     * confirmation and by the delete confirmation.
     */
    private var discard: Boolean = false

    /**
     * Set by setPremiumExclusiveFeatures. It is combined with premium to show the template button
     * and the create_template menu item.
     */
    private var is_premium_exclusive_features: Boolean = false

    /**
     * True for NEW and CALENDAR launches. finishResultIntent uses it with backButton to skip
     * sending a result for a new entry that is still empty.
     */
    private var createdNew: Boolean = false

    /**
     * Assigned in setupStandardBottomSheet. isBackStack, the search field listeners and showTags
     * all read it, so they depend on that setup having run in onCreate.
     */
    private lateinit var standardBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState to carry the document id
     * and EntryMode value across recreation.
     */
    private val DOCUMENTID = "DOCUMENTID"
    private val STATE = "STATE"

    private lateinit var tagsViewAdapter: RecyclerView.Adapter<*>
    private lateinit var tagsSelectedViewAdapter: RecyclerView.Adapter<*>

    /**
     * Request codes that onActivityResult uses to tell gallery results from camera results.
     */
    private val SELECT_PICTURE = 10
    private val CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 20
    private val KEY_DOCUMENT_ID: String = "KEY_DOCUMENT_ID"

    private val STATE_WRITE_ACTIVITY = "STATE_WRITE_ACTIVITY"

    private val KEY_DOCUMENT_DATE_CHANGED = "KEY_DOCUMENT_DATE_CHANGED"
    private val KEY_IMAGE_LIST = "KEY_IMAGE_LIST"
    /**
     * Intent extra keys for the date chosen in CALENDAR mode; onCreate supplies fallback values
     * when they are absent.
     */
    private val SELECTEDDATE_DAY = "day"
    private val SELECTEDDATE_MONTH = "month"
    private val SELECTEDDATE_YEAR = "year"
    private val TAG_NAME = "TAG_NAME"
    private val applyTypeFace:ApplyTypeFace = ApplyTypeFace()
    /**
     * Used as the intent extra key that carries reminder quote text shown at the top of the
     * editor.
     */
    private val ACTION_ADD_ENTRY_QUOTE = "com.melvoto.diary.ADD_ENTRY.QUOTE"

    /**
     * Set in onCreate from the intent, where CALENDAR is rewritten to NEW. It later becomes EDIT
     * through setEditState or onRestoreInstanceState, and it drives saving, the menu and the
     * back/save icon logic.
     */
    lateinit var state: EntryMode

    /**
     * Strips only ASCII spaces and newlines; tabs and other whitespace stay. For example "a b\nc"
     * becomes "abc". It is used solely to compare plain body text with its HTML form.
     */
    private fun removeWhiteSpaces(text: String): String {
        val newLineString = text.replace(" ", "")
        val whiteSpaceString = newLineString.replace("\n", "")
        return whiteSpaceString
    }


    /**
     * Order matters here: binding and the action bar come first, then the entry mode, then the
     * listeners. The adapters are created before presenter.onCreate because presenter callbacks
     * touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WriteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupActionBar()

        appAnalytics = AppAnalytics(this)

        // A missing extra defaults to 0. If getByValue returns null for the value, the !! throws
        // and onCreate crashes.
        state = EntryMode.getByValue(intent.getIntExtra(STATE_WRITE_ACTIVITY, 0))!!

        // Binds the body editor and the rich toolbar to Aztec with this activity as the toolbar
        // listener; the presenter decides whether premium-exclusive toolbar features apply.
        Aztec.with(binding.tvContentText, binding.tlRich, this, presenter.isPremiumExclusiveFeatures())

        //To run when user enter from New button
        if (state == EntryMode.NEW) {
            createdNew = true
            presenter.createNewDocumentId()
            presenter.getDateTime()
            contentTextView.requestFocus()
        } else if (state == EntryMode.CALENDAR) {
            // CALENDAR is rewritten to NEW so the rest of the activity (checkEntryStatus,
            // saveEntry, the menu) treats it as a new entry. Only the initial date differs, taken
            // from the extras or the fallbacks when they are missing.
            state = EntryMode.NEW
            createdNew = true
            presenter.createNewDocumentId()
            presenter.getDateTime(intent.getIntExtra(SELECTEDDATE_DAY, 5), intent.getIntExtra(SELECTEDDATE_MONTH, 8), intent.getIntExtra(SELECTEDDATE_YEAR, 2016))
            contentTextView.requestFocus()
        } else {
            //start progress bar
            removeVisibility()

            //retrive document id
            val documentId = intent.getStringExtra(KEY_DOCUMENT_ID)
            // Without a document id there is nothing to load, so the activity finishes. The rest
            // of onCreate still runs after finish(), so later setup must not depend on a loaded
            // document.
            if (documentId == null) {
                finish()
            } else {
                presenter.getDocument(this, documentId)
            }

        }

        // Must be created before setupStandardBottomSheet and setUpMinimumHeightForTags, which
        // both read screen height from it.
        getLayoutDimentions = LayoutDimensions(this)
        saveDrawable = resources.getDrawable(R.drawable.ic_done)
        backButtonDrawable = resources.getDrawable(R.mipmap.ic_arrow_back_white_24dp)

        // Only an explicit MODE_NIGHT_YES counts as night here. Follow-system and other modes fall
        // to the black tint even when the system is dark.
        val isNightMode = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            else -> false
        }

        if (isNightMode) {
            backButtonDrawable?.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);

        } else {
            backButtonDrawable?.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
        }

        // Every body edit is pushed to the presenter and re-evaluates the back/save icon.
        // Programmatic setText calls (loading, speech results) also pass through here.
        contentTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }


            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                presenter.setContentData(editable.toString())
                checkEntryStatus()
            }
        })


        // Title edits follow the same path as body edits: the presenter gets the full text each
        // time and the icon is re-evaluated.
        binding.tvTitleText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }


            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

                presenter.setTitle(editable.toString())
                checkEntryStatus()


            }
        })

        binding.tvDay.setOnClickListener { changeDate() }

        binding.tvWeek.setOnClickListener { changeDate() }

        binding.tvMonthYear.setOnClickListener { changeDate() }

        binding.viewDate.setOnClickListener { changeDate() }

        binding.viewTime.setOnClickListener { changeTime() }

        binding.tvTime.setOnClickListener { changeTime() }

        // Image adding goes through the presenter's permission check first, not straight to a
        // picker.
        binding.ivAddImage.setOnClickListener { presenter.checkAddImagePermission(this) }

        binding.mic.setOnClickListener { micClicked() }

        binding.ivTemplate.setOnClickListener { showTemplate() }

        binding.speechToText.setOnClickListener { micClicked() }

        // The pager adapter and ViewPagerDot are both handed presenter.imageList. imageAdded and
        // imageDeletedFromBottomSheet refresh them by notification rather than by passing a new
        // list.
        viewPagerAdapter = ImagePagerAdapter(this, presenter.imageList, ImageLoader2())

        viewPagerAdapter!!.setOnItemClickListener(this)

        binding.writePageViewPager.adapter = viewPagerAdapter
        // The image pager and its dots stay hidden until imageAdded shows them.
        removeTopImageLayout()

        viewPagerDot = ViewPagerDot(presenter.imageList, this, binding.linearLayout, binding.writePageViewPager)
        setupStandardBottomSheet()

        setupTagsList()

        setUpMinimumHeightForTags()

        // An optional TAG_NAME extra pre-attaches that tag to the entry.
        intent.getStringExtra(TAG_NAME)?.let {
            presenter.addNewTag(it)
        }
        // Called after the tag adapters are assigned, because presenter callbacks such as
        // notifyTagsAdapter use those lateinit adapters and would throw if they were still unset.
        presenter.onCreate()

        setEditorVisibility()

        // The quote banner appears only when the reminder check passes and the launching intent
        // actually carries quote text.
        val isreminderQuote = QuoteReminderCheck().isReminderQuote(this)
        var reminderquote: String? = null
        if (isreminderQuote) {
            reminderquote = intent?.getStringExtra(ACTION_ADD_ENTRY_QUOTE)
            reminderquote?.let {
                displayMessage(it)
            }
        }

        binding.ivAddTag.visibility = View.VISIBLE

    }

    /**
     * For a new entry the back arrow stays only while the title and body are blank
     * (whitespace-only counts as blank) and there are no images. For example, a new entry with
     * only one image gets the save icon. Outside NEW the save icon is always shown. The resulting
     * backButton flag later decides whether saveEntry creates the entry.
     */
    fun checkEntryStatus() {
        if (state == EntryMode.NEW) {
            val titleEmpty = binding.tvTitleText.text.isBlank()
            val contentEmpty = contentTextView.text.isBlank()
            val imageEmpty = presenter.imageList.size == 0
            if (titleEmpty && contentEmpty && imageEmpty) {
                showBackButton()
            } else {
                showSaveButton()
            }
        } else {
            showSaveButton()
        }
    }

    /**
     * Shows the banner container and its text together; nothing in this activity hides them again.
     */
    private fun displayMessage(message: String) {
        binding.Message.visibility = View.VISIBLE
        binding.textViewMessage.visibility = View.VISIBLE
        binding.textViewMessage.text = message

    }


    private fun removeVisibiltyReminderQuote() {
    }

    /**
     * Worked example: screen height 2000 px, rich toolbar height 100 px, density 2.5 gives 2000 −
     * 160 − 290 = 1550 px minimum height for the entry container.
     */
    fun setUpMinimumHeightForTags() {
        val minimumHeight =
                (getLayoutDimentions.getHeight() - (binding.tlRich.layoutParams.height * 1.6) - (116 * getLayoutDimentions.getDensity())).toInt()
        binding.clEntryContainer.setMinHeight(minimumHeight)
    }

    private fun changeDate() {
        presenter.changeDate()
    }

    private fun changeTime() {
        presenter.changeTime()
    }

    /**
     * A failure while creating or showing the sheet is reported to Crashlytics instead of crashing
     * the editor.
     */
    override fun showBottomImageDialog(imageSize: Int) {
        try {
            addImageBottomSheetDialog = AddImageBottomSheetDialog()

            addImageBottomSheetDialog?.setParameters(imageSize, presenter.imageList, presenter.imageRemovedList, this)
            addImageBottomSheetDialog?.show(supportFragmentManager, "Image-Bottom")
        } catch (e: Exception) {
            logException(e)
        }
    }

    private fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Aztec asks this before running premium toolbar actions; it reflects the premium flag at the
     * moment of the click.
     */
    override fun isPremiumToActivateToolbarAction(): Boolean {
        return premium
    }

    /**
     * Logs which toolbar action triggered the upsell before opening the premium page.
     */
    override fun activatePremiumFromToolbar(actionType: String) {
        presenter.logPremiumPageFromToolbar(this, actionType)
        showPremiumPage()
    }

    override fun onToolbarHeadingButtonClicked() {

    }

    override fun onToolbarHtmlButtonClicked() {

    }

    override fun onToolbarListButtonClicked() {

    }

    override fun onToolbarMediaButtonClicked(): Boolean {
        return false
    }

    /**
     * Non-premium users are sent to the premium page instead of the tags sheet; the same gate is
     * used by ivAddTag.
     */
    override fun onToolBarAddTagsButtonClicked() {
        if (premium) {
            presenter.showTags()
        } else {
            showPremiumPage()
        }
    }

    override fun onToolbarExpandButtonClicked() {

    }

    override fun onToolbarCollapseButtonClicked() {

    }

    /**
     * Only records usage; the formatting itself is applied by Aztec.
     */
    override fun onToolbarFormatButtonClicked(format: AztecTextFormat, enabled: Boolean) {
        presenter.usedToolbarFeatures(this, format.name)
    }

    override fun onToolBarFontSelectorButtonClicked() {

    }

    override fun onToolBarAddImageButtonClicked() {
        presenter.checkAddImagePermission(this)
    }

    override fun onToolBarStartSpeechButtonClicked() {
        micClicked()
    }

    override fun onToolBarAddTemplateButtonClicked() {
        if (premium) {
            showTemplate()
        } else {
            showPremiumPage()
        }
    }


    /**
     * Visibility of the speechToText panel serves as the "listening" indicator. If it is gone,
     * listening starts; otherwise the editor toolbars are restored, the panel hidden and the
     * presenter stops listening.
     */
    private fun micClicked() {
        if (binding.speechToText.visibility == View.GONE) {
            presenter.startSpeachListener(this)
        } else {
            setEditorVisibility()
            binding.speechToText.visibility = View.GONE
            presenter.stopSpeechListener()
        }
    }

    /**
     * Exactly one of the plain bottom toolbar and the Aztec toolbar is visible, chosen by the
     * presenter's richEditorActivated flag.
     */
    private fun setEditorVisibility() {
        val rich = presenter.richEditorActivated
        if (rich) {
            binding.bottomToolbar.visibility = View.GONE
            binding.tlRich.visibility = View.VISIBLE

        } else {
            binding.bottomToolbar.visibility = View.VISIBLE
            binding.tlRich.visibility = View.GONE

        }
    }

    /**
     * Compares the body's displayed text with its HTML serialisation, ignoring spaces and
     * newlines. The HTML is handed to the presenter only when they differ. For example, bold text
     * adds tags to the HTML, so it is stored, while unformatted text of identical characters is
     * not.
     */
    private fun setHtmlTextPresenter() {

        val tagStripUserText = removeWhiteSpaces(contentTextView.text.toString())
        val tagStripText = removeWhiteSpaces(binding.tvContentText.toHtml(false))

        if (tagStripUserText != tagStripText) {
            presenter.setHtml(binding.tvContentText.toHtml(false))
        }

    }


    /**
     * Refreshes the pager and hides it when the last image is gone, then re-checks the icon,
     * because removing the only content of a new entry returns it to the back arrow.
     */
    override fun imageDeletedFromBottomSheet() {
        if (viewPagerAdapter != null) {
            viewPagerAdapter?.notifyDataSetChanged()
            if (presenter.imageList.size == 0) {
                removeTopImageLayout()
            }
        }
        checkEntryStatus()
        viewPagerDot?.activate()
    }


    override fun clickedOnTopImageAdapter(position: Int) {
    }

    /**
     * Updates the add-image sheet only if it is open, then shows the pager and refreshes the dots
     * and the back/save icon.
     */
    override fun imageAdded() {
        if (addImageBottomSheetDialog != null)
            if (addImageBottomSheetDialog!!.isVisible) {
                addImageBottomSheetDialog!!.datasetChanged()
            }
        addTopImageLayout()
        viewPagerAdapter?.notifyDataSetChanged()
        viewPagerDot?.activate()

        checkEntryStatus()
    }

    /**
     * Besides enabling premium features, this reveals the selected-tags list and, when
     * premium-exclusive features are on, the template button.
     */
    override fun premiumUser() {
        premium = true
        if (is_premium_exclusive_features) {
            binding.ivTemplate.visibility = View.VISIBLE

        }
        binding.recyclerViewTagsDisplay.visibility = View.VISIBLE

    }

    /**
     * Setting imageSelector before leaving means the onPause caused by the premium page does not
     * save the entry.
     */
    override fun redirectToPremiumPage() {
        imageSelector = true
        super.redirectToPremiumPage()
    }

    override fun notifyTagsAdapter() {
        tagsViewAdapter.notifyDataSetChanged()
        tagsSelectedViewAdapter.notifyDataSetChanged()

    }

    /**
     * When the presenter reports no exact match, the "add tag" button shows the typed text;
     * otherwise the button is hidden.
     */
    override fun notifyTagsSelectorAdapter(isVisible: Boolean, text: String) {
        tagsViewAdapter.notifyDataSetChanged()
        if (isVisible) {
            showAddNewTagOption(text)
        } else {
            binding.includeBottomActionSheetTags?.clAddTagButton?.visibility = View.GONE
        }
    }

    /**
     * Gallery results carry the picked image URI in data.data, which is force-unwrapped. Camera
     * results are read from fileUri, which was handed to the camera in showCameraSelector.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                if (data != null) {
                    presenter.addImagesFromGallery(this, data.data!!)
                }
            } else if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && fileUri != null) {
                presenter.addImagesFromCamera(this, fileUri!!)
            }
        }
    }

    /**
     * imageSelector is set before launching the picker so the resulting onPause neither saves nor
     * dismisses the add-image sheet.
     */
    override fun showImageSelector() {
        imageSelector = true
        onAppMayGoesToBackground()
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, SELECT_PICTURE)

    }

    override fun showCameraSelector() {
        // The photo file name is the current time formatted by DateFormatter2 plus ".jpeg"; when
        // no URI can be produced nothing is launched.
        fileUri = ImageFileManager(this).getPhotoFileUri(DateFormatter2.getInstance().format(Date()) + ".jpeg")
        if (fileUri != null) {
            // create Intent to take a picture and return control to the calling application
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri) // set the image file name

            // Verify that the intent will resolve to an activity
            if (intent.resolveActivity(packageManager) != null) {
                // Start the image capture intent to take photo
                imageSelector = true
                onAppMayGoesToBackground()
                startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    /**
     * Version 2 of the library's picker is used, and the chosen date comes back through onDateSet.
     */
    override fun showDateSelector(year: Int, month: Int, date: Int) {
        val datePickerDialog = DatePickerDialog.newInstance(this, year, month, date)
        datePickerDialog.version = DatePickerDialog.Version.VERSION_2
        datePickerDialog.show(supportFragmentManager, "")

    }


    /**
     * The chosen time comes back through onTimeSet.
     */
    override fun showTimeSelector(hour: Int, minute: Int, second: Int, is24HoursFormat: Boolean) {
        val datePickerDialog = TimePickerDialog.newInstance(this, hour, minute, second, is24HoursFormat)
        datePickerDialog.show(supportFragmentManager, "")

    }

    override fun setTime(time: String) {
        binding.tvTime.text = time
    }

    override fun setDate(dayOfWeek: String, monthYear: String, day: String) {
        binding.tvWeek.text = dayOfWeek
        binding.tvMonthYear.text = monthYear
        binding.tvDay.text = day
    }

    /*
    Creates a scrollable list of the selected tags
     */
    fun setupTagsList() {
        // Tapping a selected tag opens the sheet half-expanded and copies the tag text into the
        // search field, which triggers the search watcher to filter the list to it.
        tagsSelectedViewAdapter = TagsListAdapter(object : TagsListAdapter.TagsListListener {
            override fun clickedOnTagsListView(text: String) {
                standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                binding.includeBottomActionSheetTags?.searchTagText?.setText(text)
            }
        }, this, presenter.tagsSelectedList, presenter.tagsEngine)
        val layoutManager = FlexboxLayoutManager(this)
        binding.recyclerViewTagsDisplay.layoutManager = layoutManager

        binding.recyclerViewTagsDisplay.adapter = tagsSelectedViewAdapter

    }

    /*
    Floating Bottom sheet
     */

    private fun setupStandardBottomSheet() {
        val listBottomSheet = mutableListOf<View>()

        binding.includeBottomActionSheetTags?.clAddTagButton?.setBackgroundColor(resources.getColor(R.color.light_gray))
        binding.includeBottomActionSheetTags?.ivHideBottomsheet?.setColorFilter(getTextColor())

        //bottom sheet background color
        binding.bottomSheet.setBackgroundColor(getBackgroundColor())
        binding.includeBottomActionSheetTags?.clBottomsheet?.setBackgroundColor(getBackgroundColor())
        binding.includeBottomActionSheetTags?.tvAddTagText?.setTextColor(getTextColor())

        //minimum height constraints
        binding.bottomSheet.setMinHeight(getLayoutDimentions.getHeight())

        // A direct tap on the search field always expands the sheet fully, whereas gaining focus
        // expands it only when the sheet is already open.
        binding.includeBottomActionSheetTags?.searchTagText?.setOnClickListener {
            standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.includeBottomActionSheetTags?.searchTagText?.setOnFocusChangeListener { view, focussed ->
            if (focussed) {
                if (standardBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED)
                    standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The dim overlay sits behind the open sheet; tapping it collapses the sheet and removes
        // itself.
        binding.viewMakeBackgroundDim.setOnClickListener {
            standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.viewMakeBackgroundDim.visibility = View.GONE
        }

        // Names longer than 22 characters are rejected with a toast. Otherwise the presenter
        // validates the name. On success the button is hidden and the field cleared, and the clear
        // triggers the watcher to restore the full list.
        binding.includeBottomActionSheetTags?.clAddTagButton?.setOnClickListener {
            val tagName = binding.includeBottomActionSheetTags?.searchTagText?.text

            tagName?.let {
                if (it.length > 22)
                    Toast.makeText(this, getString(R.string.tags_character_limit_exceed), Toast.LENGTH_SHORT).show()
                else if (presenter.isTagValid(it.toString())) {
                    presenter.addNewTag(it.toString())
                    binding.includeBottomActionSheetTags?.clAddTagButton?.visibility = View.GONE
                    binding.includeBottomActionSheetTags?.searchTagText?.text?.clear()
                }
            }
        }

        // A blank query reloads the full selector list and hides the add button. Any other text
        // asks the presenter to filter, and the presenter reports back through
        // notifyTagsSelectorAdapter.
        binding.includeBottomActionSheetTags?.searchTagText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isBlank()) {
                    presenter.getTagListSelector()
                    tagsViewAdapter.notifyDataSetChanged()
                    binding.includeBottomActionSheetTags?.clAddTagButton?.visibility = View.GONE
                } else {
                    presenter.getTagsFilter(editable.toString())
                }
            }
        })

        standardBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

            // Reads the behaviour's current state rather than newState. In any non-collapsed state
            // the editors are disabled and search is enabled. On collapse this reverses and the
            // selected-tags list is refreshed to reflect changes made in the sheet.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (standardBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.includeBottomActionSheetTags?.searchTagText?.isEnabled = true
                    binding.tvTitleText.isEnabled = false
                    contentTextView.isEnabled = false
                    binding.viewMakeBackgroundDim.visibility = View.VISIBLE
                } else {
                    tagsSelectedViewAdapter.notifyDataSetChanged()
                    binding.includeBottomActionSheetTags?.searchTagText?.isEnabled = false
                    binding.tvTitleText.isEnabled = true
                    contentTextView.isEnabled = true
                    binding.viewMakeBackgroundDim.visibility = View.GONE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

        standardBottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        //Collapsing bottom sheet
        standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // With a zero peek height the collapsed sheet is fully off screen; showTags opens it
        // half-expanded.
        standardBottomSheetBehavior.peekHeight = 0

        binding.ivAddTag.setOnClickListener {
            if (premium) {
                presenter.showTags()
            } else {
                showPremiumPage()
            }
        }

        binding.includeBottomActionSheetTags?.ivHideBottomsheet?.setOnClickListener {
            standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Adding or removing a tag in the sheet updates the presenter and refreshes the
        // selected-tags list shown above the editor.
        tagsViewAdapter = TagSelectionAdapter(object : TagSelectionAdapter.TagSelectionListener {
            override fun tagAdded(type: Any) {
                presenter.tagAdded(type)
                tagsSelectedViewAdapter.notifyDataSetChanged()
            }

            override fun tagRemoved(type: Any) {
                presenter.tagRemoved(type)
                tagsSelectedViewAdapter.notifyDataSetChanged()
            }
        }, getTextColor(), this, presenter.filterTagsList, presenter.tagsEngine)

        binding.includeBottomActionSheetTags?.recyclerView?.setHasFixedSize(true)

        binding.includeBottomActionSheetTags?.recyclerView?.layoutManager = FlexboxLayoutManager(this)

        binding.includeBottomActionSheetTags?.recyclerView?.adapter = tagsViewAdapter

    }

    override fun showAddNewTagOption(text: String) {
        binding.includeBottomActionSheetTags?.tvAddTagText?.text = text
        binding.includeBottomActionSheetTags?.clAddTagButton?.visibility = View.VISIBLE
    }

    override fun showTags() {
        standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Assigning a new array replaces any previous input filters on the body, so the length limit
     * is the only filter afterwards.
     */
    override fun setMaximumEditTextSupported(maxDisplayLimit: Int) {
        contentTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxDisplayLimit))
    }

    override fun setMaximumTitleTextSupported(maxDisplayLimit: Int) {
        binding.tvTitleText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxDisplayLimit))
    }

    fun addTopImageLayout() {
        binding.writePageViewPager.visibility = View.VISIBLE
        binding.linearLayout.visibility = View.VISIBLE
    }

    fun removeTopImageLayout() {
        binding.writePageViewPager.visibility = View.GONE
        binding.linearLayout.visibility = View.GONE
    }

    /*
    Primary set of functions for UI.
     */

    //to remove view objects
    fun removeVisibility() {
        // Loading state: the keyboard is hidden and the content and bottom bar are made invisible
        // behind a progress bar until addVisibility is called.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding.scrollView2.visibility = View.INVISIBLE
        binding.viewProgressBar.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.INVISIBLE
    }

    //to add view objects
    override fun addVisibility() {
        // Also dismisses the slow-load snackbar, since the document has arrived.
        dismissofflineSnackBar()
        binding.scrollView2.visibility = View.VISIBLE
        binding.viewProgressBar.visibility = View.INVISIBLE
        binding.bottomBar.visibility = View.VISIBLE
    }

    private var offlineSnackBar: Snackbar? = null

    /**
     * The snackbar stays until dismissed, offering an offline retry that asks the presenter to
     * load from cache.
     */
    override fun takingTooMuchTimeToLoadDocument() {
        offlineSnackBar = Snackbar.make(findViewById(android.R.id.content),
                getString(R.string.takingTooMuchTimeToLoadMessage),
                Snackbar.LENGTH_INDEFINITE)
        offlineSnackBar?.setAction(getString(R.string.tryOfflineMode)) { forceEntriesFromCache() }
        offlineSnackBar?.show()
    }

    private fun forceEntriesFromCache() {
        presenter.forceOffline()
    }

    private fun dismissofflineSnackBar() {
        offlineSnackBar?.dismiss()
    }

    /**
     * Sends the result (if any) before finishing so the caller can reload the edited entry.
     */
    fun backStack() {
        finishResultIntent()
        finish()
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        presenter.setDate(year, monthOfYear, dayOfMonth)
    }

    override fun onTimeSet(p0: TimePickerDialog?, hourofDay: Int, minute: Int, second: Int) {
        presenter.setTime(hourofDay, minute, second)
    }

    private fun showDiscardMessage() {
        DiscardEntryDialog().show(this, object : DiscardEntryDialog.DiscardEntryListener {
            override fun discardEntryFromDialog() {
                discardEntry()
            }
        })
    }


    /**
     * When the tags sheet is open, back only collapses it and neither the result nor
     * super.onBackPressed is invoked.
     */
    override fun onBackPressed() {
        if (isBackStack()) {
            finishResultIntent()
            super.onBackPressed()
        }
    }

    /**
     * Returns false and collapses the sheet when it is open in any state; returns true only when
     * it was already collapsed.
     */
    fun isBackStack(): Boolean {
        var popBack = true
        if (standardBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            popBack = false
            standardBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return popBack
    }

    //To set the saving option to undo the changes and get back to the screen previously shown
    private fun showBackButton() {
        backButton = true
        updateActionBar(backButtonDrawable!!)
    }

    //To set the saving option to save the changes made
    override fun showSaveButton() {
        backButton = false
        updateActionBar(saveDrawable!!)
    }

    override fun showAudioRecordPermission() {
        Toast.makeText(this, getString(R.string.allow_record_permission_to_access_the_feature), Toast.LENGTH_SHORT).show()
    }

    override fun setTypefaceandSizeContentField(typeface: Typeface?, fontSize: Int) {
        applyTypeFace.setTypeface(contentTextView, typeface, fontSize)
    }

    override fun setTypefaceandSizeTitleField(typeface: Typeface?, fontSize: Int, titleDimension: Float) {
        applyTypeFace.setTypeface(binding.tvTitleText, typeface, fontSize)
    }

    //finish result of the intent to reload the cache data of the document edited the view funciton
    fun finishResultIntent() {
        // Without a document id nothing is returned. A new entry still showing the back arrow is
        // empty, so no result is sent. Otherwise a result is sent for new, changed or deleted
        // entries after syncing HTML. For example, an opened but unchanged, undeleted entry
        // produces no result.
        if (presenter.documentId != null) {
            if (createdNew && backButton) {

            } else if (createdNew || presenter.isAnyChangesMade() || presenter.isDeleted()) {
                setHtmlTextPresenter()
                presenter.setResult(this, createdNew)


            }
        }
    }


    /**
     * Called back by the presenter; from then on saves go through editDocument and the delete menu
     * item appears.
     */
    override fun setEditState() {
        state = EntryMode.EDIT
    }

    //Sets up the toolbar/Main Action Bar on the top consisting all the inputs buttons
    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

    }

    //To show the toast message/ help popup message on screen
    override fun showError(message: String) {
        showToastMessage(message)

    }

    private fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    //Replaces the home icon of the action bar
    private fun updateActionBar(drawable: Drawable) {
        val ab = supportActionBar
        if (ab != null) {
            ab.setHomeAsUpIndicator(drawable)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_dairy_write_migration_1, menu)
        return true
    }

    /**
     * Re-run after invalidateOptionsMenu in onResume, so premium status is reflected. Delete is
     * shown only in EDIT, with its title recoloured red through a span.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val deleteEntry = menu.findItem(R.id.delete)
        val createTemplate = menu.findItem(R.id.create_template)


        createTemplate.isVisible = premium && is_premium_exclusive_features

        if (state == EntryMode.EDIT) {

            deleteEntry.isVisible = true

            val spanString = SpannableString(deleteEntry.title)
            spanString.setSpan(ForegroundColorSpan(Color.RED), 0, spanString.length, 0)
            deleteEntry.title = spanString
        } else {
            deleteEntry.isVisible = false
        }

        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * The home button behaves like back: an open sheet is collapsed and the event consumed without
     * leaving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (isBackStack())
                    backStack()
                true
            }

            R.id.delete -> {
                // discard is set before deleting and finishing, so the onPause that follows does
                // not save the deleted entry again.
                DeleteEntryDialog().show(this, object : DeleteEntryDialog.DeleteEntryListener {
                    override fun deleteEntryFromDeleteEntryDialog() {
                        discard = true
                        if (state == EntryMode.EDIT) {
                            presenter.deleteThisPage()
                        }
                        backStack()
                    }
                })

                true
            }
            R.id.discard -> {
                showDiscardMessage()
                true
            }
            R.id.create_template -> {
                showCreateNewTemplate()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * backButton true means a new entry is empty. It is also true for an existing entry just
     * loaded through setText and not yet edited, so that case also gets the "write something"
     * toast.
     */
    private fun showCreateNewTemplate() {
        if (backButton == true) {
            appAnalytics!!.trackPremiumFeature("Write_Create_New_Template_Empty")
            Toast.makeText(this, getString(R.string.write_something_to_create_template), Toast.LENGTH_LONG).show()
        } else {
            appAnalytics!!.trackPremiumFeature("Write_Create_New_Template")
            createTemplate(contentTextView.text.toString())
        }
    }

    /**
     * The listener receives the sheet itself and this activity, so it can act on both when a
     * template is picked.
     */
    private fun showTemplate() {
        appAnalytics?.trackPremiumFeature("Write_Show_Template")
        val templateSelectorBottomSheet = TemplateSelectorBottomSheet()
        templateSelectorBottomSheet.setOnListener(TemplateSheetListener(templateSelectorBottomSheet, this))
        templateSelectorBottomSheet.show(supportFragmentManager, "tag")
    }

    /*
    Template Manager
     */

    fun createTemplate(text: String) {
        // Opens the template viewer with the current body text; the entry itself is unchanged.
        val intent = Intent(this, TemplateViewer::class.java)
        intent.putExtra("KEY_TEMPLATE_TEXT", text)
        startActivity(intent)
    }

    /**
     * Each result is appended after a space with the cursor moved to the end; the setText triggers
     * the body watcher, so the presenter and icon update as with typing.
     */
    override fun onSpeechResults(text: String) {
        contentTextView.setText(contentTextView.text.toString() + " " + text)
        contentTextView.setSelection(contentTextView.text.length)
        speachLiveStatus(text)
    }

    /**
     * While listening, the screen is kept on and the plain toolbar with the speech panel replaces
     * the rich toolbar; speachRecognitionStop undoes both.
     */
    override fun speachRecognitionStarted() {
        binding.bottomToolbar.visibility = View.VISIBLE
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.speechToText.visibility = View.VISIBLE
        binding.tlRich.visibility = View.GONE
    }

    /**
     * Cancelling the previous toast first keeps only the latest recognised text on screen.
     */
    override fun speachLiveStatus(text: String) {
        toast?.cancel()
        toast = Toast.makeText(this, text, Toast.LENGTH_LONG)
        toast?.setGravity(Gravity.CENTER, 0, 0)
        toast?.show()
    }

    override fun speachRecognitionStop() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setEditorVisibility()
        binding.speechToText.visibility = View.GONE
    }

    override fun speachToTextNotSupported() {
        Toast.makeText(this, getString(R.string.speech_to_text_not_supported), Toast.LENGTH_SHORT).show()
    }


    /*
    Lifecycle Manager
     */

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the document id and current mode so a recreated activity can reload an entry that
        // had become EDIT.
        super.onSaveInstanceState(outState)
        outState.putString(DOCUMENTID, presenter.documentId)
        outState.putInt(STATE, state.value)
    }

    /**
     * onCreate has already set state from the launching intent. If the saved state was EDIT while
     * the intent said otherwise, the document is reloaded by its saved id behind the loading view.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        if (state != EntryMode.EDIT) {
            val documentId = savedInstanceState.getString(DOCUMENTID)
            if (documentId != null) {
                state = EntryMode.getByValue(savedInstanceState.getInt(STATE))!!
                if (state == EntryMode.EDIT) {
                    removeVisibility()
                    presenter.getDocument(this, documentId)
                }

            }
        }
    }

    /**
     * Clearing imageSelector here re-enables saving on later pauses once a picker or premium page
     * has returned.
     */
    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        imageSelector = false
    }

    /**
     * In single-window mode a pause means leaving, so the entry is saved here. In multi-window
     * mode pausing can mean only a focus change, so saving waits for onStop. The add-image sheet
     * is dismissed unless a picker was launched from it.
     */
    override fun onPause() {
        super.onPause()

        presenter.onPause()
        if (isActivityInMultiWindowMode() == false) {
            saveEntry()
        }

        if (imageSelector == false) {
            addImageBottomSheetDialog?.dismiss()

        }


    }

    override fun onStop() {
        super.onStop()
        if (isActivityInMultiWindowMode() == true) {
            saveEntry()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        dismissofflineSnackBar()
    }

    /**
     * Multi-window exists from API 24; older devices are always treated as single-window.
     */
    private fun isActivityInMultiWindowMode(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInMultiWindowMode
        } else {
            false
        }
    }

    // Saves the entry unless it was discarded or an external picker is open
    private fun saveEntry() {
        // HTML is synced before saving. A new entry is created only once it has content
        // (backButton false), while an existing entry is sent to editDocument on every save
        // regardless of changes.
        if (discard == false && imageSelector == false) {
            setHtmlTextPresenter()
            if (state == EntryMode.NEW) {
                if (backButton == false) {
                    presenter.createNewEntry()
                }
            } else {
                presenter.editDocument()
            }
        }
    }

    // @return ColorInt for getTheme_appbar_background().
    @ColorInt
    private fun getBackgroundColor(): Int {
        return getAttributeColor(R.attr.theme_appbar_background)
    }

    // @return ColorInt for getTheme_edit_write_text_color().
    @ColorInt
    private fun getTextColor(): Int {
        return getAttributeColor(R.attr.theme_edit_write_text_color)
    }

    // Resolves the color of the provided theme attributeId
    @ColorInt
    private fun getAttributeColor(attributeId: Int): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, theme references are followed to the final value, and data then
        // holds the colour for colour attributes.
        getTheme().resolveAttribute(attributeId, typedValue, true)
        return typedValue.data
    }

    /**
     * The same view as binding.tvContentText, exposed as an EditText for plain-text operations.
     */
    val contentTextView: EditText
        get() = binding.tvContentText

    fun getKEY_DOCUMENT_ID(): String {
        return KEY_DOCUMENT_ID
    }

    fun getKEY_IMAGE_LIST(): String {
        return KEY_IMAGE_LIST
    }

    fun getSTATE_WRITE_ACTIVITY(): String {
        return STATE_WRITE_ACTIVITY
    }

    fun getImageSelector(): Boolean {
        return imageSelector
    }

    fun setImageSelector(imageSelector: Boolean) {
        this.imageSelector = imageSelector
    }

    fun getViewPagerAdapter(): ImagePagerAdapter? {
        return viewPagerAdapter
    }

    fun setViewPagerAdapter(viewPagerAdapter: ImagePagerAdapter?) {
        this.viewPagerAdapter = viewPagerAdapter
    }

    fun getViewPagerDot(): ViewPagerDot? {
        return viewPagerDot
    }

    fun setViewPagerDot(viewPagerDot: ViewPagerDot?) {
        this.viewPagerDot = viewPagerDot
    }

    fun getKEY_DOCUMENT_DATE_CHANGED(): String {
        return KEY_DOCUMENT_DATE_CHANGED
    }

    fun getBackButton(): Boolean {
        return backButton
    }

    fun setBackButton(backButton: Boolean) {
        this.backButton = backButton
    }

    fun getSaveDrawable(): Drawable? {
        return saveDrawable
    }

    fun setSaveDrawable(saveDrawable: Drawable?) {
        this.saveDrawable = saveDrawable
    }

    fun getBackButtonDrawable(): Drawable? {
        return backButtonDrawable
    }

    fun setBackButtonDrawable(backButtonDrawable: Drawable?) {
        this.backButtonDrawable = backButtonDrawable
    }

    fun getDiscard(): Boolean {
        return discard
    }

    fun getDOCUMENTID(): String {
        return DOCUMENTID
    }

    fun getSTATE(): String {
        return STATE
    }

    fun getCAPTURE_IMAGE_ACTIVITY_REQUEST_CODE(): Int {
        return CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE
    }

    fun getTAG_NAME(): String {
        return TAG_NAME
    }

    fun setDiscard(discard: Boolean) {
        this.discard = discard
    }

    fun getCreatedNew(): Boolean {
        return createdNew
    }

    fun setCreatedNew(newEntry: Boolean) {
        this.createdNew = newEntry
    }

    fun getAddImageBottomSheetDialog(): AddImageBottomSheetDialog? {
        return addImageBottomSheetDialog
    }

    fun setAddImageBottomSheetDialog(addImageBottomSheetDialog: AddImageBottomSheetDialog?) {
        this.addImageBottomSheetDialog = addImageBottomSheetDialog
    }

    override fun setPremiumExclusiveFeatures() {
        is_premium_exclusive_features = true
    }

    fun getFileUri(): Uri? {
        return fileUri
    }

    fun setFileUri(fileUri: Uri?) {
        this.fileUri = fileUri
    }

    /**
     * The rich path is used only when HTML exists and the presenter reports the rich editor;
     * otherwise plain text is loaded. The final showBackButton overrides the save icon that the
     * text watchers set while the text was being loaded.
     */
    override fun setText(title: String?, textBody: String?, htmlTextBody: String?) {
        title?.apply {
            binding.tvTitleText.setText(this)
        }

        if (htmlTextBody != null && presenter.isRichEditor()) {
            presenter.richEditorActivated = true
            setEditorVisibility()
            binding.tvContentText.fromHtml(htmlTextBody)
            binding.tvContentText.setSelection(contentTextView.length())

        } else textBody?.let {
            contentTextView.setText(textBody)
            contentTextView.setSelection(contentTextView.length())
        }
        showBackButton()
    }

    /**
     * Shows the counter panel on first use and updates its message on every call.
     */
    override fun showCharacterCount(message: String) {
        if (!showCharacterCount) {
            binding.characterCountConstraint.visibility = View.VISIBLE
            showCharacterCount = true
        }
        binding.textViewCharacterCount.text = message
    }

    override fun showMaximumWordCountReached() {
        Toast.makeText(this, getString(R.string.maximum_character_count_reached_create_new_entry), Toast.LENGTH_SHORT).show()

    }

}
