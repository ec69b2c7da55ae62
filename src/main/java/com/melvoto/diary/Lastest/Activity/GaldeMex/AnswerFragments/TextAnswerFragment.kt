/*
 * Shows an edit text answer whose settings and current text live in a Text object passed in the
 * arguments. Each edit is written back into that object through afterTextChanged, and isDone and
 * nextPage read it to decide what to report. Non-empty text goes on to the Text's next list. Empty
 * text goes to skip_next when skipping is allowed; otherwise a toast blocks progress. done does
 * nothing here.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.databinding.EditTextAnswerBinding
import com.melvoto.diary.Lastest.UI.ViewHolder.ApplyTypeFace
import com.melvoto.diary.Model.Others.FontPreferences
import com.melvoto.diary.R
import com.lorvotro.galdemex.DataTypes.Types.Text

class TextAnswerFragment : BaseAnswerFragment(), TextWatcher {

    private val TAG = TextAnswerFragment::class.simpleName


    private val KEY_EDITTEXT_JOURNAL = "KEY_EDITTEXT_JOURNAL"

    private var textJournalType: Text? = null

    private var _binding: EditTextAnswerBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = EditTextAnswerBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Called immediately after onCreateView has returned, and fragment's
     * view hierarchy has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val journalTextType = requireArguments().getSerializable(KEY_EDITTEXT_JOURNAL)
        // The cast fails if the argument is missing or is not a Text. The limit and prefilled text
        // are applied before the watcher is added, so the prefill does not pass back through
        // afterTextChanged.
        textJournalType = journalTextType as Text
        if (textJournalType != null) {
            if (textJournalType!!.limit != null) {
                setMaxmiumCharacterLength(textJournalType!!.limit!!)
            }
            if (textJournalType!!.text != null) {
                binding.editText.setText(textJournalType!!.text)
            }
        }
        binding.editText.addTextChangedListener(this)

        // The keyboard starts hidden and focus is cleared; once the field gains focus, the window
        // switches to resize mode so the layout fits above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding.editText.clearFocus()
        binding.editText.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        activity?.window?.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        )
                    }
                }

        setTypeface()
    }


    private fun setTypeface() {
        val fontPreferences = FontPreferences(activity)
        val applyTypeFace = ApplyTypeFace()
        applyTypeFace.setTypeface(
                binding.editText,
                fontPreferences.getTypeface(),
                fontPreferences.getFontSize()
        )
    }

    /**
     * Sets maximum length of text than can be typed in edit text.
     *
     * @param maxLength - maxDesired length of text.
     */
    private fun setMaxmiumCharacterLength(maxLength: Long) {
        binding.editText.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
    }

    override fun isDone(): Boolean {
        // When the text is not empty, isDone also navigates through result(null) before returning
        // true; a question that allows skipping returns true without reporting anything.
        if (textJournalType!!.skip_allowed == true
        ) {
            // no checking of edit text needed if edit text is allowed to skip
            return true
        } else {
            if (textJournalType!!.text != null) {
                if (textJournalType!!.text != "") {
                    result(null)
                    return true
                }
            }
            showToastMessage(R.string.value_mandatory_skip_not_allowed_edittext)
            return false
        }
    }

    override fun nextPage() {
        // Example: text "" on a question with skip_allowed true goes to skip_next; with
        // skip_allowed false or null, a toast is shown and nothing is reported.
        if (textJournalType!!.text != null) {
            if (textJournalType!!.text != "") {
                result(null)
            } else {
                checkSkipAllowed()
            }
        } else {
            checkSkipAllowed()
        }
    }

    private fun checkSkipAllowed() {
        if (textJournalType!!.skip_allowed == true) {
            result(textJournalType!!.skip_next)
        } else {
            showToastMessage(R.string.value_mandatory_skip_not_allowed_edittext)
        }
    }

    fun result(next: ArrayList<String>?) {
        // An explicit next list wins; null falls back to the Text's own next, and if that is also
        // null, resultTextType reports nothing.
        var nextFromEditText = next
        if (nextFromEditText == null) {
            nextFromEditText = textJournalType!!.next
        }
        resultTextType(nextFromEditText, textJournalType!!.next_overide_Q)
    }

    override fun done() {
    }

    override fun afterTextChanged(s: Editable?) {
        // Keeps the shared Text object in step with the field, since every later check reads the
        // stored text rather than the view.
        textJournalType!!.text = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
