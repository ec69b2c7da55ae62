/*
 * Shows a list of words in a grid of SelectAnswerViewHolder cells and passes each removal back to
 * an ItemRemovalListener. setItemsAdapter replaces the adapter's own copy of the words. onRemove,
 * called by a holder, reports the word first and then drops it locally.
 */
package answerselection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SelectGaldeMexBinding
import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.SelectAnswerGuided.SelectAnswerViewHolder

class ItemsAdapter(val listener: ItemRemovalListener) :
    RecyclerView.Adapter<SelectAnswerViewHolder>(),
    SelectAnswerViewHolder.AddNewClickListener {
    private val TAG = ItemsAdapter::class.simpleName
    private var items = ArrayList<String>()
    /**
     * Neither value changes in this class; both are passed to the holder on every bind.
     */
    private var index_selected = -1
    private var count = 0

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: SelectAnswerViewHolder,
        position: Int
    ) {
        holder.setText(items[position], false, null, position, count, true, index_selected, false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectAnswerViewHolder {
        val binding: SelectGaldeMexBinding = SelectGaldeMexBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        val selectAnswerViewHolder = SelectAnswerViewHolder(binding)
        selectAnswerViewHolder.setAddNewClickListener(this)
        return selectAnswerViewHolder
    }

    fun setItemsAdapter(items: ArrayList<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The word is read before removeAt, because removal shifts later positions. The whole grid is
     * then redrawn, so each holder is bound again with its new position.
     */
    override fun onRemove(position: Int) {
        val item = items[position]
        listener.removeItem(item)
        items.removeAt(position)
        notifyDataSetChanged()
    }

    interface ItemRemovalListener {
        fun removeItem(word: String)
    }
}
