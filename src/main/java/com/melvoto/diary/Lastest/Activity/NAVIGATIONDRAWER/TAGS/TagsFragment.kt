/*
 * An activity, despite its name, that shows all distinct tags and lets the user filter them by
 * typing. Its presenter is injected with this activity as its TagsView, and data changes come back
 * through the notify callbacks. Tags are reloaded on every resume. A tag name passed in the intent
 * is opened once, on the first full data refresh.
 */
package com.melvoto.diary.Lastest.Activity.NAVIGATIONDRAWER.TAGS

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.R
import app.databinding.TagsListBinding
import display.ScreenMetrics
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TagsFragment : BaseHomeActivity(), TagsPresenter.TagsView {
    /**
     * Koin supplies the presenter, passing this activity as its TagsView.
     */
    val presenter: TagsPresenter by inject { parametersOf(this) }
    private val TAG = TagsFragment::class.simpleName
    val TAG_NAME_KEY = "TAG_NAME_KEY"

    private lateinit var binding: TagsListBinding
    /**
     * Holds the tag named in the intent until the first full refresh, then it is cleared.
     */
    private var openTagName: String? = null

    lateinit var adapter: TagsAdapter

    private val tagWidthInDp = 160
    private var columnCount = 2

    private fun setupActionBar() {
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun notifyDataSetAddedOn(position: Int) {
        adapter.notifyItemInserted(position)
    }

    override fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
        // Cleared after opening so that later refreshes, such as search updates or the reload in
        // onResume, do not open the tag again.
        openTagName?.let {
            openTag(it)
            openTagName = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TagsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        setupActionBar()

        openTagName = intent.getStringExtra(TAG_NAME_KEY)

        val screenMetrics = ScreenMetrics(this)
        // The whole number of 160 dp tags that fit across the screen. For example, 411 dp / 160
        // gives 2 columns, and a screen narrower than 160 dp gives 0.
        columnCount = (screenMetrics.widthIndp / tagWidthInDp).toInt()

        adapter = TagsAdapter(presenter,
            resources.getDimension(R.dimen.padding_tags_recyclerview).toInt(),
            columnCount,
            screenMetrics.width)

        // The layout manager has a single span, so the column count only reaches the holders
        // through the adapter.
        val mLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.include.rvTagsRecyclertView.layoutManager = mLayoutManager
        binding.include.rvTagsRecyclertView.adapter = adapter

        binding.include.searchTagText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                // Whitespace-only text also counts as blank and clears the filter rather than
                // searching.
                if (!text.isBlank()) {
                    presenter.searchTextInTags(text)
                } else {
                    presenter.resetSearch()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so tags changed elsewhere are reloaded. The results arrive later
        // through the notify callbacks.
        presenter.getAllTags()
    }

    override fun openTag(tagName: String) {
        presenter.startTagActivity(this@TagsFragment, tagName)
    }

}
