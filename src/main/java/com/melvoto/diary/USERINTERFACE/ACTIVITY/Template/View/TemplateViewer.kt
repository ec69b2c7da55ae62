/*
 * Lists the user's templates in a two-column grid and opens the create screen for new or existing
 * ones. The injected TemplatePresenter, given this activity as its view, feeds entries through
 * addTemplates, addNewTemplate, removeEntry and changesTemplateWithId. Each of these edits the
 * shared data list, then rebuilds the pageId-to-position map and refreshes the adapter. Paginate
 * asks the presenter for more pages near the end of the list, and the presenter drives the loading
 * state back through showLoading, hasMoreData and noMoreData. Results from the create screen come
 * back through onActivityResult to presenter.processActivityResult.
 */
package com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.View

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityTemplateViewerBinding
import app.diary.TemplateEntry
import com.paginate.Paginate
import com.melvoto.diary.R
import com.melvoto.diary.USERINTERFACE.ACTIVITY.Template.Create.TemplateCreate
import com.melvoto.diary.ui.Activity.BaseThemeActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TemplateViewer : BaseThemeActivity(),
    TemplatePresenter.TemplateView,
    TemplateAdapter.TemplateOpenListener {

    private lateinit var binding: ActivityTemplateViewerBinding

    private val TAG = TemplateViewer::class.simpleName
    /**
     * Koin's inject is lazy, so the presenter is only built on first use, here at
     * presenter.onCreate, with this activity as its parameter.
     */
    private val presenter: TemplatePresenter by inject { parametersOf(this) }

    private lateinit var templateRecyclerViewAdapter: TemplateAdapter
    private lateinit var templateRecyclerViewManager: RecyclerView.LayoutManager

    /**
     * The adapter receives this same list, so whatever is in it is what the grid shows after
     * notifyDataSetChanged.
     */
    val data: ArrayList<TemplateEntry> = ArrayList<TemplateEntry>()
    private val TEMPLATE_TEXT = "KEY_TEMPLATE_TEXT"
    val STATE_TEMPLATE_CREATE_ACTIVITY = "STATE_TEMPLATE_CREATE_ACTIVITY"
    val KEY_DOCUMENT_ID = "KEY_DOCUMENT_ID"
    /**
     * Every launch of TemplateCreate uses this one request code, so a single branch in
     * onActivityResult handles new, edited and forwarded templates.
     */
    private val REQUEST_WRITE_ACTIVITY = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplateViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        setupActionBar()

        binding.floatingActionButton.setOnClickListener {
            newTemplate()
        }

        // Both the floating button and the empty-state button open a blank create screen.
        binding.includeNoTemplate?.createNewTemplateButton?.setOnClickListener {
            newTemplate()
        }

        presenter.onCreate()

        templateRecyclerViewAdapter = TemplateAdapter(data, this)
        templateRecyclerViewManager = GridLayoutManager(this, 2)
        binding.include?.rvTemplatePreview?.layoutManager = templateRecyclerViewManager
        binding.include?.rvTemplatePreview?.adapter = templateRecyclerViewAdapter

        val templateText = intent.getStringExtra(TEMPLATE_TEXT)

        // When this screen is started with text under TEMPLATE_TEXT, that text goes straight on to
        // the create screen.
        templateText?.let {
            val intent = Intent(this, TemplateCreate::class.java)
            intent.putExtra(TEMPLATE_TEXT, it)
            startActivityForResult(intent, REQUEST_WRITE_ACTIVITY)
        }

        // The callbacks only read the two flags below; the threshold of 2 triggers loading when
        // the list is within two items of its end.
        paginate =
            Paginate.with(binding.include?.rvTemplatePreview, object : Paginate.Callbacks {
                override fun onLoadMore() {
                    presenter.loadMore()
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
        // Paging starts switched off and is only turned on once the presenter calls hasMoreData.
        paginate!!.setHasMoreDataToLoad(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WRITE_ACTIVITY) {
            // Only results with RESULT_OK reach the presenter; a create screen closed any other
            // way leaves the list unchanged.
            if (resultCode == Activity.RESULT_OK) {
                presenter.processActivityResult(data)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupActionBar() {
        val actionBar: ActionBar? = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    private fun newTemplate() {
        val newTemplateIntent = Intent(this, TemplateCreate::class.java)
        startActivityForResult(
            newTemplateIntent,
            REQUEST_WRITE_ACTIVITY
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Maps each pageId to its index in data. It is rebuilt after every change, because inserts and
     * removals shift later positions.
     */
    private val map = HashMap<String, Int>()

    override fun premiumUser() {
    }

    override fun addTemplates(list: ArrayList<TemplateEntry>) {
        binding.includeNoTemplate?.createNewTemplate?.visibility = View.GONE
        data.addAll(list)
        getIndexOfEachItem()
    }

    override fun addNewTemplate(template: TemplateEntry) {
        binding.includeNoTemplate?.createNewTemplate?.visibility = View.GONE
        // New templates go to the top, which moves every existing entry down by one.
        data.add(0, template)
        getIndexOfEachItem()
    }

    override fun removeEntry(pageId: String) {
        // Unknown ids are ignored. Example: data [a, b, c], removeEntry("b") removes index 1 and
        // the rebuilt map becomes a→0, c→1.
        if (map.containsKey(pageId)) {
            val i = map[pageId]!!
            data.removeAt(i)
            getIndexOfEachItem()
        }
    }

    override fun changesTemplateWithId(
        pageId: String,
        templateEntry: TemplateEntry
    ) {
        if (map.containsKey(pageId)) {
            // Replaces the entry at the same position, so an edited template keeps its place in
            // the grid.
            val i = map[pageId]!!
            data.removeAt(i)
            data.add(i, templateEntry)
            getIndexOfEachItem()
        }
    }

    fun getIndexOfEachItem() {
        map.clear()
        for ((i, entry) in data.withIndex()) {
            // Every entry must have a pageId or this throws; if two entries share one, the later
            // index wins.
            map[entry.pageId!!] = i
        }
        templateRecyclerViewAdapter.notifyDataSetChanged()
    }

    override fun finishActivity() {
        finish()
    }
    override fun open(templateEntry: TemplateEntry) {
        val intent = Intent(this, TemplateCreate::class.java)
        // 1 is the number TemplateMode gives EDIT.
        intent.putExtra(STATE_TEMPLATE_CREATE_ACTIVITY, 1)
        intent.putExtra(KEY_DOCUMENT_ID, templateEntry.pageId!!)
        startActivityForResult(intent, REQUEST_WRITE_ACTIVITY)
    }

    override fun failed() {
        // The empty-state view appears only when nothing has been loaded, so a failed later page
        // keeps the existing grid.
        if (data.size == 0) {
            binding.includeNoTemplate?.createNewTemplate?.visibility = View.VISIBLE
        }
        binding.include?.progressBar?.visibility = View.GONE
    }

    override fun showLoading() {
        // Tells Paginate a page is in flight, so it does not call loadMore again until hasMoreData
        // or noMoreData clears the flag.
        isLoadingPaginate = true
    }

    private var isLoadingPaginate = false
    private var paginate: Paginate? = null
    /**
     * Starts true so Paginate asks for nothing before the presenter reports that more data exists.
     */
    private var hasLoadedAllItems = true
    override fun hasMoreData() {
        binding.include?.progressBar?.visibility = View.GONE
        // Turns the loading row back on and clears the loading flag, so the next scroll near the
        // end fetches another page.
        paginate!!.setHasMoreDataToLoad(true)
        hasLoadedAllItems = false
        isLoadingPaginate = false
    }

    override fun noMoreData() {
        binding.include?.progressBar?.visibility = View.GONE
        // Removes the loading row and stops further loadMore calls.
        paginate!!.setHasMoreDataToLoad(false)
        hasLoadedAllItems = true
        isLoadingPaginate = false
    }

    override fun showToastOnNewItemsAdded() {
        // Inflate the custom toast layout
        val inflater = layoutInflater

        val toastRoot = inflater.inflate(
            R.layout.custom_toast,
            findViewById<ViewGroup>(R.id.custom_toast_container)
        )

        // Shows the custom layout as a short toast centred vertically on the screen.
        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastRoot
        toast.show()
    }
}
