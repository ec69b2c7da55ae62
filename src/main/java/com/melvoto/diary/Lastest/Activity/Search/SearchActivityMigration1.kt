/*
 * Shows the entries for a tag in an expandable RecyclerView and loads further pages as the user
 * scrolls. Koin injects a SearchActivityPresenter with this activity as its view. The presenter
 * then calls back through SearchView2 to change the paging flags and to report group and child
 * changes to the expandable item manager. onCreate must build the manager, the wrapped adapter and
 * Paginate before processIntent starts the first request. Paginate reads isLoading and
 * hasLoadedAllItems to decide when to call onLoadMore.
 */
package com.melvoto.diary.Lastest.Activity.Search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melvoto.diary.Lastest.UI.Adapter.DiaryPagesSneakPreviewAdapter
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.paginate.Paginate
import app.databinding.SearchMigrationBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SearchActivityMigration1 : AppCompatActivity(), SearchActivityPresenter.SearchView2, Paginate.Callbacks {

    private lateinit var binding: SearchMigrationBinding
    lateinit var diaryPagesSneakPreviewAdapter: DiaryPagesSneakPreviewAdapter
    internal lateinit var expMgr: RecyclerViewExpandableItemManager
    var paginate: Paginate? = null
    var isLoadingPaginate: Boolean = false
    /**
     * Starts true, so Paginate treats the list as complete until the presenter calls hasMoreData.
     */
    var hasLoadedAllItems: Boolean = true

    // The presenter is given this activity as its view
    val presenter: SearchActivityPresenter by inject { parametersOf(this) }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    /**
     * Clearing the loading flag here lets Paginate call onLoadMore again. This needs onCreate to
     * have built paginate first, or the !! throws.
     */
    override fun hasMoreData() {
        paginate!!.setHasMoreDataToLoad(true);
        hasLoadedAllItems = false;
        isLoadingPaginate = false;
    }

    override fun isLoading(): Boolean {
        return isLoadingPaginate
    }

    override fun noMoreData() {
        paginate!!.setHasMoreDataToLoad(false);
        hasLoadedAllItems = true;
        isLoadingPaginate = false;
    }

    override fun nofifyDatasetChanged() {
        diaryPagesSneakPreviewAdapter.notifyDataSetChanged()
    }

    override fun notifyAdapterChildChanged(groupPosition: Int, childPosition: Int) {
        // After the change is reported, expandAll keeps every group open, so the changed child
        // stays visible.
        expMgr.notifyChildItemChanged(groupPosition, childPosition);
        expMgr.expandAll();
        expMgr.expandAll();
    }

    override fun notifyAdapterChildRemoved(groupPosition: Int, childPosition: Int) {
        expMgr.notifyChildItemRemoved(groupPosition, childPosition);
        expMgr.expandAll();
    }

    override fun notifyAdapterGroupItemInserted(key: String, groupPosition: Int) {
        expMgr.notifyGroupItemInserted(groupPosition);
        expMgr.expandAll();
    }

    override fun notifyAdapterGroupItemRemoved(groupPosition: Int) {
        expMgr.notifyGroupItemRemoved(groupPosition);
        expMgr.expandAll();
    }

    private val TAG = SearchActivityMigration1::class.simpleName


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchMigrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passing null gives the manager no saved state, so expansion is not restored from
        // savedInstanceState.
        expMgr = RecyclerViewExpandableItemManager(null)
        diaryPagesSneakPreviewAdapter = DiaryPagesSneakPreviewAdapter(presenter, expMgr)

        presenter.setContext(this)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setFocusable(false)

        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(mLayoutManager)

        // The RecyclerView gets the manager's wrapper rather than the raw adapter, and the manager
        // is attached after the adapter is set. Turning off change animations makes
        // notifyChildItemChanged rebind a row without a cross-fade. The cast assumes the item
        // animator is a SimpleItemAnimator.
        binding.recyclerView.setAdapter(expMgr.createWrappedAdapter(diaryPagesSneakPreviewAdapter))
        (binding.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        expMgr.attachRecyclerView(binding.recyclerView)

        // onLoadMore fires once the list scrolls to within 2 items of its end.
        // addLoadingListItem(true) adds a loading row at the bottom.
        paginate = Paginate.with(binding.recyclerView, this)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(true)
            .build();

        // Loading stays off until the presenter reports more data, so onLoadMore cannot fire
        // before the first query returns.
        paginate!!.setHasMoreDataToLoad(false);

        // Runs last because presenter callbacks use expMgr and paginate, which exist only after
        // the setup above.
        presenter.processIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Paginate calls this only while isLoading is false and hasLoadedAllItems is false.
     */
    override fun onLoadMore() {
        presenter.getEntries()
    }

    /**
     * Sets isLoading to true, which stops Paginate from asking for another page until hasMoreData
     * or noMoreData clears the flag.
     */
    override fun showLoading() {
        isLoadingPaginate = true
    }

    fun removeEntriesFromLocal(documentId: String) {
        presenter.removeEntriesFromLocal(documentId)
    }

}
