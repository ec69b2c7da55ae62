/*
 * Shows a bottom sheet where the user filters a grid of words by typing, adds a word when nothing
 * matches, and removes words from the grid. Typed text goes through afterTextChanged into
 * findWordInList, which hands the matches to ItemsAdapter, and removals come back from the adapter
 * through removeItem. Each add or remove edits the shared list in place and is also recorded in
 * three session lists. onDestroy passes those lists to the listener in one call.
 */
package answerselection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.AddSelectBottomsheetBinding
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided.SelectAnswerAdapter
import com.melvoto.diary.R
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * list is both the source for filtering and edited in place by adds and removes.
 * alreadyExistingValues is only read, for the duplicate check. alreadyExistingValuesPosition maps
 * a word to the position that is reported when that word is removed.
 */
class AddSelectBottomSheet(
    val listener: AddSelectListener?,
    val list: ArrayList<String>,
    val alreadyExistingValues: ArrayList<String>,
    val alreadyExistingValuesPosition: HashMap<String, Int>
) :
    BottomSheetDialogFragment(),
    SelectAnswerAdapter.SelectAnswerClickListener, TextWatcher, ItemsAdapter.ItemRemovalListener {
    private val TAG = AddSelectBottomSheet::class.simpleName

    /**
     * Used by the framework alone, when it rebuilds a sheet that was open as its activity was
     * recreated. The caller's listener and lists are gone by then, so onCreate closes that sheet.
     */
    constructor() : this(null, ArrayList(), ArrayList(), HashMap())

    private var _binding: AddSelectBottomsheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    private var adapter: ItemsAdapter? = null

    interface AddSelectListener {
        fun onDestroyAddSelectBottomSheetDialog(
            addedItems: ArrayList<String>,
            removedItems: ArrayList<String>,
            positionsToBeRemoved: ArrayList<Int>
        )
    }

    /**
     * These three lists record this session's changes and are passed as they are, not copied, to
     * the listener. An added word goes into addToItems, and a removed word goes into
     * removeFromItems with its known position.
     */
    private val addToItems = ArrayList<String>()
    private val removeFromItems = ArrayList<String>()
    private val positionToBeRemoved = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AddSelectBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs however the sheet is closed, so the listener gets the session's changes exactly
     * once. For an instance the framework rebuilt, the listener is null and nothing is reported.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener?.onDestroyAddSelectBottomSheetDialog(
            addToItems,
            removeFromItems,
            positionToBeRemoved
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the sheet to open fully expanded rather than at its default collapsed height.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(
                bottomSheetInternal
            ).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        adapter = ItemsAdapter(this)
        // The adapter copies list into its own list, so later edits to list show only after the
        // next setItemsAdapter call.
        adapter!!.setItemsAdapter(list)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireActivity(), getGridColumns())
        binding.ivHideBottomsheet.setOnClickListener {
            dismiss()
        }
        binding.searchText.addTextChangedListener(this)

        binding.clAdd.setOnClickListener {
            // The typed text is compared with each entry of alreadyExistingValues, ignoring case;
            // a match shows a toast and adds nothing.
            if (!isItemAlreadyInTheExisingList(binding.searchText.text.toString())) {
                addToLocalItems(binding.searchText.text.toString())
            } else
                Toast.makeText(activity, getString(R.string.already_exists), Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * These click callbacks are empty; removals reach this class through removeItem instead.
     */
    override fun singleSelect(answerType: SelectSliderAnswerType) {
    }

    override fun addToMultiSelect(answerType: SelectSliderAnswerType) {
    }

    override fun removeFromMultiSelect(answerType: SelectSliderAnswerType) {
    }

    override fun addNew() {
    }

    private fun isItemAlreadyInTheExisingList(word: String): Boolean {
        for (i in this.alreadyExistingValues) {
            if (i.toLowerCase() == word.toLowerCase()) {
                return true
            }
        }
        return false
    }

    /**
     * Converts the screen width to density-independent units and allows one column per 120 units,
     * up to 5. For example, 1080 px at density 2.75 is about 393, which gives 3 columns. 1440 px
     * at density 2 is 720, which gives 6, capped to 5.
     */
    private fun getGridColumns(): Int {
        val metrics = DisplayMetrics()
        val wm: WindowManager = requireActivity().windowManager
        wm.defaultDisplay.getMetrics(metrics)
        val density: Float = metrics.density
        val columns = Math.round(metrics.widthPixels / density) / 120
        if (columns > 5) {
            return 5
        }
        return columns
    }

    override fun afterTextChanged(s: Editable) {
        findWordInList(s.toString())
    }

    override fun beforeTextChanged(
        value: CharSequence?,
        start: Int,
        after: Int,
        count: Int
    ) {
    }

    override fun onTextChanged(
        value: CharSequence?,
        start: Int,
        after: Int,
        count: Int
    ) {
    }

    /**
     * Keeps every item whose lowercase form contains the lowercase query. With list ["Red",
     * "Green"], the query "re" matches both and hides the add row. The query "blue" matches none,
     * so the add row shows the add string followed by " blue". An empty query matches every item.
     */
    private fun findWordInList(word: String) {
        val newItems = ArrayList<String>()
        for (i in list) {
            if (i.toLowerCase().contains(word.toLowerCase())) {
                newItems.add(i)
            }
        }
        adapter?.setItemsAdapter(newItems)
        if (newItems.size == 0) {
            binding.clAdd.visibility = View.VISIBLE
            binding.tvAddTagText.text = getString(R.string.add) + " $word"
        } else removeAddNew()
    }

    private fun removeAddNew() {
        binding.clAdd.visibility = View.GONE
    }

    /**
     * list.remove drops only the first equal entry. A word added in this session leaves addToItems
     * and is also recorded in removeFromItems.
     */
    private fun removeFromLocalItems(word: String) {
        list.remove(word)
        addToItems.remove(word)
        removeFromItems.add(word)
        if (alreadyExistingValuesPosition.containsKey(word)) {
            this.positionToBeRemoved.add(this.alreadyExistingValuesPosition.get(word)!!)
        }
    }

    override fun removeItem(word: String) {
        removeFromLocalItems(word)
    }

    /**
     * The grid then shows only the new word. It does not show the full list again until the search
     * text changes.
     */
    private fun addToLocalItems(word: String) {
        removeAddNew()
        list.add(word)
        addToItems.add(word)
        removeFromItems.remove(word)
        val wordLis = ArrayList<String>()
        wordLis.add(word)
        adapter?.setItemsAdapter(wordLis)
    }
}
