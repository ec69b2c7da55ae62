/*
 * Shows diary entries in a paged, expandable list and acts as the view that the presenter in
 * presenterBase drives. The presenter reports progress through the view callbacks, and those
 * callbacks set the paging flags that the Paginate library reads through isLoading and
 * hasLoadedAllItems before it calls onLoadMore, which subclasses implement. A local broadcast
 * receiver is registered in onCreate and unregistered in onDestroy. A pending refresh is handled
 * in onResume. presenterBase must be assigned before onCreate, and the view must exist before any
 * paging callback arrives, because paginate and binding are only set up with the view.
 */
package com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

import com.paginate.Paginate

import com.melvoto.diary.Application
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageRoom
import com.melvoto.diary.Lastest.UI.Adapter.SneakPreviewAdapter
import com.melvoto.diary.R
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList

import app.theme.ThemeMapper

import app.databinding.HomeFragmentBinding

import app.diary.DiaryEntry
import app.diary.SelectableItem

abstract class BaseEntriesListFragment : Fragment(), EntriesHomePresenter.EntriesHomeView, Paginate.Callbacks {
    /**
     * Must be assigned before onCreate, because onCreate hands it to the adapter; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenterBase: EntriesHomePresenter
    private var offlineSnackBar: Snackbar? = null
    private val TAG = BaseEntriesListFragment::class.simpleName
    private var _binding: HomeFragmentBinding? = null

    /**
     * The wrapped adapter built from this manager maps group and child positions onto flat list
     * positions.
     */
    internal lateinit var expMgr: RecyclerViewExpandableItemManager
    var diaryPagesSneakPreviewAdapter: SneakPreviewAdapter? = null

    /**
     * Set by refreshPageOnResume and cleared by onResume, so one request leads to exactly one
     * refresh.
     */
    private var refreshPageOnResume = false

    // paginate
    var paginate: Paginate? = null
    var isLoadingPaginate = false
    /**
     * Starts true, so paging stays off until the presenter calls hasMoreData.
     */
    var hasLoadedAllItems = true
    /**
     * Subclasses can set this to false so that showNoContentDialog keeps the empty-state card
     * hidden.
     */
    var showNoEntriesLayout = true

    /**
     * tells the fragment to refresh the page
     */
    override fun refreshPageOnResume() {
        refreshPageOnResume = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // A null saved state means the expansion state is never restored here; each change below
        // expands every group anyway.
        expMgr = RecyclerViewExpandableItemManager(null)
        diaryPagesSneakPreviewAdapter = SneakPreviewAdapter(
            activity,
            presenterBase,
            expMgr
        )

        // Registered in onCreate and removed in onDestroy, so the receiver lives as long as the
        // fragment and not just its view.
        subscribeToBroadcastMessage()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_base_home_fragment, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Handling refresh does not consume the event, because the result of super is still
            // returned.
            item.itemId == R.id.refresh -> {
                refreshEntries()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // showRefreshIcon is changed by showRefreshOption and refreshEntries, and each of them
        // calls invalidateOptionsMenu so that this runs again.
        menu.findItem(R.id.refresh).isVisible = showRefreshIcon
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding getter throws when _binding is null, so all view setup is guarded here.
        if (_binding != null) {
            presenterBase.setContext(requireContext())

            if (activity is HomeActivity && binding.imageviewParallaxTheme != null) {
                val application: Application = requireActivity().application as Application
                val themes = application.themes

                // currently theme activity is selected
                val themeMapper = ThemeMapper()
                // A parallax image is looked up only when getIndexFromTheme returns a negative
                // index. It is shown only if the parallax index is non-negative and a drawable id
                // comes back.
                if (themeMapper.getIndexFromTheme(themes) < 0) {
                    val indexTheme: Int =
                        themeMapper.getIndexFromParallexThemeFromIndex(themes)
                    if (indexTheme >= 0) {
                        val idRawable =
                            themeMapper.getImageRawableThemeFromIndex(indexTheme)
                        if (idRawable != null) {
                            val scale: Float = resources.displayMetrics.density
                            // Converts 300 dp to pixels with rounding; for example, density 2.0
                            // gives 300*2+0.5 = 600.5, which becomes 600 px.
                            val margins = (300 * scale + 0.5f).toInt()

                            binding.imageviewParallaxTheme!!.visibility = View.VISIBLE
                            binding.imageviewParallaxTheme!!.setImageDrawable(
                                activity!!.getDrawable(
                                    idRawable
                                )
                            )
                            // Top padding of the same height pushes the first row below the
                            // parallax image.
                            binding.recyclerView.setPadding(0, margins, 0, 0)
                        }
                    }
                }
            }

            binding.recyclerView.setHasFixedSize(false)
            binding.recyclerView.isFocusable = false

            // use a linear layout manager
            val mLayoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = mLayoutManager

            // specify an adapter
            binding.recyclerView.adapter =
                expMgr.createWrappedAdapter(diaryPagesSneakPreviewAdapter!!)

            // With change animations off, notifyChildItemChanged rebinds a row in place without a
            // cross-fade.
            val itemAnimator = binding.recyclerView.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // attach the expansion manager to the list
            expMgr.attachRecyclerView(binding.recyclerView)

            // Paginate calls onLoadMore when the user scrolls within 2 items of the end. It does
            // so only while isLoading is false and hasLoadedAllItems is false, and it adds a
            // loading row at the bottom.
            paginate =
                Paginate.with(binding.recyclerView, this)
                    .setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true)
                    .build()

            // Paging starts disabled; only hasMoreData turns it on.
            paginate!!.setHasMoreDataToLoad(false)

            // The subclass hook runs only when the binding exists, after the list and paging are
            // ready.
            onViewCreated()
        }
    }

    override fun openDocument(
        id: String,
        diaryEntry: DiaryEntry,
        imageBeans: ArrayList<ImageRoom>,
        userTagBodyRelation: ArrayList<SelectableItem>
    ) {
        // This assumes the host is a BaseHomeActivity; any other non-null host would throw
        // ClassCastException.
        if (activity != null) {
            (activity as BaseHomeActivity).openEntry(
                id,
                diaryEntry,
                imageBeans,
                userTagBodyRelation
            )
        }
    }

    abstract fun onViewCreated()

    fun checkIsViewFragmentEmpty() {
        if (activity is BaseHomeActivity) {
            if ((activity as BaseHomeActivity).isViewFragmentIsEmpty()) {
                // When the host reports that its view fragment is empty, the presenter is called
                // with group 0 and child 0.
                presenterBase.onClickListenerAdapter(0, 0)
            }
        }
    }

    override fun removeNoContentDialog() {
        if (_binding != null) {
            if (binding.includeLayout?.cardView != null) {
                binding.includeLayout?.cardView?.visibility = View.GONE
            }
        }
    }

    override fun showNoContentDialog() {
        // Both the showNoEntriesLayout flag and a live binding are required before the card is
        // shown.
        if (showNoEntriesLayout) {
            if (_binding != null) {
                if (binding.includeLayout?.cardView != null) {
                    binding.includeLayout?.cardView?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * This also dismisses the indefinite snackbar from takingTooMuchTimeToLoad, so any finished
     * load hides that prompt.
     */
    fun removeMainLoading() {
        if (_binding != null) {
            if (binding.progressBar != null) {
                binding.progressBar.visibility = View.GONE
            }
            if (offlineSnackBar != null) {
                offlineSnackBar?.dismiss()
            }
        }
    }

    override fun showMainLoading() {
        if (_binding != null && binding.progressBar != null) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun onLoadMore() {
        loadMore()
    }

    abstract fun loadMore()

    override fun isLoading(): Boolean {
        return isLoadingPaginate
    }

    override fun showLoading() {
        // While this flag is true, isLoading keeps Paginate from asking for another page;
        // hasMoreData and noMoreData clear it.
        isLoadingPaginate = true
    }

    /**
     * This re-enables paging and clears the loading flag, so the next scroll near the end can call
     * onLoadMore again.
     */
    override fun hasMoreData() {
        removeMainLoading()
        paginate!!.setHasMoreDataToLoad(true)
        hasLoadedAllItems = false
        isLoadingPaginate = false

        checkIsViewFragmentEmpty()
    }

    /**
     * This has the same effect on the main loading indicator as hasMoreData, but it turns paging
     * off so no further onLoadMore calls follow.
     */
    override fun noMoreData() {
        removeMainLoading()
        paginate!!.setHasMoreDataToLoad(false)
        hasLoadedAllItems = true
        isLoadingPaginate = false

        checkIsViewFragmentEmpty()
    }

    override fun hasLoadedAllItems(): Boolean {
        return hasLoadedAllItems
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again, which is why the callbacks
        // check _binding.
        _binding = null
    }

    override fun showRefreshOption() {
        if (activity != null) {
            showRefreshIcon = true
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun takingTooMuchTimeToLoad() {
        // LENGTH_INDEFINITE keeps the snackbar up until removeMainLoading or onDestroy dismisses
        // it. Its action switches to cached entries through the subclass.
        offlineSnackBar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            getString(R.string.takingTooMuchTimeToLoadMessage),
            Snackbar.LENGTH_INDEFINITE
        )
        if (offlineSnackBar != null) {
            offlineSnackBar?.setAction(getString(R.string.tryOfflineMode)) { v: View? ->
                forceEntriesFromCache()
            }
        }
        if (offlineSnackBar != null) {
            offlineSnackBar?.show()
        }
    }

    override fun noResultsFound() {
        Toast.makeText(
            requireContext(),
            getString(R.string.no_records_found),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun notifyAdapterGroupItemInserted(
        key: String,
        groupIndex: Int
    ) {
        // Each notify goes through expMgr so the group index is translated to the flat position;
        // expandAll then keeps every group open.
        expMgr.notifyGroupItemInserted(groupIndex)
        expMgr.expandAll()
    }

    override fun notifyAdapterChildRemoved(parentId: Int, childId: Int) {
        expMgr.notifyChildItemRemoved(parentId, childId)
        // 4. If groups or sub-items were changed, then notify it
        expMgr.expandAll()
    }

    override fun notifyAdapterChildChanged(parentId: Int, childId: Int) {
        expMgr.notifyChildItemChanged(parentId, childId)
        // 4. If groups or sub-items were changed, then notify it
        expMgr.expandAll()

        expMgr.expandAll()
    }

    override fun notifyAdapterGroupItemRemoved(groupIndex: Int) {
        // using expandableAdapter to remove group item
        expMgr.notifyGroupItemRemoved(groupIndex)

        // 4. If groups or sub-items were changed, then notify it
        expMgr.expandAll()
    }

    override fun nofifyDatasetChanged() {
        // This notifies the raw adapter directly, and the wrapper passes the full change on to the
        // list.
        diaryPagesSneakPreviewAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // This runs before super.onDestroy, while requireContext can still return the context that
        // was used to register the receiver.
        destroyBroadCastMessage()

        setHasNoMoreDataToLoad()

        super.onDestroy()
        // The presenter is torn down only after paging has been turned off and super.onDestroy has
        // run.
        presenterBase.onDestroy()

        if (offlineSnackBar != null) {
            offlineSnackBar?.dismiss()
        }
    }

    /**
     * This puts the three paging states back to "nothing more", so Paginate stops both the loading
     * row and onLoadMore calls.
     */
    private fun setHasNoMoreDataToLoad() {
        paginate!!.setHasMoreDataToLoad(false)
        hasLoadedAllItems = true
        isLoadingPaginate = false
    }

    /**
     * This is non-null only between onCreateView and onDestroyView; callers outside that window
     * check _binding first.
     */
    val binding: HomeFragmentBinding
        get() = _binding!!

    private var showRefreshIcon = false

    /**
     * The steps run in order: hide the refresh icon, stop paging, call presenterBase.onDestroy,
     * then let the subclass fetch from the server.
     */
    private fun refreshEntries() {
        showRefreshIcon = false

        activity?.invalidateOptionsMenu()

        setHasNoMoreDataToLoad()
        presenterBase.onDestroy()

        forceEntriesFromServer()
    }

    override fun onResume() {
        super.onResume()

        if (refreshPageOnResume) {
            refreshPageOnResume = false
            // The flag is cleared before the refresh so that a refresh which fails cannot be
            // triggered again on the next resume.
            refreshEntries()
        }
    }

    private val INTENT_KEY = "TAGS_UPDATED"
    private var mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Every local broadcast with the TAGS_UPDATED action asks the presenter to refresh its tag
        // data; the intent contents are not read.
        override fun onReceive(context: Context?, intent: Intent) {
            if (presenterBase != null) {
                presenterBase.notifyTagsDatasetChanged()
            }
        }
    }

    private fun subscribeToBroadcastMessage() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(
                mMessageReceiver,
                IntentFilter(INTENT_KEY)
            )
    }

    private fun destroyBroadCastMessage() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(mMessageReceiver)
    }

    /**
     * tags
     */
    fun validateTags() {
        presenterBase.setTagsEnabled()
    }

    /**
     * local
     */
    fun removeEntriesFromLocal(documentId: String) {
        presenterBase.removeEntriesFromLocal(documentId)
    }

    fun addEntriesFromLocal(documentId: String?, diaryEntry: DiaryEntry) {
        // The empty-state card is hidden first, since an entry is about to be added.
        removeNoContentDialog()

        // documentId must not be null here; a null value throws NullPointerException before the
        // presenter is called.
        presenterBase.addEntriesFromLocal(documentId!!, diaryEntry)
    }

    fun changeCurrentyEntriesFromLocal(documentId: String, diaryEntry: DiaryEntry) {
        presenterBase!!.changeCurrentyEntriesFromLocal(documentId, diaryEntry)
    }

    /**
     * get data from cache if possible or download data from server
     */
    abstract fun forceEntriesFromCache()

    /**
     * force user to download data from server.
     */
    abstract fun forceEntriesFromServer()
}
