/*
 * Binds one answer option row in a RecyclerView and sends its taps to the listeners set on it.
 * setText either shows a remove button that reports through AddNewClickListener, or shows the
 * selection check and routes container taps to ItemClickListener. The route depends on whether the
 * row sits before addNewPosition and on whether multi-select is on.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SelectGaldeMexBinding

class SelectAnswerViewHolder(
    val binding: SelectGaldeMexBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    private val TAG = SelectAnswerViewHolder::class.simpleName

    interface AddNewClickListener {
        fun onRemove(add_new: Int)
    }

    private var addNewClickListenerViewHolder: SelectAnswerViewHolder.AddNewClickListener? = null
    private var clickListenerViewHolder: ItemClickListener? = null

    private val topic: TextView = binding.tvOption
    private val emoji: TextView = binding.tvEmoji
    private val container: ConstraintLayout = binding.llContainer

    private val checkIcon: ImageView = binding.ivCheck
    private val closeButton: ImageView = binding.btnClose

    fun setAddNewClickListener(addNEwClickListenerViewHolder: SelectAnswerViewHolder.AddNewClickListener) {
        this.addNewClickListenerViewHolder = addNEwClickListenerViewHolder
    }


    private fun notSelected() {
        checkIcon.visibility = View.GONE
    }

    private fun setSelected() {
        checkIcon.visibility = View.VISIBLE
    }

    interface ItemClickListener {
        fun onClick(position: Int)
        fun selected(position: Int)
        fun removedSelection(position: Int)
        fun addNew()
    }

    fun setHomeClickListener(clickListenerViewHolder: ItemClickListener) {
        this.clickListenerViewHolder = clickListenerViewHolder
    }

    fun setText(
        value: String?,
        isClicked: Boolean,
        emojiIcon: String?,
        position: Int,
        addNewPosition: Int,
        showRemove: Boolean,
        size: Int,
        isMultiSelect: Boolean
    ) {
        topic.text = value

        // In remove mode the check icon and the container click listener are left as they were.
        if (showRemove) {
            this.closeButton.visibility = View.VISIBLE
            this.closeButton.setOnClickListener {
                addNewClickListenerViewHolder?.onRemove(position)
            }
        } else {
            this.closeButton.visibility = View.GONE

            if (isClicked) {
                setSelected()
            } else {
                notSelected()
            }

            container.setOnClickListener {

                // Rows at or after addNewPosition act as the add-new entry. For example, with
                // addNewPosition 5, a row at position 5 calls addNew.
                if (position < addNewPosition) {

                    if (isMultiSelect) {
                        // isClicked is captured when the row is bound, so each tap toggles based
                        // on the state at bind time.
                        if (isClicked) {
                            clickListenerViewHolder?.removedSelection(position)
                        } else {
                            clickListenerViewHolder?.selected(position)
                        }
                    } else {
                        // Single select reports adapterPosition, whereas the other callbacks
                        // report the bound position.
                        clickListenerViewHolder?.onClick(adapterPosition)
                    }
                } else {
                    notSelected()
                    clickListenerViewHolder?.addNew()
                }
            }
        }

        emojiIcon?.run {
            emoji.text = this
        }
        // Clearing the text stops a recycled row from keeping the previous row's emoji.
        if (emojiIcon == null) {
            emoji.text = ""
        }
    }
}
