/*
 * Shows one diary entry: its title, date, time, plain or HTML content, tags in a flexbox list and
 * images in a pager with dot indicators. It also routes the edit, share, print and delete menu
 * actions. The fragment implements EntryDisplayPresenter.View, so the presenter renders the entry
 * through the set and notify callbacks below. Host code feeds it through setDiaryEntry or
 * checkIsDocumentChanges. The tag and image adapters are built in onViewCreated over the
 * presenter's tagsList and imageList, so they must exist before any notify callback runs.
 * documentId tracks the entry on screen, and the binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.View

import app.adapter.ImagePagerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.Lastest.Activity.Write.TagsListAdapter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.UI.Adapter.ViewPagerDot
import com.melvoto.diary.Lastest.UI.Dialog.DeleteEntryDialog
import com.melvoto.diary.Lastest.UI.Dialog.PrintDialog
import com.melvoto.diary.Lastest.UI.Dialog.ShareEntry
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader2
import com.melvoto.diary.Lastest.UI.ViewHolder.ApplyTypeFace
import com.melvoto.diary.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.maxkeppeler.sheets.option.DisplayMode
import com.maxkeppeler.sheets.option.Option
import com.maxkeppeler.sheets.option.OptionSheet
import app.databinding.FragmentViewBinding
import app.diary.DiaryEntry
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import display.LayoutDimensions

class ViewFragment : Fragment(), EntryDisplayPresenter.View, ImagePagerAdapter.OnItemClickListener {

    private val TAG = ViewFragment::class.simpleName

    private var _binding: FragmentViewBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    lateinit var viewPagerAdapter: ImagePagerAdapter

    lateinit var viewPagerDot: ViewPagerDot

    lateinit var tagsSelectedViewAdapter: TagsListAdapter

    /**
     * Id of the entry on screen. It stays null until setDiaryEntry runs, and while it is null the
     * edit, print and delete actions do nothing.
     */
    var documentId: String? = null

    /**
     * Koin resolves the presenter lazily on first use and passes this fragment as its constructor
     * parameter.
     */
    val presenter: EntryDisplayPresenter by inject(parameters = { parametersOf(this) })

    private val applyTypeFace: ApplyTypeFace = ApplyTypeFace()

    private val shareEntry = ShareEntry()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_diary_view_migration_1, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every selected item, before the item id is checked.
        presenter.incrementEvent()
        when (item.itemId) {
            R.id.edit -> {
                documentId?.let {
                    presenter.openWriteActivity(
                        requireActivity(),
                        it
                    )
                }
            }
            R.id.share -> {
                // Share does nothing until an entry has been set. If the entry has images, the
                // user chooses text only or text plus images; otherwise text only is shared
                // directly.
                presenter.diaryEntry?.let {
                    if (presenter.imageList.size > 0) {
                        showShareEntryDialog()
                    } else {
                        showShareEntry(true)
                    }
                }
            }
            R.id.print -> {
                documentId?.let {
                    // Prints the presenter's current entry under the shown documentId.
                    PrintDialog(
                        requireActivity(),
                        presenter.diaryEntry!!,
                        it
                    ).show()
                }
            }
            R.id.delete -> {
                val dialog = DeleteEntryDialog()
                dialog.show(requireActivity(), object : DeleteEntryDialog.DeleteEntryListener {
                    override fun deleteEntryFromDeleteEntryDialog() {
                        documentId?.let {
                            // The host is updated only when presenter.delete returns true.
                            // ViewActivity removes the entry itself, while BaseHomeActivity also
                            // has this fragment hide its content and drops the entry from local
                            // storage.
                            if (presenter.delete(it)) {
                                if (activity is ViewActivity) {
                                    (activity as ViewActivity).removeEntry(it)
                                } else if (activity is BaseHomeActivity) {
                                    binding.scrollView2.visibility = View.GONE
                                    (activity as BaseHomeActivity).removeEntriesFromLocal(it)
                                }
                            }
                        }
                    }
                })
            }
        }
        // Returns the superclass result, so the handled items are not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpMinimumHeightForTags()
        setupTagsList()
        // The pager adapter and the dot indicator are both built over presenter.imageList, so
        // images the presenter puts there show after notifyImageViewAdapter.
        viewPagerAdapter = ImagePagerAdapter(
            requireActivity(),
            presenter.imageList,
            ImageLoader2()
        )
        viewPagerAdapter.setOnItemClickListener(this)
        binding.writePageViewPager.adapter = viewPagerAdapter
        viewPagerDot = ViewPagerDot(
            presenter.imageList,
            requireActivity(),
            binding.linearLayout,
            binding.writePageViewPager
        )
        // Font lookup starts only once the views and adapters are in place.
        presenter.getFont()
    }

    /**
     * Tag clicks are ignored; this listener only satisfies the adapter's constructor.
     */
    class TagsListListener : TagsListAdapter.TagsListListener {
        override fun clickedOnTagsListView(text: String) {
        }
    }

    /**
     * Sets the entry container's minimum height to the display height minus 150 dp converted to
     * pixels. For example, a 2000 px display at density 3 gives 2000 - 3 * 150 = 1550 px.
     */
    fun setUpMinimumHeightForTags() {
        // Density-independent pixels
        val minimumHeightDuntOpenSoftInput = 150
        // Requires the fragment to be attached; it is called here only from onViewCreated.
        val getScreen = LayoutDimensions(activity!!)
        val displayHeight = getScreen.getHeight()
        val minHeight =
            displayHeight - getScreen.getDensity() * minimumHeightDuntOpenSoftInput
        binding.clEntryContainer.minHeight = minHeight.toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending share work is cancelled and the presenter released before the binding is
        // cleared, because any later use of binding would throw.
        shareEntry.cancelJob()
        presenter.onDestroy()
        _binding = null
    }

    fun setupTagsList() {
        val tagsListListener: TagsListAdapter.TagsListListener =
            TagsListListener()
        tagsSelectedViewAdapter =
            TagsListAdapter(
                tagsListListener,
                requireActivity(),
                presenter.tagsList,
                presenter.tagsEngine
            )
        binding.recyclerViewTagsDisplay.layoutManager = FlexboxLayoutManager(activity)
        binding.recyclerViewTagsDisplay.adapter = tagsSelectedViewAdapter
    }

    /**
     * Hides the tag list when visible is false and refreshes the adapter in either case.
     */
    override fun notifyTagsAdapter(visible: Boolean) {
        binding.recyclerViewTagsDisplay.visibility = if (visible) View.VISIBLE else View.GONE
        tagsSelectedViewAdapter.notifyDataSetChanged()
    }

    override fun clickedOnTopImageAdapter(position: Int) {
    }

    /**
     * Reassigning the adapter makes the pager rebuild its pages from the current image list before
     * the dots are activated.
     */
    override fun notifyImageViewAdapter() {
        binding.writePageViewPager.visibility = View.VISIBLE
        binding.writePageViewPager.adapter = viewPagerAdapter
        binding.linearLayout.visibility = View.VISIBLE
        viewPagerDot.activate()
    }

    /**
     * Only the typeface and size are applied; titleAlphaValue is not used.
     */
    override fun setTypefaceandSizeTitleField(typeface: Typeface?, fontSizeTitle: Int, titleAlphaValue: Float) {
        applyTypeFace.setTypeface(binding.tvTitleText, typeface, fontSizeTitle)
    }

    override fun setTypefaceandSizeContentField(typeface: Typeface?, fontSize: Int) {
        applyTypeFace.setTypeface(binding.tvContentText, typeface, fontSize)
    }

    override fun setTitle(title: String?) {
        // A null title removes the title view from the layout instead of showing empty text.
        if (title == null) {
            binding.tvTitleText.visibility = View.GONE
        } else {
            binding.tvTitleText.visibility = View.VISIBLE
            binding.tvTitleText.text = title
        }
    }

    override fun setDate(dayOfWeek: String, monthYear: String, day: String) {
        binding.tvWeek.text = dayOfWeek
        binding.tvMonthYear.text = monthYear
        binding.tvDay.text = day
    }

    override fun setTime(time: String) {
        binding.tvTime.text = time
    }

    override fun setDataContent(content: String?) {
        // Null content clears the field, so text from a previously shown entry does not stay on
        // screen.
        if (content != null) {
            binding.tvContentText.setText(content)
        } else {
            binding.tvContentText.setText("")
        }
    }

    override fun setHtmlContent(spannedText: String?) {
        if (spannedText != null) {
            // HTML content goes through the view's fromHtml, while plain content uses setText.
            binding.tvContentText.fromHtml(spannedText)
        } else {
            binding.tvContentText.setText("")
        }
    }

    override fun removeImageLayout() {
        binding.linearLayout.visibility = View.GONE
        binding.writePageViewPager.visibility = View.GONE
    }

    fun checkIsDocumentChanges(documentId: String?, diaryEntry: DiaryEntry) {
        // Accepts the update only when its id matches the shown entry or nothing is shown yet; a
        // null id is ignored. Images are passed as null.
        if (documentId?.let { it == this.documentId || this.documentId == null } == true) {
            setDiaryEntry(
                id = documentId,
                diaryEntry = diaryEntry,
                imageList = null
            )
        }
    }

    fun setDiaryEntry(id: String, diaryEntry: DiaryEntry, imageList: ArrayList<ImageRoom>?) {
        // Shows the content again after a delete or removeView hid it, then records the id before
        // handing the entry to the presenter.
        binding.scrollView2.visibility = View.VISIBLE
        this.documentId = id
        presenter.setDiaryEntry(id, diaryEntry, imageList)
    }

    fun removeView(pageId: String) {
        // Hides the content only when the removed page is the one currently on screen.
        if (pageId == this.documentId) {
            binding.scrollView2.visibility = View.GONE
        }
    }

    private fun showShareEntryDialog() {
        OptionSheet().show(requireActivity()) {
            displayMode(DisplayMode.GRID_HORIZONTAL)
            with(
                Option(
                    R.drawable.ic_share,
                    R.string.text
                ),
                Option(
                    R.drawable.ic_share,
                    R.string.text_images
                )
            )
            // Index 0 is the text option and index 1 the text-and-images option; any other index
            // does nothing.
            onPositive { index, _ ->
                when (index) {
                    0 -> showShareEntry(true)
                    1 -> showShareEntry(forTextOnly = false)
                    else -> {}
                }
            }
        }
    }

    /**
     * The default value shares images. The share is logged first, then the entry's title and data
     * are passed with either an empty list or the presenter's image list. The entry must already
     * be set.
     */
    fun showShareEntry(forTextOnly: Boolean = false) {
        presenter.logShareEntry(requireContext(), forTextOnly)

        // if forTextOnly == false then images will be need attach to the note
        val images: ArrayList<Any> = if (forTextOnly) ArrayList<Any>() else presenter.imageList
        shareEntry.share(
            context = requireContext(),
            title = presenter.diaryEntry!!.title,
            data = presenter.diaryEntry!!.data,
            images = images
        )
    }
}
