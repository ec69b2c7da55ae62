/*
 * Bottom sheet that lists templates horizontally and pages in more as the user scrolls.
 * onViewCreated builds the adapter over the shared data list, sets up Paginate, and starts the
 * first fetch. The presenter reports back through TemplateView: pages are appended to data, and
 * hasMoreData or noMoreData updates the pager flags and hides the spinner. A tapped template, a
 * create request or a close goes to the optional listener.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.BOTTOMSHEET

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View.TemplateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.ItemTemplateSelectorBinding
import app.diary.TemplateEntry
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TemplateSelectorBottomSheet : BottomSheetDialogFragment(), TemplatePresenter.TemplateView, TemplateAdapter.TemplateOpenListener {

    private var _binding: ItemTemplateSelectorBinding? = null
    private val binding get() = _binding!!

    private lateinit var templateRecyclerViewAdapter: TemplateAdapter
    private lateinit var templateRecyclerViewManager: RecyclerView.LayoutManager
    private var paginate: Paginate? = null
    /**
     * It starts true so the pager asks for nothing until the first reply says more exists.
     */
    private var hasLoadedAllItems = true
    /**
     * showLoading sets this; hasMoreData and noMoreData clear it.
     */
    private var isLoadingPaginate = false
    /**
     * The adapter holds this same list, so appending here is what it displays.
     */
    private var data: ArrayList<TemplateEntry> = ArrayList()
    /**
     * Koin resolves this lazily with the fragment as the view, so it is created on first use.
     */
    private val presenter: TemplatePresenter by inject { parametersOf(this) }

    private var listener: TemplateSelectorListener? = null
    private val TAG = TemplateSelectorBottomSheet::class.qualifiedName

    interface TemplateSelectorListener {
        fun dismissView()
        fun addToEditText(text: String?, pageId: String?)
        fun createNewTemplate()
    }

    override fun showLoading() {
        isLoadingPaginate = true
    }

    /**
     * Pages accumulate; for example, two replies of 10 each leave 20 items shown.
     */
    override fun addTemplates(list: ArrayList<TemplateEntry>) {
        data.addAll(list)
        templateRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun failed() {
        // The create-new prompt appears only when nothing has loaded; earlier pages stay visible
        // after a failure.
        if (data.size == 0) {
            binding.itemNoTemplateMessage.createNewTemplate?.visibility = View.VISIBLE
        }
    }

    override fun noMoreData() {
        // This relies on paginate having been built in onViewCreated.
        paginate!!.setHasMoreDataToLoad(false)
        this.hasLoadedAllItems = true
        isLoadingPaginate = false
        binding.progressCircular?.visibility = View.GONE
    }

    override fun hasMoreData() {
        paginate!!.setHasMoreDataToLoad(true)
        this.hasLoadedAllItems = false
        isLoadingPaginate = false
        binding.progressCircular?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ItemTemplateSelectorBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays visible until hasMoreData or noMoreData hides it.
        binding.progressCircular.visibility = View.VISIBLE

        templateRecyclerViewAdapter = TemplateAdapter(data, this)
        templateRecyclerViewManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTemplateSelector.layoutManager = templateRecyclerViewManager
        binding.rvTemplateSelector.adapter = templateRecyclerViewAdapter

        binding.itemNoTemplateMessage.createNewTemplateButton.setOnClickListener {
            if (listener != null) {
                listener!!.createNewTemplate()
            }
        }

        // Paginate calls onLoadMore near the list's end, within 2 items, only while isLoading is
        // false and hasLoadedAllItems is false.
        paginate = Paginate.with(binding.rvTemplateSelector, object : Paginate.Callbacks {
            override fun onLoadMore() {
                presenter.getMore()
            }

            override fun isLoading(): Boolean {
                return isLoadingPaginate
            }

            override fun hasLoadedAllItems(): Boolean {
                return hasLoadedAllItems
            }
        })
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .build()

        // No loading row is shown until the first reply says more data exists.
        paginate!!.setHasMoreDataToLoad(false)

        // This fetch comes after the pager is built, because the reply callbacks use paginate.
        presenter.getTemplates()
        binding.viewClose.setOnClickListener {
            if (listener != null) {
                listener!!.dismissView()
            }
        }
    }

    fun setOnListener(listener: TemplateSelectorListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released with the fragment itself, not with its view.
        presenter.onDestroy()
    }

    /**
     * Passes the template's data and pageId on; without a listener a tap does nothing.
     */
    override fun open(templateEntry: TemplateEntry) {
        if (listener != null) {
            listener!!.addToEditText(templateEntry.data, pageId = templateEntry.pageId)
        }
    }
}
