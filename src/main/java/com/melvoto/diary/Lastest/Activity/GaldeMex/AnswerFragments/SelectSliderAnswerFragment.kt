/*
 * Shows a seek bar whose positions map to answers stored in the arguments under string keys
 * starting at "1", with an emotion icon and label drawn as it moves. The seek bar listener sends
 * each change to setUI. On view creation the fragment restores a saved answer or else applies a
 * default, and if an index argument is present it selects that index and advances at once. done
 * only reports the selected answer, while nextPage reports it and then navigates using that
 * answer's next lists.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.databinding.EmotionAnswerGaldeMexBinding
import com.melvoto.diary.R
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType

class SelectSliderAnswerFragment : BaseAnswerFragment() {

    private val TAG = SelectSliderAnswerFragment::class.simpleName

    private var _binding: EmotionAnswerGaldeMexBinding? = null
    private val binding get() = _binding!!


    private val KEY_ANS_DEFAULT = "KEY_ANS_DEFAULT"
    private val KEY_INDEX = "KEY_INDEX"

    // 5 emotions
    private var answers: HashMap<String, SelectSliderAnswerType> = HashMap<String, SelectSliderAnswerType>()

    /**
     * One-based position to preselect, where 0 means no default; restoring a saved answer resets
     * it to 0 so the default cannot override the restore.
     */
    private var defaultIndex: Int = 0


    override fun done() {
        // gets the seekbar value and reports the selected answer
        val key: String = (binding.seekBar.progress + 1).toString()
        val selectedAnswer = answers.get(key)
        if (selectedAnswer != null) {
            val answerLists: ArrayList<SelectSliderAnswerType> = ArrayList<SelectSliderAnswerType>()
            answerLists.add(selectedAnswer)
            doneSelectType(answerLists)
        }
    }

    override fun isDone(): Boolean {
        return true
    }

    override fun nextPage() {
        getNextPageId()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = EmotionAnswerGaldeMexBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        defaultIndex = requireArguments().getInt(KEY_ANS_DEFAULT)

        // 5 emotions
        val journalTextAnswers = requireArguments().getSerializable(KEY_ANS)
        val journalTextAnswers2 = journalTextAnswers as HashMap<String, SelectSliderAnswerType>
        answers = journalTextAnswers2

        // With 5 answers the bar runs 0..4, one position for each key "1".."5".
        binding.seekBar.max = answers.size - 1
        if (journalTextAnswers2.size > 0) {
            // The bar starts at progress 0, so the first answer's icon and text appear before any
            // movement.
            val value = journalTextAnswers2.get("1")!!
            setImageAndText(R.drawable.ic_agony, value.display_text)
        }
        binding.seekBar.setOnSeekBarChangeListener(
            SelectSliderSeekListener(
                journalTextAnswers2,
                this
            )
        )
        // check whether state select is null
        if (state_select != null) {
            if ((state_select as ArrayList<SelectSliderAnswerType>).size > 0) {

                val savedAnswer = (state_select as ArrayList<SelectSliderAnswerType>)[0]


                for (aboutAnswer in journalTextAnswers2) {
                    val value = aboutAnswer.value
                    if (savedAnswer.value == value.value) {
                        // setUI is also called directly because the seek bar listener fires only
                        // when progress changes; restoring key "1" leaves progress at 0.
                        val progress = (aboutAnswer.key).toInt() - 1
                        binding.seekBar.progress = progress
                        setUI(progress, value)
                        defaultIndex = 0
                        break
                    }
                }
            }
        }

        if (defaultIndex > 0) {
            setProgress(defaultIndex)
        }


        // -1 means the argument is absent; any other value selects that one-based index and
        // reports it at once, which navigates to its next question.
        val progressIndex = requireArguments().getInt(KEY_INDEX, -1)
        if (progressIndex != -1) {
            setProgress(progressIndex)
            nextPage()
        }

    }

    private fun setProgress(progressIndex: Int) {
        // Turns the one-based index into progress: index 3 becomes progress 2, which reads key
        // "3".
        binding.seekBar?.progress = progressIndex - 1
    }

    internal class SelectSliderSeekListener(
        val answers: HashMap<String, SelectSliderAnswerType>,
        val fragment: SelectSliderAnswerFragment
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            val key: String = (progress + 1).toString()

            val selectedAnswer = answers.get(key)

            fragment.setUI(progress, selectedAnswer)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    internal fun setUI(progress: Int, selectedAnswer: SelectSliderAnswerType?) {
        if (selectedAnswer != null) {
            // Icons follow the position, not the answer value. A position past 4 shows the happy
            // icon and leaves the label unchanged, and a null answer changes nothing.
            when (progress) {
                0 -> setImageAndText(R.drawable.ic_agony, selectedAnswer.display_text)
                1 -> setImageAndText(R.drawable.ic_sad, selectedAnswer.display_text)
                2 -> setImageAndText(R.drawable.ic_content, selectedAnswer.display_text)
                3 -> setImageAndText(R.drawable.ic_happy, selectedAnswer.display_text)
                4 -> setImageAndText(R.drawable.ic_excited, selectedAnswer.display_text)
                else -> binding.ivEmotion.setImageResource(R.drawable.ic_happy)
            }
        }
    }

    private fun setImageAndText(drawable: Int, displayText: String?) {
        binding.ivEmotion.setImageResource(drawable)
        displayText?.let {
            binding.tvEmotion.setText(displayText)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view; any use of binding after this throws in the !!
        // getter.
        _binding = null
    }


    private fun getNextPageId() {

        // get the seekbar progress value
        val key: String = (binding.seekBar.progress + 1).toString()
        val selectedAnswer = answers[key]
        // Nothing is reported when the key is missing from the map.
        if (selectedAnswer != null) {
            val answerLists: ArrayList<SelectSliderAnswerType> = ArrayList<SelectSliderAnswerType>()
            answerLists.add(selectedAnswer)
            resultSelectType(null, answerLists)
        }
    }

}
