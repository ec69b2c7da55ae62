/*
 * Shows a handwriting recognition result so the user can check and edit it: the recognised text,
 * the scanned images and a date and time for the entry. The fragment is the passive view. It
 * forwards clicks and picker results to HandWritingValidationPresenter, which holds the state
 * (document id, date, image URLs, images to upload) and calls back through
 * HandWritingValidationView to fill the widgets. The order matters: onCreateView creates the
 * binding, and onViewCreated builds the image list and only then hands the argument to the
 * presenter. isDone reads the presenter state and the edited text back out.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.HandWritingValidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.FragmentValidationAnswerGaldeMexBinding
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.BaseAnswerFragment
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image.ImageAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import handwriting.HandWritingResult
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HandWritingValidationFragment : BaseAnswerFragment(), HandWritingValidationPresenter
.HandWritingValidationView, DatePickerDialog.OnDateSetListener, TimePickerDialog
.OnTimeSetListener, ImageAdapter.ImageAdapterListener {
    private val TAG = HandWritingValidationFragment::class.simpleName

    private val presenter by inject<HandWritingValidationPresenter> { parametersOf(this) }

    private val KEY_VALIDATING_JOURNAL = "KEY_VALIDATING_JOURNAL"

    private var _binding: FragmentValidationAnswerGaldeMexBinding? = null

    // Non-null access to the binding. It only works between onCreateView and onDestroyView;
    // outside that window the `!!` throws.
    private val binding get() =
        _binding!!

    private var adapter: ImageAdapter? = null

    override fun addImage() {
    }

    override fun done() {
    }

    override fun isDone(): Boolean {
        // Needs parseHandWritingResult to have run first, otherwise documentId is null and `!!`
        // throws. The current date, the edited text (not the original recognised text) and the
        // image map are passed on, and the method then always answers false.
        presenter.documentId!!.let { _documentId ->
            resultHandWritingValidationType(
                _documentId,
                presenter.date,
                binding.tvContentText.text.toString(),
                presenter.imageToUpload
            )
        }
        return false
    }

    override fun nextPage() {
    }

    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentValidationAnswerGaldeMexBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        presenter.setDate(year, monthOfYear, dayOfMonth)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        presenter.setTime(hourOfDay, minute, second)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be a HandWritingResult. A missing or wrongly typed value falls through
        // to the else branch.
        requireArguments().getSerializable(KEY_VALIDATING_JOURNAL).let { value ->
            if (value is HandWritingResult) {
                val flexboxLayoutManager = FlexboxLayoutManager(activity)
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
                flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER)

                binding.rvSelector.let {
                    it.layoutManager = flexboxLayoutManager
                    // The adapter is attached before parsing fills presenter.imageList. Parsing
                    // ends with notifyDataSetChanged, and that is what refreshes this adapter, so
                    // the adapter must already exist at that point.
                    adapter = ImageAdapter(this, 0, presenter.imageList, true)
                    it.adapter = adapter!!
                }

                // Fills the text, the date and time labels and the image list through the view
                // callbacks, so the binding must already exist here.
                presenter.parseHandWritingResult(value)
                // The time label and the clock icon both open the time picker. The date block and
                // the calendar icon both open the date picker.
                binding.tvTime.setOnClickListener {
                    changeTime()
                }

                binding.imageView3.setOnClickListener {
                    changeTime()
                }

                binding.constraintLayout2.setOnClickListener {
                    changeDate()
                }

                binding.imageView.setOnClickListener {
                    changeDate()
                }
            } else {
                // Without a usable result there is nothing to validate, so the hosting activity is
                // closed.
                requireActivity().finish()
            }
        }
    }

    override fun setDate(dayOfWeek: String, monthYear: String, day: String) {
        binding.tvWeek.text = dayOfWeek
        binding.tvMonthYear.text = monthYear
        binding.tvDay.text = day
    }

    override fun setText(data: String) {
        binding.tvContentText.setText(data)
    }

    override fun setTime(time: String) {
        binding.tvTime.text = time
    }

    override fun showDateSelector(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // monthOfYear comes straight from Calendar.MONTH and goes back unchanged through onDateSet
        // into Calendar.set. For example, March travels as 2 in both directions.
        val dpd = DatePickerDialog.newInstance(this, year, monthOfYear, dayOfMonth)
        dpd.setVersion(DatePickerDialog.Version.VERSION_2)
        dpd.show(requireFragmentManager(), "")
    }

    override fun showTimeSelector(
        hourOfDay: Int,
        minute: Int,
        second: Int,
        is24HourTimeFormat: Boolean
    ) {
        TimePickerDialog.newInstance(this, hourOfDay, minute, second, is24HourTimeFormat)
            .show(requireFragmentManager(), "")
    }

    /**
     * changes the date
     */
    private fun changeDate() {
        presenter.changeDate()
    }

    /**
     * changes the time
     */
    private fun changeTime() {
        presenter.changeTime()
    }

    // index is the adapter position, which matches the position in presenter.imageList used by the
    // full-screen viewer.
    override fun clickedOnImage(index: Int) {
        requireActivity().apply {
            presenter.showFullScreen(this, index)
        }
    }

    private fun toast(s: String?) {
        Toast.makeText(requireActivity(), s, Toast.LENGTH_LONG).show()
    }
}
