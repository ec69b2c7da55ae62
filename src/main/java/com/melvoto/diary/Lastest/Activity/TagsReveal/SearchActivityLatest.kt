package com.melvoto.diary.Lastest.Activity.TagsReveal

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.Lastest.Activity.Entries.SearchPage.SearchHomeFragment
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import com.melvoto.diary.R

class SearchActivityLatest : BaseHomeActivity() {
    override var homeFragment: BaseEntriesListFragment? = null
    val TAG = SearchActivityLatest::class.java.simpleName

    /**
     * Last query handed to the fragment; starting at "-1" lets the first real query differ from
     * it.
     */
    var searchtext = "-1"
    /*
  * contains the query at any time we can get the query at any time during this activity's lifecycle
  * */
    var queryText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_entries)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        setupActionBar()
        //  setup the fragment from the activity
        homeFragment = supportFragmentManager.findFragmentById(R.id.fragment) as BaseEntriesListFragment?
        setupActionBar()
        handleIntent(intent)
    }

    /**
     * Called from onCreate (a submitted query starts a new instance) and from onNewIntent.
     */
    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            if (intent.getStringExtra(SearchManager.QUERY) != null) {
                queryText = intent.getStringExtra(SearchManager.QUERY)!!
                // Skips a query equal to the last one passed on, so resubmitting the same text
                // does not reset the fragment's keyword.
                if (queryText != searchtext) {
                    searchtext = queryText
                    // Throws ClassCastException unless R.id.fragment holds a SearchHomeFragment.
                    val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as SearchHomeFragment
                    fragment.setKeyword(searchtext)
                }
            }
        }
    }

    /**
     * Sets up the action bar for the activity
     */
    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.options_menu, menu)
        /**
         * override the onCreateOptionsMenu(), and specify we're using "options_menu" XML
         */
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        //  casing a search manager on system service
        //  search view of the main refrren from the menu
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        //  below codes, makes sure has the right component name - make sures start a new activty from the windows activtities
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        //  above code allows to run the searchable activty from a new intent
        searchView.isIconified = false // Do not iconify the widget; expand it by default at the start.
        searchView.onActionViewExpanded()
        // Fills the box only: submitting here would start yet another instance with the same query.
        searchView.setQuery(queryText, false)
        return true
    }

    /**
     * setIntent keeps getIntent() on the newest search rather than the one that created the
     * activity.
     */
    override fun onNewIntent(intent: Intent) {
        //  handles when the seatch button is pressed and the activity is brough from front
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true reports the search key as handled without opening the system search dialog.
     */
    override fun onSearchRequested(): Boolean {
        return true
    }
}
