/*
 * Keeps the answer options for one category, merging options passed in by the caller with names
 * stored in GaldeMexCache. getUserValues must run first: it stores the template, category and
 * earlier choices, then asks the cache for stored names. Those names come back through listOfName
 * and are shown once via oneTimeDisplay. Later additions and removals update localValues and two
 * pending lists, which onDestroy writes back to the cache in a single save call.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided

import com.lorvotro.galdemex.DataTypes.Types.SelectSliderAnswerType

import galdemex.cache.GaldeMexCache

class SelectAnswerPresenter(
    val view: SelectAnswerView,
    private val galdeMexLocalDatabase: GaldeMexCache
) : GaldeMexCache.NameListListener {

    private val TAG = SelectAnswerPresenter::class.simpleName

    interface SelectAnswerView {
        fun display(
            localValues: ArrayList<String>,
            tempSelectSliderAnswerTypes: ArrayList<SelectSliderAnswerType>
        )

        fun oneTimeDisplay(
            localValues: ArrayList<String>,
            listOfPreBuiltValues: ArrayList<SelectSliderAnswerType>, listOfSelectedAnswers: ArrayList<SelectSliderAnswerType>
        )
    }

    var localValues = arrayListOf<String>()
    var alreadyExistingValues = arrayListOf<String>()
    /**
     * Count of prebuilt options; user-added names are indexed after them in
     * getPositionOfLocalValues.
     */
    private var sizeOfPrebuiltValues: Int = 0

    private val positionOfAlreadyExistingValues = HashMap<String, Int>()

    /**
     * Pending cache changes. Each add or remove also drops the name from the other list, so the
     * last action on a name decides which list it ends in.
     */
    private val itemsToSave = arrayListOf<String>()
    private val itemsToRemove = arrayListOf<String>()
    private val listOfPreBuiltValues = arrayListOf<SelectSliderAnswerType>()

    /**
     * Values from the earlier chosen answers, used in listOfName to preselect matching cached
     * names.
     */
    private val stateValues = arrayListOf<String>()
    private var localSelectSliderAnswerType: SelectSliderAnswerType? = null
    private val listOfSelectedAnswers = arrayListOf<SelectSliderAnswerType>()

    init {
        // Registering here lets the reply to the get call in fetchLocalValues reach listOfName.
        galdeMexLocalDatabase.setOnListener(this)
    }

    fun getUserValues(
        name: String,
        localSelectSliderAnswerType: SelectSliderAnswerType?,
        listOfPreBuiltValues: ArrayList<SelectSliderAnswerType>,
        list: ArrayList<SelectSliderAnswerType>?
    ) {

        this.localSelectSliderAnswerType = localSelectSliderAnswerType

        // A null list leaves stateValues empty, so no cached name is preselected.
        if (list != null) {
            for (value in list) {
                if (value.value != null) {
                    stateValues.add(value.value!!)
                }
            }
        }

        // Must be set before fetchLocalValues, which does nothing while category is null.
        this.category = name

        sizeOfPrebuiltValues = listOfPreBuiltValues.size

        for (value in listOfPreBuiltValues) {

            if (value.value != null) {
                alreadyExistingValues.add(value.value!!)
            }

            // Only options that were not added by the user add their selection here; user-added
            // names are selected in listOfName by matching stateValues.
            if (!value.userAdded) {
                if (value.isSelected) { listOfSelectedAnswers.add(value) }
            }

            this.listOfPreBuiltValues.add(value)
        }

        fetchLocalValues()
    }

    private var category: String? = null

    fun addToItems(
        items: java.util.ArrayList<String>
    ) {

        // An empty list is ignored, so the view is not redrawn.
        if (items.size > 0) {
            addToSaveToLocalDatabase(items)
            localValues.addAll(items)
            // The view gets the full localValues list but only the newly added items as answer
            // types.
            view.display(
                localValues,
                convertArrayListToSelectSliderAnswerType(items)
            )
        }
    }

    fun removeFromItems(items: java.util.ArrayList<String>) {
        // Unlike addToItems, this does not notify the view.
        if (items.size > 0) {
            removeFromLocalDatabase(items)
            localValues.removeAll(items)
        }
    }

    fun onDestroy() {
        // If getUserValues never ran, category is null and nothing is saved.
        category?.let {
            galdeMexLocalDatabase.save(
                it,
                itemsToSave,
                itemsToRemove
            )
        }
    }

    /**
     * Indexes each local name after the prebuilt options, for example 3 prebuilt options and local
     * ["a", "b"] give a=3, b=4. A repeated name keeps its last index, and the same map instance is
     * cleared and returned on each call.
     */
    fun getPositionOfLocalValues(): HashMap<String, Int> {
        positionOfAlreadyExistingValues.clear()
        var i = 0
        for (item in this.localValues) {
            positionOfAlreadyExistingValues.put(
                item,
                sizeOfPrebuiltValues + i
            )
            i++
        }

        return positionOfAlreadyExistingValues
    }

    private fun removeFromLocalDatabase(answer: ArrayList<String>) {
        itemsToRemove.addAll(answer)
        itemsToSave.removeAll(answer)
    }

    private fun addToSaveToLocalDatabase(answer: ArrayList<String>) {
        itemsToSave.addAll(answer)
        itemsToRemove.removeAll(answer)
    }

    /**
     * fetch local values
     */

    private fun fetchLocalValues() {
        category?.let { galdeMexLocalDatabase.get(it) }
    }

    /**
     * Callback for the cache lookup started in fetchLocalValues.
     */
    override fun listOfName(names: java.util.ArrayList<String>) {
        this.localValues.addAll(names)

        // Converts all of localValues, including names added before this callback, not just the
        // names passed in.
        val tempSelectSliderAnswerTypes =
            convertArrayListToSelectSliderAnswerType(localValues)

        for (value in tempSelectSliderAnswerTypes) {
            if (stateValues.contains(value.value)) {
                value.isSelected = true
                listOfSelectedAnswers.add(value)
            }
            this.listOfPreBuiltValues.add(value)
        }

        view.oneTimeDisplay(
            localValues,
            listOfPreBuiltValues,
            listOfSelectedAnswers
        )
    }

    /**
     * Returns an empty list when no template was given to getUserValues, because the loop only
     * runs inside run on a non-null template.
     */
    fun convertArrayListToSelectSliderAnswerType(list: ArrayList<String>): ArrayList<SelectSliderAnswerType> {
        val tempSelectSliderAnswerTypes = arrayListOf<SelectSliderAnswerType>()

        localSelectSliderAnswerType?.run {
            for (name in list) {

                val tempSelectSliderAnswerType = SelectSliderAnswerType()
                // Every converted entry copies its format, variable, text and next-question fields
                // from the template and takes the name as its value.
                tempSelectSliderAnswerType.userAdded = true
                tempSelectSliderAnswerType.ans_format = this.ans_format
                tempSelectSliderAnswerType.variable = this.variable
                tempSelectSliderAnswerType.display_text = this.display_text
                tempSelectSliderAnswerType.next = this.next
                tempSelectSliderAnswerType.next_overide_Q = this.next_overide_Q
                tempSelectSliderAnswerType.value = name

                tempSelectSliderAnswerTypes.add(tempSelectSliderAnswerType)
            }
        }

        return tempSelectSliderAnswerTypes
    }
}
