package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.GaldeMex

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.GaldeMexFragmentBinding
import app.settings.SubscriptionHoldState
import com.paginate.Paginate
import com.melvoto.diary.R
import com.melvoto.diary.Lastest.Activity.HOME.HomeActivity
import com.melvoto.diary.Lastest.Activity.Insights.DaybookInsightsActivity
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import galdemex.ApiDetails
import galdemex.GaldeMexEntry

/**
 * Shows guided journal entries in a staggered grid, loads further pages through Paginate and
 * passes taps on to the presenter.
 */
class GaldeMexFragment : Fragment(), GaldeMexPresenter.View2, GaldeMexAdapter.Listener {

    private val TAG = GaldeMexFragment::class.simpleName
    val presenter: GaldeMexPresenter by inject { parametersOf(this) }
    /**
     * The adapter holds this same list, so appending here and notifying is enough; the adapter is
     * never rebuilt for new pages.
     */
    private var data: ArrayList<GaldeMexEntry> = arrayListOf()
    private var galdeMexAdapter: GaldeMexAdapter? = null

    private var KEY_OPEN_GUIDE_ID = "open_guide_id"
    private var KEY_OPEN_GUIDE_ID_INDEX = "open_guide_id_index"

    private var _binding: GaldeMexFragmentBinding? = null
    private val binding get() = _binding!!

    private var paginate: Paginate? = null
    private var isLoadingPaginate: Boolean = false
    /**
     * Starts true so Paginate never asks for a page before the presenter has reported that more
     * data exists.
     */
    private var hasLoadedAllItems: Boolean = true
    override fun display(data: ArrayList<GaldeMexEntry>) {
        // Appends without clearing, so delivering the same page twice shows its entries twice.
        this.data.addAll(data)
        galdeMexAdapter?.notifyDataSetChanged()
    }

    override fun galdeMexNotFound() {
        Toast.makeText(requireActivity(), getString(R.string.failed), Toast.LENGTH_LONG).show()
    }

    override fun galdeMexNotSupported() {
        Toast.makeText(requireActivity(), getString(R.string.guide_not_supported), Toast.LENGTH_LONG).show()
    }

    override fun hasMoreData() {
        // Clears the loading flag and hides the spinner, so the next scroll near the end can
        // request another page.
        removeProgressBar()
        paginate!!.setHasMoreDataToLoad(true)
        hasLoadedAllItems = false
        isLoadingPaginate = false
    }

    override fun noMoreData() {
        removeProgressBar()
        // Removes the loading row and stops further onLoadMore calls until hasMoreData is reported
        // again.
        paginate!!.setHasMoreDataToLoad(false)
        hasLoadedAllItems = true
        isLoadingPaginate = false
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = GaldeMexFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     *Perform clean up any resources owned by the fragment
     */
    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the process listener survives view
        // recreation.
        presenter.onDestroy()
    }

    /**
     * Called when the view previously created by onCreateView() has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, removeProgressBar does nothing, so late presenter callbacks cannot touch a
        // dead view.
        _binding = null
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned
     * @param view the View returned by onCreateView(LayoutInflater, ViewGroup, Bundle)
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let {
            _binding?.let {
                galdeMexAdapter = GaldeMexAdapter(
                    isPremium = SubscriptionHoldState.isZ(),
                    isDaybookInsights = presenter.isDaybookInsights,
                    insightsUrl = presenter.insightsUrl, data = data, listener = this,
                )
                binding.recyclerView.layoutManager = StaggeredGridLayoutManager(gridColumns, StaggeredGridLayoutManager.VERTICAL)
                binding.recyclerView.adapter = galdeMexAdapter
                paginate = Paginate.with(binding.recyclerView, object : Paginate.Callbacks {
                    override fun onLoadMore() {
                        // Set before the request so isLoading already reports true and Paginate
                        // does not fire again while the page is in flight.
                        isLoadingPaginate = true
                        presenter.loadMore()
                    }

                    override fun isLoading(): Boolean {
                        return isLoadingPaginate
                    }

                    override fun hasLoadedAllItems(): Boolean {
                        return hasLoadedAllItems
                    }
                }).setLoadingTriggerThreshold(2)
                    .addLoadingListItem(true).build()
                // The loading row stays hidden until the first result says more pages exist.
                paginate!!.setHasMoreDataToLoad(false)
                presenter.fetchData()
                // Runs after fetchData, so opening a guide from the arguments does not wait for
                // the list.
                checkOpenJournal()
            }
        }
    }

    private fun checkOpenJournal() {
        if (!(arguments == null)) {
            var guild_journal_id_to_open: String? = null
            requireArguments().getString(KEY_OPEN_GUIDE_ID)?.let {
                guild_journal_id_to_open = it
                requireArguments().remove(KEY_OPEN_GUIDE_ID)
                // -1 is the default when no index was passed, and it becomes null for the
                // presenter.
                var index: Int? = requireArguments().getInt(KEY_OPEN_GUIDE_ID_INDEX, -1)
                index = if (index == -1) null else index
                presenter.open(
                    requireActivity(),
                    guild_journal_id_to_open!!,
                    index
                )
            }
        }
    }

    override fun open(
        guided_journal_id: String,
        premiumOnly: Boolean,
        name: String?,
        category: String?,
        api: ApiDetails?,
    ) {
        presenter.openTemplate(
            activity = requireActivity(),
            id = guided_journal_id,
            premiumOnly = premiumOnly,
            name = name,
            category = category,
            api = api,
        )
    }

    override fun openMoodAnalytics() {
        val intent = Intent(requireActivity(), DaybookInsightsActivity::class.java)
        startActivity(intent)
    }

    override fun removeProgress() {
        if (activity is HomeActivity) {
            (activity as HomeActivity).removeProgress()
        }
    }

    fun removeProgressBar() {
        // Hides the spinner only while both the view and the activity still exist.
        _binding?.let {
            activity?.let {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun showProgress() {
        // Clears any host progress first, so only one indicator is shown.
        removeProgress()

        if (activity is HomeActivity) {
            (activity as HomeActivity).showProgress()
        }
    }

    override fun showSubscribeToPremium() {
        if (activity is BaseThemeActivity) {
            (activity as BaseThemeActivity).showPremiumPage()
        }
    }

    private val gridColumns: Int
        get() {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay
                .getMetrics(displayMetrics)
            val devicePixelsWidth = displayMetrics.widthPixels
            val densityPixelsDpi = displayMetrics.density
            val desiredPixelsPerDp = 340
            // Width in dp divided by 340, e.g. 1080 px at density 2.625 is 411 dp, giving 1
            // column, and 1600 px at 2.0 is 800 dp, giving 2.
            val gridColumns = Math.round(devicePixelsWidth / densityPixelsDpi) / desiredPixelsPerDp
            // Narrow screens give 0 from the division, so the grid always has at least one column.
            return if (gridColumns > 1) gridColumns else 1
        }
}
