/*
 * Runs a guided journal in which the presenter supplies question definitions and this activity
 * shows them one at a time, choosing each next page when an answer fragment reports back through
 * AnswerListener. setGuide is the one entry point for showing a question: it appends the id to
 * user_navigating_questions, updates the progress bar and arrows, and commits a question fragment
 * plus an answer fragment picked by data type. guided_journal_index is kept pointing at the last
 * entry of that history: nextQuestion increments it before setGuide, and previousGaldeMex trims
 * the history before showing a page again. Done saves through the presenter and saveCompleted
 * closes with RESULT_OK. Navigation and presenter state round-trip through onSaveInstanceState and
 * the restore branch of onCreate.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.GaldeMexActivityBinding
import app.diary.CloudImage2
import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.AnswerListener
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.BaseAnswerFragment
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectSliderAnswerFragment
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.TextAnswerFragment
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.HandWritingValidation.HandWritingValidationFragment
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image.ImageAnswerFragment
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided.SelectAnswerGuidedFragment
import com.melvoto.diary.Lastest.UI.Dialog.DiscardEntryDialog
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import com.lorvotro.galdemex.DataTypes.Types.GaldeMexDataType
import com.lorvotro.galdemex.DataTypes.Types.GaldeMexType
import com.lorvotro.galdemex.DataTypes.Types.Handwritten
import com.lorvotro.galdemex.DataTypes.Types.HandwrittenValidation
import com.lorvotro.galdemex.DataTypes.Types.OverideType
import com.lorvotro.galdemex.DataTypes.Types.Select
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType
import com.lorvotro.galdemex.DataTypes.Types.Slider
import com.lorvotro.galdemex.DataTypes.Types.Text
import handwriting.HandWritingResult
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Serves both as the presenter's view and as the listener the answer fragments call; navigation
 * state lives here, while question data and parsed variables live on the presenter.
 */
class GaldeMexActivity : BaseThemeActivity(), GaldeMexPresenter.GaldeMexView, AnswerListener {

    private val TAG = GaldeMexActivity::class.simpleName

    /**
     * Resolved lazily through Koin with this activity as the parameter, so the presenter is
     * created on first use and is given this view.
     */
    private val presenter: GaldeMexPresenter by inject { parametersOf(this) }

    private lateinit var binding: GaldeMexActivityBinding

    //region KEYS
    private val KEY_JOURNA_STATE = "KEY_JOURNAL_STATE"
    /**
     * Argument keys for the question and answer fragments, plus the intent extras KEY_TEMPLATE_ID,
     * KEY_DOCUMENT and KEY_INDEX read in onCreate.
     */
    private val KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID"
    private val KEY_QUESTION = "KEY_QUESTION"
    private val KEY_QUESTION_HINT = "KEY_QUESTION_HINT"
    private val KEY_ANS = "KEY_ANS"
    private val KEY_DOCUMENT = "KEY_DOCUMENT"
    private val KEY_EDITTEXT_JOURNAL = "KEY_EDITTEXT_JOURNAL"
    private val KEY_SELECT_JOURNAL_NAME = "KEY_SELECT_JOURNAL_NAME"
    private val KEY_QUESTION_ID = "KEY_QUESTION_ID"
    private val KEY_IMAGESCANNING_JOURNAL = "KEY_IMAGESCANNING_JOURNAL"
    private val KEY_ANS_DEFAULT = "KEY_ANS_DEFAULT"
    private val KEY_INDEX = "KEY_INDEX"
    private val KEY_VALIDATING_JOURNAL = "KEY_VALIDATING_JOURNAL"
    //endregion

    private var user_navigating_questions = arrayListOf<String>()
    /**
     * Last answer list per question id, filled by selectAnswerType. It is handed back to the
     * slider and select fragments so a revisited page shows the earlier choice, and it is passed
     * to presenter.save.
     */
    private var user_select_state = hashMapOf<String, ArrayList<SelectSliderAnswerType>>()
    private var document: String? = null
    private var template_id: String? = null
    /**
     * Taken from the KEY_INDEX extra and null when that extra is absent. It only reaches the
     * slider fragment, and setGuide drops it once the user is past the first question.
     */
    private var guide_index: Int? = null
    private var name: String = ""
    /**
     * Sets the progress bar maximum and decides which index counts as the last page,
     * numberOfQuestions - 1.
     */
    private var numberOfQuestions = 0
    /**
     * Position of the page on screen within user_navigating_questions. For example, after the
     * start page and one nextQuestion the history is [start, next] and this is 1.
     */
    private var guided_journal_index = 0
    /**
     * Set in commitFragments; the Done and next actions both go through it.
     */
    private var currentAnswerFragment: BaseAnswerFragment? = null

    //region SAVED STATE KEYS
    private var SAVED_STATE_NUMBER_OF_QUESTIONS = "SAVED_STATE_NUMBER_OF_QUESTIONS"
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate's restore branch, so a
     * key added to one must be added to the other.
     */
    private var SAVED_STATE_GUIDED_JOURNAL_INDEX = "SAVED_STATE_GUIDED_JOURNAL_INDEX"
    private var SAVED_STATE_USER_NAVIGATION_QUESTIONS = "SAVED_STATE_USER_NAVIGATION_QUESTIONS"
    private var SAVED_STATE_USER_SELECT_STATE = "SAVED_STATE_USER_SELECT_STATE"
    private var SAVED_STATE_QUESTIONS_GUIDED_JOURNAL_TYPE = "SAVED_STATE_QUESTIONS_GUIDED_JOURNAL_TYPE"
    private var SAVED_STATE_VARIABLE_LIST_MAP = "SAVED_STATE_VARIABLE_LIST_MAP"
    private var SAVED_STATE_VARIABLELIST = "SAVED_STATE_VARIABLELIST"
    private var SAVED_STATE_OVERIDES = "SAVED_STATE_OVERIDES"
    private var SAVED_STATE_QUESTION_HASH_MAP = "SAVED_STATE_QUESTION_HASH_MAP"
    private var SAVED_STATE_MUST_QUESTION_HASH_MAP = "SAVED_STATE_MUST_QUESTION_HASH_MAP"
    private var SAVED_STATE_QUESTIONS = "SAVED_STATE_QUESTIONS"
    private var SAVED_STATE_TEMPLATE_ID = "SAVED_STATE_TEMPLATE_ID"
    private var SAVED_STATE_GUIDE_ID = "SAVED_STATE_GUIDE_ID"
    private var SAVED_STATE_NAME = "SAVED_STATE_NAME"
    private var SAVED_STATE_RANDOM_NEXT_PAGE_ID = "SAVED_STATE_RANDOM_NEXT_PAGE_ID"
    private var SAVED_STATE_HAND_WRITING_JOURNAL = "SAVED_STATE_HAND_WRITING_JOURNAL"
    private var startOfQuestion: String = ""
    //endregion

    override fun onBackPressed() {
        // The previous arrow is hidden only on the first page, so back steps one page at a time
        // and, once there is nothing left to step back to, asks before discarding.
        if (binding.ivPrevious.getVisibility() == View.VISIBLE) {
            previousGaldeMex()
        } else {
            showClose()
        }
    }

    private fun showClose() {
        // Finishes only when the dialog reports a discard, and nothing is saved on this path.
        DiscardEntryDialog().show(this, object : DiscardEntryDialog.DiscardEntryListener {
            override fun discardEntryFromDialog() {
                finish()
            }
        })
    }

    override fun premiumUser() {}


    //region ANSWER LISTENER IMPLEMENTATION
    override fun nextQuestion(ids: ArrayList<String>?, selectable_answers: ArrayList<String>?) {
        // With null ids nothing happens, and both the index and the history stay as they are.
        if (ids != null) {
            // The id is read before the increment, so it is the page being left; the presenter
            // picks the next id from ids using it. The incremented index is what
            // updateNavigationIcons sees once setGuide runs.
            val currentId: String = user_navigating_questions.get(guided_journal_index)
            guided_journal_index++
            val nextId: String = presenter.getRandomNextGuide(currentId, ids)
            // An id missing from the map gives null, and setGuide then only records the id in the
            // history.
            val nextGuide: GaldeMexType? = presenter.questionsGaldeMexType.get(nextId)
            setGuide(nextId, nextGuide, selectable_answers)
        }
    }

    override fun selectAnswerType(currentPageId: String, list: ArrayList<SelectSliderAnswerType>) {
        // Variables are parsed from the list first, then the list is kept for this page so a later
        // visit and the final save both see it.
        presenter.parseVariableList(list)
        user_select_state[currentPageId] = list
    }

    override fun textAnswerType(currentPageId: String) {
        presenter.parseVariableFromText(presenter.questionsGaldeMexType, currentPageId)
    }

    override fun handWritingType(handWritingResult: HandWritingResult) {
        // A later HANDWRITTENVALIDATION page reads this from the presenter and needs it to be
        // non-null.
        presenter.handWritingResult = handWritingResult
    }

    override fun saveHandWritingJournal(documentId: String, date: Date, text: String, images: HashMap<String, CloudImage2>) {
        presenter.createHandWritingJournal(documentId, date, text, images)
    }
    //endregion

    //region View PRESENTER IMPLEMENTATION
    override fun result(name: String, numberOfQuestions: Int, startOfQuestion: String, ids: ArrayList<String>?, overides: HashMap<String, OverideType>?) {
        // onCreate also calls this on restore, passing the saved current id as startOfQuestion, so
        // either way it ends by showing that page through setGuide.
        this.name = name

        binding.tvJournalName.setText(this.name)
        this.numberOfQuestions = numberOfQuestions
        this.startOfQuestion = startOfQuestion
        presenter.variableList = ids
        presenter.overides = overides
        // The maximum is set before setGuide, which then sets progress to index + 1.
        setMaximumNumberOfQuestion(this.numberOfQuestions)
        setGuide(startOfQuestion, presenter.questionsGaldeMexType.get(startOfQuestion), null)
    }

    override fun saveCompleted() {
        showToastOnNewItemsAdded()
        setResult(Activity.RESULT_OK)
        finish()
    }
    //endregion

    //region BUTTONS
    private fun setMaximumNumberOfQuestion(output: Int) {
        binding.progressBar.setMax(output)
    }

    fun setGuide(journalId: String, temp: GaldeMexType?, selectable_answer: ArrayList<String>?) {

        // guide_index applies only to the first page. Once the index is past 0 it is set to null
        // and nothing sets it again, so a later return to the first page no longer passes it.
        if (guide_index != null && guided_journal_index != 0) {
            guide_index = null
        }
        // Appended before any check, so the history grows by one on every call and its last entry
        // sits at guided_journal_index.
        user_navigating_questions.add(journalId)
        if (temp != null) {
            updateNavigationIcons(journalId, temp)
            val question = temp.q
            // The question text is required here; the presenter builds the shown question from the
            // id, the raw text and any answers carried over from the previous page.
            val gn = presenter.getQuestion(journalId, question!!, selectable_answer)

            var hint: String? = null
            if (temp.hint != null) {
                val forHint = temp.hint
                // Only when the definition has a hint; the presenter picks one from it.
                hint = presenter.getRandomHint(forHint!!)
            }

            // The data type chooses both the answer fragment and the cast to the matching subtype;
            // an unlisted type returns before anything is committed.
            val currentFragment: Fragment = when (temp.dataType) {
                GaldeMexDataType.SLIDER -> getEmotionAnswerGaldeMex(journalId, temp as Slider)
                GaldeMexDataType.SELECT -> getSelectAnswerGaldeMex(journalId, temp as Select)
                GaldeMexDataType.TEXT -> getEditTextAnswerGaldeMex(journalId, temp as Text)
                GaldeMexDataType.HANDWRITTEN -> getImageAnswerGaldeMex(journalId, temp as Handwritten)
                GaldeMexDataType.HANDWRITTENVALIDATION -> {
                    val th = temp as HandwrittenValidation
                    getHandWritingValidation(journalId)
                }
                else -> return
            }

            commitFragments(journalId, currentFragment, gn, hint)

        }
    }

    private fun updateNavigationIcons(currentId: String, temp: GaldeMexType) {
        // Progress is one-based, so index 0 shows 1 of numberOfQuestions.
        binding.progressBar.setProgress(guided_journal_index + 1)

        if (guided_journal_index == 0) {
            binding.ivPrevious.setVisibility(View.GONE)
            binding.ivNext.setVisibility(View.VISIBLE)
        } else {
            binding.ivNext.setVisibility(View.VISIBLE)
            binding.ivPrevious.setVisibility(View.VISIBLE)
        }

        // Done starts hidden on every page; it is shown on the last index below, or whenever
        // showDoneButton is called afterwards.
        binding.btnDone.setVisibility(View.GONE)

        // With numberOfQuestions 5, index 4 is the last page. With 1, index 0 is both first and
        // last, so previous stays hidden.
        if (guided_journal_index == numberOfQuestions - 1) {
            if (guided_journal_index == 0) {
                binding.ivPrevious.setVisibility(View.GONE)
            } else {
                binding.ivPrevious.setVisibility(View.VISIBLE)
            }
            showDoneButton()
        }

        // Runs after the defaults above are set, so any showDoneButton call from here overrides
        // them.
        presenter.checkToShowDone(currentId)
    }

    private fun previousGaldeMex() {
        // The index moves first, so currentId is the page being returned to.
        guided_journal_index--
        val currentId: String = user_navigating_questions.get(index = guided_journal_index)
        // Worked example: with history [a, b, c] and index 2, the index becomes 1 and currentId is
        // b. The loop runs from 0 until 2, removing position 2 and then position 1 to leave [a].
        // setGuide(b) then appends b again, giving [a, b] with index 1.
        val lastPosition = user_navigating_questions.size - 1
        val firstPosition = guided_journal_index - 1
        var count = 0
        // drop the entries after the question being returned to, from the end backwards
        for (position in firstPosition until lastPosition) {
            user_navigating_questions.removeAt(index = lastPosition - count)
            ++count
        }
        setGuide(currentId, presenter.questionsGaldeMexType.get(currentId), null)
    }

    override fun showDoneButton() {
        // Fills the bar and swaps the next arrow for Done; this overrides a view method, so the
        // presenter can call it too.
        binding.progressBar.setProgress(binding.progressBar.getMax())
        binding.btnDone.setVisibility(View.VISIBLE)
        binding.ivNext.setVisibility(View.GONE)
    }

    fun showToastOnNewItemsAdded() {
        // Inflates the custom toast layout and shows it centred vertically for a short duration.
        val inflater: LayoutInflater = getLayoutInflater()
        val layout = inflater.inflate(
            R.layout.custom_toast,
            findViewById<ViewGroup>(R.id.custom_toast_container)
        )
        val toast = Toast(getApplicationContext())
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setView(layout)
        toast.show()
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GaldeMexActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required; if either is missing the activity finishes at once.
        template_id = getIntent().getStringExtra(KEY_TEMPLATE_ID)
        document = getIntent().getStringExtra(KEY_DOCUMENT)
        guided_journal_index = 0

        binding.btnDone.setOnClickListener(View.OnClickListener {
            // isDone is dereferenced with !!, so this expects an answer fragment to be committed
            // already. On success Done is hidden before the save so it cannot be tapped again.
            if (currentAnswerFragment!!.isDone()) {
                binding.btnDone.setVisibility(View.GONE)
                if (currentAnswerFragment != null) {
                    currentAnswerFragment!!.done()
                }
                // Saves the visited path and the stored select answers; closing happens in
                // saveCompleted.
                presenter.save(this, user_navigating_questions, user_select_state)
            }
        })

        // Nothing advances here; the index only moves in nextQuestion, the AnswerListener
        // callback.
        binding.ivNext.setOnClickListener(View.OnClickListener { if (currentAnswerFragment != null) currentAnswerFragment!!.nextPage() })

        binding.ivPrevious.setOnClickListener(
            View.OnClickListener {
                previousGaldeMex()
            }
        )


        binding.btnClose.setOnClickListener(View.OnClickListener { showClose() })

        if (template_id != null && document != null) {
            // Set from the intent first, then replaced by the saved value on restore.
            presenter.template_id = template_id!!
            if (savedInstanceState != null) {
                // Restore path: each value written in onSaveInstanceState is read back, mostly
                // into the presenter, before result rebuilds the screen.
                guided_journal_index = savedInstanceState.getInt(SAVED_STATE_GUIDED_JOURNAL_INDEX, -1)
                user_navigating_questions = savedInstanceState.getStringArrayList(SAVED_STATE_USER_NAVIGATION_QUESTIONS)!!
                user_select_state =
                    savedInstanceState.getSerializable(SAVED_STATE_USER_SELECT_STATE) as HashMap<String, ArrayList<SelectSliderAnswerType>>
                presenter.questionsGaldeMexType =
                    savedInstanceState.getSerializable(SAVED_STATE_QUESTIONS_GUIDED_JOURNAL_TYPE) as HashMap<String, GaldeMexType>
                // The current id is taken out of the history because result runs setGuide, which
                // appends it again. For example, saved [a, b] with index 1 becomes [a] and then
                // [a, b].
                val id: String = user_navigating_questions.get(index = guided_journal_index)
                user_navigating_questions.removeAt(index = guided_journal_index)
                presenter.variable_list_map = savedInstanceState.getSerializable(SAVED_STATE_VARIABLE_LIST_MAP) as HashMap<String, String>
                presenter.variableList = savedInstanceState.getStringArrayList(SAVED_STATE_VARIABLELIST)
                presenter.overides = savedInstanceState.getSerializable(SAVED_STATE_OVERIDES) as HashMap<String, OverideType>?
                presenter.question_hash_map = savedInstanceState.getSerializable(SAVED_STATE_QUESTION_HASH_MAP) as HashMap<String, String>
                presenter.must_question_hash_map = savedInstanceState.getSerializable(SAVED_STATE_MUST_QUESTION_HASH_MAP) as HashMap<String, String>
                presenter.questions = savedInstanceState.getSerializable(SAVED_STATE_QUESTIONS) as HashMap<String, String>
                presenter.template_id = savedInstanceState.getString(SAVED_STATE_TEMPLATE_ID)!!
                presenter.guided_id = savedInstanceState.getString(SAVED_STATE_GUIDE_ID)!!
                presenter.random_next_pageId = savedInstanceState.getSerializable(SAVED_STATE_RANDOM_NEXT_PAGE_ID) as HashMap<String, String>
                presenter.handWritingResult = savedInstanceState.getSerializable(SAVED_STATE_HAND_WRITING_JOURNAL) as HandWritingResult?
                name = savedInstanceState.getString(SAVED_STATE_NAME)!!
                result(
                    name, savedInstanceState.getInt(SAVED_STATE_NUMBER_OF_QUESTIONS), id,
                    presenter.variableList, presenter.overides
                )
                // A recreated activity starts with guide_index null, so the restored page never
                // receives the intent index.
                guide_index = null
            } else {
                // -1 is the default when the extra is absent, and it is mapped to null so the
                // slider fragment gets no index.
                guide_index = getIntent().getIntExtra(KEY_INDEX, -1)
                if (guide_index == -1) {
                    guide_index = null
                }
                // Nothing is shown here; the first page appears only when result is called.
                presenter.decode(this, document!!)
            }
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Mirror of the restore block in onCreate. template_id and guided_id are dereferenced with
        // !!, so both must be set on the presenter by now.
        outState.putSerializable(SAVED_STATE_VARIABLE_LIST_MAP, presenter.variable_list_map)
        outState.putStringArrayList(SAVED_STATE_VARIABLELIST, presenter.variableList)
        outState.putSerializable(SAVED_STATE_OVERIDES, presenter.overides)
        outState.putSerializable(SAVED_STATE_QUESTION_HASH_MAP, presenter.question_hash_map)
        outState.putSerializable(SAVED_STATE_MUST_QUESTION_HASH_MAP, presenter.must_question_hash_map)
        outState.putSerializable(SAVED_STATE_QUESTIONS, presenter.questions)
        outState.putString(SAVED_STATE_TEMPLATE_ID, presenter.template_id!!)
        outState.putString(SAVED_STATE_GUIDE_ID, presenter.guided_id!!)
        outState.putString(SAVED_STATE_NAME, name)
        outState.putInt(SAVED_STATE_NUMBER_OF_QUESTIONS, numberOfQuestions)
        outState.putInt(SAVED_STATE_GUIDED_JOURNAL_INDEX, guided_journal_index)
        outState.putStringArrayList(SAVED_STATE_USER_NAVIGATION_QUESTIONS, user_navigating_questions)
        outState.putSerializable(SAVED_STATE_USER_SELECT_STATE, user_select_state)
        outState.putSerializable(SAVED_STATE_QUESTIONS_GUIDED_JOURNAL_TYPE, presenter.questionsGaldeMexType)
        outState.putSerializable(SAVED_STATE_RANDOM_NEXT_PAGE_ID, presenter.random_next_pageId)
        outState.putSerializable(SAVED_STATE_HAND_WRITING_JOURNAL, presenter.handWritingResult)
    }

    fun commitFragments(journalId: String, fragment: Fragment, question: String, hint: String?) {
        // The question and answer fragments are replaced in one transaction, so they change
        // together.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val questionFragment: Fragment = GaldeMexQuestionFragment()
        val questionBundle = Bundle()
        // The replacement text is resolved now and stored under journalId in presenter.questions,
        // which is saved with instance state.
        val questionText: String = presenter.getReplaceTextResult(question)
        presenter.questions.put(journalId, questionText)
        questionBundle.putString(KEY_QUESTION, questionText)
        // The hint goes through the same replacement but is not stored.
        if (hint != null) questionBundle.putString(KEY_QUESTION_HINT, presenter.getReplaceTextResult(hint))
        questionFragment.setArguments(questionBundle)

        fragmentTransaction.replace(R.id.fragment_question, questionFragment)
        fragmentTransaction.replace(R.id.fragment_answer, fragment)

        // A fragment that is not a BaseAnswerFragment leaves the previous currentAnswerFragment in
        // place.
        if (fragment is BaseAnswerFragment) currentAnswerFragment = fragment

        fragmentTransaction.commit()
    }

    //region FRAGMENTS

    private fun getHandWritingValidation(currentId: String): HandWritingValidationFragment {
        val fragment = HandWritingValidationFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_QUESTION_ID, currentId)
        // Requires presenter.handWritingResult, which handWritingType sets earlier in the flow; it
        // is passed as the journal to validate.
        bundle.putSerializable(KEY_VALIDATING_JOURNAL, presenter.handWritingResult!!)
        fragment.arguments = bundle
        return fragment
    }

    private fun getImageAnswerGaldeMex(currentId: String, temp: Handwritten): ImageAnswerFragment {
        val fragment = ImageAnswerFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_QUESTION_ID, currentId)
        bundle.putSerializable(KEY_IMAGESCANNING_JOURNAL, temp)
        fragment.arguments = bundle
        return fragment
    }

    private fun getEmotionAnswerGaldeMex(currentId: String, temp: Slider): SelectSliderAnswerFragment {
        val fragment = SelectSliderAnswerFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_QUESTION_ID, currentId)
        // On a first visit there is no stored answer for this id, so a null value goes under
        // KEY_JOURNA_STATE.
        bundle.putSerializable(KEY_JOURNA_STATE, user_select_state[currentId])
        // ans is required, while default and guide_index are optional and left out when null.
        bundle.putSerializable(KEY_ANS, temp.ans!!)
        if (temp.default != null) {
            bundle.putInt(KEY_ANS_DEFAULT, temp.default!!)
        }
        if (guide_index != null) {
            bundle.putInt(KEY_INDEX, guide_index!!)
        }
        fragment.arguments = bundle
        return fragment
    }

    private fun getEditTextAnswerGaldeMex(currentId: String, temp: Text): TextAnswerFragment {
        val fragment = TextAnswerFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_QUESTION_ID, currentId)
        bundle.putSerializable(KEY_EDITTEXT_JOURNAL, temp)
        fragment.arguments = bundle
        return fragment
    }

    private fun getSelectAnswerGaldeMex(currentId: String, temp: Select): SelectAnswerGuidedFragment {
        val fragment = SelectAnswerGuidedFragment()
        val bundle = Bundle()
        bundle.putSerializable(KEY_QUESTION_ID, currentId)
        // Same lookup of the earlier answer as the slider; the whole Select definition goes under
        // KEY_ANS.
        bundle.putSerializable(KEY_JOURNA_STATE, user_select_state[currentId])
        bundle.putSerializable(KEY_ANS, temp)
        // Both branches write KEY_SELECT_JOURNAL_NAME, so the key is present even when group is
        // null.
        if (temp.group != null) bundle.putString(
            KEY_SELECT_JOURNAL_NAME,
            temp.group
        ) else bundle.putString(KEY_SELECT_JOURNAL_NAME, null)
        fragment.arguments = bundle
        return fragment
    }
    //endregion
}
