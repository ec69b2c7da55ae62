/*
 * Shows one guided select question as a grid and records the answers the user picks. onViewCreated
 * reads the Select from the arguments and hands its answers to the presenter. The presenter
 * answers through oneTimeDisplay, which builds the adapter, and through display, which appends
 * items to it. Adapter callbacks keep selectedAnswers in step with the grid, and the bottom sheet
 * adds and removes choices through the presenter. done, isDone and nextPage refuse to move on with
 * nothing selected unless skip_allowed is set.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import answerselection.AddSelectBottomSheet
import app.databinding.SelectAnswerGaldeMexBinding
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.BaseAnswerFragment
import com.melvoto.diary.R
import com.lorvotro.galdemex.DataTypes.Types.Select
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SelectAnswerGuidedFragment : BaseAnswerFragment(), SelectAnswerAdapter.SelectAnswerClickListener, SelectAnswerPresenter.SelectAnswerView, AddSelectBottomSheet.AddSelectListener {
    private val TAG = SelectAnswerGuidedFragment::class.simpleName

    private var _binding: SelectAnswerGaldeMexBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until the presenter calls oneTimeDisplay, so display and the removal calls before
     * that point are skipped by the safe calls.
     */
    private var adapter: SelectAnswerAdapter? = null
    private val KEY_SELECT_JOURNAL_NAME = "KEY_SELECT_JOURNAL_NAME"
    private var multiSelect = false
    private var selectAnswerType: SelectSliderAnswerType? = null
    var selectType: Select? = null

    /**
     * Koin passes this fragment into the presenter's construction.
     */
    private val presenter: SelectAnswerPresenter by inject { parametersOf(this) }

    private var listOfSelection: ArrayList<SelectSliderAnswerType> = ArrayList()
    private var answers: HashMap<String, SelectSliderAnswerType> = HashMap()

    private var index = -1

    private var selectedAnswers: ArrayList<SelectSliderAnswerType> = ArrayList()
    /**
     * Never reassigned here, so the adapter always gets the trailing add entry.
     */
    private var add = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SelectAnswerGaldeMexBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so the presenter survives view recreation.
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding != null) {
            selectType = requireArguments().getSerializable(KEY_ANS) as Select

            binding.rvSelector.layoutManager =
                GridLayoutManager(requireActivity(), getGridColumns())

            // With an empty answer map the presenter is never asked, so no adapter is created and
            // the grid stays empty.
            if (selectType!!.ans!!.size > 0) {
                answers.putAll(selectType!!.ans!!)
                // The map keys are dropped; only the values are passed on, in the map's iteration
                // order.
                listOfSelection.addAll(ArrayList(answers.values))
                presenter.getUserValues(
                    requireArguments().getString(KEY_SELECT_JOURNAL_NAME)!!,
                    selectType!!.add_ans,
                    listOfSelection,
                    state_select,
                )
            }
        }
    }

    // Grid columns: 5 when the screen is at least 720dp wide, otherwise 3
    val displayMetrics: DisplayMetrics = DisplayMetrics()

    private fun getGridColumns(): Int {
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Width in dp, computed from widthPixels; e.g. 1080 px at density 2.625 gives 411 dp, and
        // 411 / 120 = 3, so 3 columns.
        val dpHeight = Math.round(displayMetrics.widthPixels / displayMetrics.density)
        val estimatedGridColumns = dpHeight / 120
        if (estimatedGridColumns > 5) {
            return 5
        }
        return 3
    }

    override fun addNew() {
        val previous_set = ArrayList<String>()
        // Copies localValues so the sheet gets its own list instead of the presenter's.
        for (value in presenter.localValues) {
            previous_set.add(value)
        }
        val addSelectBottomSheet =
            AddSelectBottomSheet(
                this,
                previous_set,
                presenter.alreadyExistingValues,
                presenter.getPositionOfLocalValues(),
            )
        addSelectBottomSheet.show(
            requireActivity().supportFragmentManager,
            addSelectBottomSheet.tag,
        )
    }

    override fun addToMultiSelect(answerType: SelectSliderAnswerType) {
        selectedAnswers.add(answerType)
    }

    override fun display(
        list: ArrayList<String>,
        localSelectSliderAnswerType: ArrayList<SelectSliderAnswerType>,
    ) {
        // Appends to what oneTimeDisplay already loaded; the list argument is not used here.
        adapter?.setItems(localSelectSliderAnswerType)
        adapter?.notifyDataSetChanged()
    }

    override fun done() {
        if (selectType!!.skip_allowed || selectedAnswers.size > 0) {
            doneSelectType(
                selectedAnswers,
            )
        } else {
            showToastMessage(R.string.select_any_item_to_continue_skip_not_allowed)
        }
    }

    /**
     * Mirrors the check in done, so callers can test readiness without showing the toast.
     */
    override fun isDone(): Boolean = selectType!!.skip_allowed || selectedAnswers.size > 0

    override fun nextPage() {
        // With a selection the question's next list is used; otherwise result gets skip_next, or a
        // toast is shown when skipping is not allowed.
        if (selectedAnswers.size > 0) {
            result(null)
        } else {
            checkSkipAllowed()
        }
    }

    private fun checkSkipAllowed() {
        if (selectType!!.skip_allowed) {
            result(selectType!!.skip_next)
        } else {
            showToastMessage(R.string.select_any_item_to_continue_skip_not_allowed)
        }
    }

    override fun onDestroyAddSelectBottomSheetDialog(
        addToItems: ArrayList<String>,
        removeFromItems: ArrayList<String>,
        positionToBeRemoved: ArrayList<Int>,
    ) {
        var index_position = 0
        // Shifts each position by the number of rows already removed, since every removal moves
        // later rows up; positions must come in ascending order. E.g. [1, 3] removes index 1, then
        // 3 - 1 = 2.
        for (position in positionToBeRemoved) {
            val index = position - index_position
            adapter?.removeItemAtPosition(index)
            adapter?.notifyItemRemoved(index)
            index_position++
        }
        // A full refresh after the per-row notifications makes the holders rebind with their new
        // positions and the new item count.
        adapter?.notifyDataSetChanged()
        // Removals run before additions; the adapter gets new items only when the presenter later
        // calls display.
        presenter.removeFromItems(removeFromItems)
        presenter.addToItems(addToItems)
    }

    override fun oneTimeDisplay(
        list: ArrayList<String>,
        localSelectSliderAnswerType: ArrayList<SelectSliderAnswerType>,
        selectedAnswers: ArrayList<SelectSliderAnswerType>,
    ) {
        // Skips building the adapter when the fragment is detached, where requireActivity would
        // throw.
        if (activity != null) {
            // Adopts the presenter's list object, so later add, remove and clear calls change that
            // same list.
            this.selectedAnswers = selectedAnswers
            adapter =
                SelectAnswerAdapter(
                    requireActivity(),
                    this,
                    selectType!!.mutiselect,
                    add,
                ).apply {
                    setItems(
                        localSelectSliderAnswerType,
                    )
                }
            binding.rvSelector.adapter = adapter
        }
    }

    override fun removeFromMultiSelect(answerType: SelectSliderAnswerType) {
        selectedAnswers.remove(answerType)
    }

    fun result(skipNext: ArrayList<String>?) {
        val next: ArrayList<String>?
        if (skipNext != null) {
            // skip_next, when given, replaces the question's own next list.
            next = skipNext
        } else {
            next = selectType!!.next
        }
        resultSelectType(next, selectedAnswers)
    }

    override fun singleSelect(answerType: SelectSliderAnswerType) {
        // Keeps exactly one answer, matching the adapter's onClick, which resets every item before
        // marking the clicked one.
        selectedAnswers.clear()
        selectedAnswers.add(answerType)
    }
}
