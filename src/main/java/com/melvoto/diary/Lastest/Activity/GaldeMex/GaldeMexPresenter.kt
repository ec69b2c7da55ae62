/*
 * Runs a guided journal screen. It asks the decoder to parse a guide document and receives the
 * parsed pages through the listener callback. It then gives the view questions, hints and
 * next-page choices, and fills in variable text along the way. Random picks are remembered per
 * journal id or per list of choices, so repeated calls for the same page return the same result.
 * On save, it walks the pages the user visited, turns text and select/slider answers into question
 * and answer lines plus answer details, and hands them to the journal creator.
 * resultFromBelvaRioHelper must run before checkToShowDone, getRandomNextGuide or save, because
 * they read the page map it stores.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex

import android.content.Context
import app.diary.CloudImage2
import com.google.gson.Gson
import com.lorvotro.galdemex.DataTypes.AnswerDetails
import com.lorvotro.galdemex.DataTypes.Types.GaldeMexType
import com.lorvotro.galdemex.DataTypes.Types.OverideType
import com.lorvotro.galdemex.DataTypes.Types.Select
import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType
import com.lorvotro.galdemex.DataTypes.Types.Slider
import com.lorvotro.galdemex.DataTypes.Types.Text
import entry.create.JournalCreator
import galdemex.cache.GaldeMexCache
import belvario.GaldeMexDecoder
import handwriting.HandWritingResult
import java.util.Calendar
import java.util.Date
import java.util.Random

/**
 * Implements both listener interfaces so the decoder and the cache can call back into it, and all
 * state lives in the mutable fields below for the presenter's lifetime.
 */
class GaldeMexPresenter(

    private val view: GaldeMexView,
    private val belvaRioHelper: GaldeMexDecoder,
    private val createNewGaldeMexEntry: JournalCreator,
    private val galdeMexLocalDatabase: GaldeMexCache

) : GaldeMexDecoder.GaldeMexDecoderListener, GaldeMexCache.FrequencyListener {

    private val TAG = GaldeMexPresenter::class.simpleName

    // store variable data
    var variable_list_map = HashMap<String, String>()

    /**
     * Variable keys declared by the guide; while this is null, both parse methods leave
     * variable_list_map unchanged.
     */
    var variableList: ArrayList<String>? = null

    var handWritingResult: HandWritingResult? = null

    //question hashmap
    var question_hash_map = HashMap<String, String>()
    /**
     * Maps a journal id to the first override question id seen for it, so getQuestion can tell
     * when that required question has changed.
     */
    var must_question_hash_map = HashMap<String, String>()

    // question and answer lines of the entry
    var arrayListOfAnswer = ArrayList<String>()

    //current date
    var dateCreated = Date()

    // list of questions (text and selected/slider)
    var questions = HashMap<String, String>()

    // details of each answer saved with the entry
    var answerDetails = ArrayList<AnswerDetails>()

    /**
     * Passed to the journal creator by both save and createHandWritingJournal.
     */
    var template_id: String = ""

    /**
     * Set from the decoder result and also passed to saveFrequency alongside each frequency id.
     */
    var guided_id: String = ""

    /**
     * Replaced as a whole by resultFromBelvaRioHelper; save, checkToShowDone and
     * getRandomNextGuide all look pages up here.
     */
    var questionsGaldeMexType = HashMap<String, GaldeMexType>()

    var overides: HashMap<String, OverideType>? = null

    /**
     * Remembers the random pick for each list of choices, keyed by getSingleStringFromList, so the
     * same list always leads to the same next page.
     */
    var random_next_pageId = HashMap<String, String>()


    /**
     * Registering here routes failed, resultFromBelvaRioHelper and showDone from the
     * decoder and cache back to this presenter.
     */
    init {
        belvaRioHelper.setOnListener(this)
        galdeMexLocalDatabase.setOnFrequencyListener(this)
    }

    /**
     * Stores the substituted variable text for the current Text page, so later calls to
     * getReplaceTextResult can put it into question text.
     */
    fun parseVariableFromText(
        questions: HashMap<String, GaldeMexType>,
        currentPageId: String
    ) {
        var valueText: String? = null
        var key: String? = null

        variableList?.let {
            val question = questions.get(currentPageId)
            if (question is Text) {
                question.variable?.let { variable ->
                    variable.forEach { (variableKey, variableText) ->
                        if (variableList!!.contains(variableKey)) {
                            var text = ""
                            if (variable_list_map.get(variableKey) != null) {
                                text = variable_list_map.get(variableKey)!!
                            }
                            // A non-null question.text replaces the stored variable value, so the
                            // user's typed answer is what gets substituted into the variable text.
                            if (question.text != null) {
                                text = question.text!!
                            }
                            valueText = replaceAnswerText(variableText, text)
                            key = variableKey
                        }
                    }
                }
            }
        }
        // key and valueText are overwritten on each match, so only the last matching variable of
        // the page is stored.
        if (key != null && valueText != null) {
            variable_list_map.put(key!!, valueText!!)
        }
    }

    fun parseVariableList(list: ArrayList<SelectSliderAnswerType>) {
        var valueText: String? = null
        var key: String? = null
        for (selectSliderAnswerType in list) {

            // stop at the first answer without variables
            if (selectSliderAnswerType.variable == null) {
                break
            }
            selectSliderAnswerType.variable?.let { variable ->
                variableList?.let {
                    variable.forEach { (variableKey, variableText) ->
                        if (variableList!!.contains(variableKey)) {
                            // User-added answers contribute their own value, while the others
                            // contribute the guide's variable text; all values for the list are
                            // merged into one string.
                            if (selectSliderAnswerType.userAdded) {
                                selectSliderAnswerType.value?.let { value ->
                                    valueText = getVariableValues(valueText, value)
                                }
                            } else {
                                valueText = getVariableValues(valueText, variableText)
                            }
                            key = variableKey
                        }
                    }
                }
            }
        }
        if (key != null && valueText != null) {
            variable_list_map.put(key!!, valueText!!)
        }
    }

    /**
     * New values go in front, so an existing "a" plus "b" gives "b, a".
     */
    private fun getVariableValues(existingValue: String?, valueToAdd: String): String {
        var valueText: String? = existingValue
        if (valueText != null) {
            valueText = valueToAdd + ", " + valueText
        } else valueText = valueToAdd
        return valueText
    }

    fun getReplaceTextResult(inputText: String): String {
        var result = inputText
        for ((key, value) in variable_list_map) {
            // The check uses the unchanged input while the replacement runs on the accumulated
            // result; when keys overlap, HashMap order decides which key is replaced first.
            if (inputText.contains(key)) {
                result = result.replace(key, value)
            }
        }
        return result
    }

    /**
     * A page marked last shows the done button at once; otherwise the cache may show it later
     * through showDone, if the page has a daily frequency id.
     */
    fun checkToShowDone(journalId: String) {
        questionsGaldeMexType.get(journalId)?.let { journalType ->
            if (journalType.last) {
                view.showDoneButton()
            } else {
                checkDailyFrequency(journalType)
            }
        }
    }

    private fun checkDailyFrequency(type: GaldeMexType) {
        type.next_freq_dailyid?.let { frequencyId ->

            galdeMexLocalDatabase.getFrequency(frequencyId)
        }
    }

    override fun showDone() {
        view.showDoneButton()
    }

    /**
     * Each item is preceded by ":", so ["a", "b"] gives ":a:b"; the string only serves as a map
     * key.
     */
    private fun getSingleStringFromList(list: ArrayList<String>): String {
        var final = ""
        list.forEach { arrayItem ->
            if (final == null) {
                final = arrayItem
            } else {
                final = final + ":" + arrayItem
            }
        }
        return final
    }

    /**
     * Random.nextInt throws IllegalArgumentException when items is empty, so callers must pass at
     * least one item.
     */
    fun getRandomStringItem(items: ArrayList<String>): String {
        return items.get(Random().nextInt(items.size))
    }

    fun getRandomNextGuide(current_question_id: String, next: ArrayList<String>): String {
        if (questionsGaldeMexType.containsKey(current_question_id)) {
            val galdeMexType: GaldeMexType = questionsGaldeMexType.get(
                current_question_id
            )!!

            if (galdeMexType.next_idx_daynum_picker) {
                // DAY_OF_YEAR starts at 1, so 1 January picks index 0; on day 45 the list needs at
                // least 45 entries, otherwise the random path below is used.
                val dayLocation = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                if (next.size >= dayLocation) {
                    return next.get(dayLocation - 1)
                }
            }
        }
        val key = getSingleStringFromList(next)
        // The first call for a given list draws at random and caches the result, and later calls
        // with the same items in the same order return that cached id.
        if (!random_next_pageId.containsKey(key)) {
            val randomQuestionId = getRandomStringItem(next)
            random_next_pageId.put(key, randomQuestionId)
            return randomQuestionId
        }
        return random_next_pageId.get(key)!!
    }

    /**
     * Returns the cached question for journalId when there is one. Otherwise it returns an
     * override value, if the randomly picked override id has one, or else a random id from
     * questionList, and caches whatever it returns.
     */
    fun getQuestion(journalId: String, questionList: ArrayList<String>,
                    next_overide_Q: ArrayList<String>?): String {
        // drop the saved question when the required question has changed
        if(must_question_hash_map.get(journalId) != null && next_overide_Q != null ) {

            // next_overide_Q.get(0) throws on an empty list, so a non-null override list must hold
            // at least one id.
            if(must_question_hash_map.get(journalId) != next_overide_Q.get(0))
            {
                question_hash_map.remove(journalId)
            }
        }
        if (!question_hash_map.containsKey(journalId)) {
            if(next_overide_Q != null){
                must_question_hash_map.put(journalId, next_overide_Q.get(0))
            }

            /*
            overide Text
             */

            // next overide
            if(next_overide_Q != null){
                // The returned value is the override's own text, not an id, and it is cached in
                // place of a question id so later calls return the same text.
                val randomQuestionId = getRandomStringItem(next_overide_Q)
                if(overides != null){
                    if(overides!!.containsKey(randomQuestionId)){
                        val override = overides!!.get(randomQuestionId)!!
                        override.value?.let {value ->

                            saveQuestion(journalId, value)
                            return value
                        }
                    }
                }
            }
            /*
             overide Text ---------------- end
             */

            // get the next question randomly

            val randomQuestionId = getRandomStringItem(questionList)
            saveQuestion(journalId, randomQuestionId)
            return randomQuestionId
        } else {
            return question_hash_map.get(journalId)!!
        }
    }

    fun saveQuestion(journalId: String, question: String) {
        question_hash_map.put(journalId, question)
    }

    fun getRandomHint(hint: ArrayList<String>): String {
        return getRandomStringItem(hint)
    }

    fun createHandWritingJournal(
        documentId: String,
        date: Date,
        text: String,
        images: HashMap<String, CloudImage2>
    ) {
        // The handwritten entry uses the same template and guide ids as a typed save, and the view
        // is told the save completed right after the creator call returns.
        createNewGaldeMexEntry.createHandWritingJournal(
            template_id,
            guided_id,
            documentId,
            date,
            text,
            images
        )
        view.saveCompleted()
    }

    fun save(
        context: Context, user_navigating_questions: ArrayList<String>,
        userSelectState: HashMap<String, ArrayList<SelectSliderAnswerType>>
    ) {
        // Snapshot of the pages, the navigation path and the select state, serialized with Gson.
        val save = GaldeMexSave(
            questionsGaldeMexType,
            user_navigating_questions, userSelectState
        )
        val json = Gson().toJson(save)
        writeToFile(json, "save.txt", context)

        // count lets the loop recognise the last visited page, which gets no frequency record.
        var count = 0

        // Every navigated id must be in questionsGaldeMexType, or the !! below throws.
        // Answers are appended to lists that this method never clears.
        user_navigating_questions.forEach { journal_id ->
            count++
            // save the time it was last used
            val saveTimeValue = questionsGaldeMexType.get(journal_id)!!
            // skip the last visited question
            if (saveTimeValue.next_freq_dailyid != null && count != user_navigating_questions.size) {
                // save the time
                galdeMexLocalDatabase.saveFrequency(
                    questionsGaldeMexType.get(journal_id)!!.next_freq_dailyid!!,
                    guided_id
                )
            }

            // Text pages are handled here; Select and Slider pages are handled below, but only
            // when the user left a selection for them.
            if (questionsGaldeMexType.get(journal_id) !is Select
                && questionsGaldeMexType.get(journal_id) !is Slider
            ) {
                if (questionsGaldeMexType.get(journal_id) is Text) {
                    val textAnswers = questionsGaldeMexType.get(journal_id)!! as Text
                    // A Text page without an answer format, or without typed text, is still
                    // recorded as an AnswerDetails with a null answer list and the extra flag set.
                    if (!parseResultFromAnswerFormat(journal_id, textAnswers)) {
                        answerDetails.add(
                            AnswerDetails(
                                journal_id, null,
                                "Text", true
                            )
                        )
                    }
                }
            } else if (userSelectState.containsKey(journal_id)) {
                var type: String? = null
                if (questionsGaldeMexType.get(journal_id) is Slider) {
                    type = "Slider"
                } else if (questionsGaldeMexType.get(journal_id) is Select) {
                    type = "Select"
                } else {
                    type = "Unknown"
                }
                // The !! holds because containsKey was checked just above.
                val selectSliderAnswerType = userSelectState.get(journal_id)!!

                if (!parseSelectAnswerFormat(journal_id, selectSliderAnswerType, type)) {
                    answerDetails.add(
                        AnswerDetails(
                            journal_id, null,
                            type, true
                        )
                    )
                }
            }
        }
        // The answer lines and details gathered above go to the creator together with the creation
        // date set when the presenter was built.
        createNewGaldeMexEntry.create(
            template_id, guided_id, dateCreated,
            arrayListOfAnswer, answerDetails
        )
        view.saveCompleted()
    }

    // does nothing
    private fun writeToFile(text: String, fileName: String, context: Context) {
    }

    fun decode(context: Context, document: String) {
        belvaRioHelper.decode(context, document)
    }

    override fun failed() {
    }

    /**
     * Only variables that are named in the variable list and also have text in variable_map_text
     * are seeded into variable_list_map; any others are left out.
     */
    override fun resultFromBelvaRioHelper(
        name: String, guided_id: String, numberOfQuestions: Int,
        startOfQuestion: String, questions: HashMap<String, GaldeMexType>,
        variable: ArrayList<String>?, overides: HashMap<String, OverideType>?,
        variable_map_text: HashMap<String, String>?
    ) {
        // set the variable map text
        variable_map_text?.let { text ->
            variable?.let{ variable ->
                variable.forEach { item ->
                    if(text.containsKey(item)){
                        variable_list_map.put(item, text.get(item)!!)
                    }
                }
            }
        }

        this.guided_id = guided_id
        this.questionsGaldeMexType = questions
        // The view receives the start page and override map here, and it is expected to drive
        // navigation from this point on.
        view.result(name, numberOfQuestions, startOfQuestion, variable, overides)
    }

    /**
     * Needs both the typed text and an answer format, and then ans_format.text must be non-null or
     * the !! throws.
     */
    private fun parseResultFromAnswerFormat(journalId: String, text: Text): Boolean {
        if (text.text != null && text.ans_format != null) {
            var list: ArrayList<String> = ArrayList()
            list.add(text.text!!)
            addAnswer(
                journalId,
                replaceAnswerText(text.ans_format!!.text!!, text.text),
                list,
                "Text"
            )
            return true
        }
        return false
    }

    /**
     * parse Select answer format
     *
     */
    private fun parseSelectAnswerFormat(
        journalId: String,
        list: ArrayList<SelectSliderAnswerType>, type: String
    ): Boolean {
        var value: String?
        var answer: String? = null
        val userAnswer = ArrayList<String>()
        list.forEach { selectSliderAnswerType ->
            if (selectSliderAnswerType.ans_format != null) {
                value = selectSliderAnswerType.value!!
                userAnswer.add(value!!)
                selectSliderAnswerType.emoji?.let { emoji ->

                    value = value + " " + emoji
                }
                // userAnswer keeps the raw value while the formatted text includes the emoji, so a
                // value "Calm" with emoji E is stored as "Calm" but written as "Calm E".
                val text = replaceAnswerText(
                    selectSliderAnswerType.ans_format!!.text!!,
                    value
                )
                // Answers are joined with ", " in list order; answers without a format are
                // skipped, and if none has one, false is returned.
                if (answer == null) {
                    answer = text
                } else {
                    answer = answer + ", " + text
                }
            }
        }
        if (answer != null) {
            addAnswer(journalId, answer!!, userAnswer, type)
            return true
        }
        return false
    }

    /**
     * Replaces every "#REPLACEHERE#" marker with value, and a null value leaves the text
     * unchanged.
     */
    private fun replaceAnswerText(rawText: String, value: String?): String {
        value?.let {
            return rawText.replace("#REPLACEHERE#", value)
        }
        return rawText
    }

    /**
     * Each answer adds the question text from questions, when that map has the key, followed by
     * the answer line, so the list alternates question and answer lines.
     */
    private fun addAnswer(key: String, answer: String, list: ArrayList<String>, type: String) {
        questions.get(key)?.let { value ->

            arrayListOfAnswer.add(value)
        }
        answerDetails.add(
            AnswerDetails(
                key, list,
                type
            )
        )
        // The trailing newline separates this answer from the next question line when the list is
        // joined.
        arrayListOfAnswer.add(answer + "\n")
    }

    /**
     * Guide journal view
     */
    interface GaldeMexView {

        /**
         * Called once the decoder result arrives, with the data the view needs to open the first
         * page.
         */
        fun result(
            name: String, numberOfQuestions: Int, startOfPage: String,
            variable: ArrayList<String>?, overides: HashMap<String, OverideType>?
        )

        fun saveCompleted()

        fun showDoneButton()
    }
}
