/*
 * Shows the entries for one tag, whose name comes from the launching intent under KEY_TAG, and
 * lets the user rename it, change its emoji or delete it from the options menu. The activity only
 * gathers input with MaterialDialog and forwards every tag operation to the TagsHomeFragment held
 * in R.id.fragment. That fragment reports a finished rename back through renameTitle, which keeps
 * tag_name and the toolbar title in step. The local_db flag is set in onCreate and later decides
 * whether the emoji item is visible.
 */
package com.melvoto.diary.Lastest.Activity.TagsReveal

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import app.databinding.TagsReveal2Binding
import com.afollestad.materialdialogs.MaterialDialog
import com.melvoto.diary.Lastest.Activity.BaseHomeActivity.BaseHomeActivity
import com.melvoto.diary.Lastest.Activity.Entries.TagsPage.TagsHomeFragment
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import com.melvoto.diary.R

class TagsRevealActivity : BaseHomeActivity(), TagsHomeFragment.TagsHomeListener {

    override var homeFragment: BaseEntriesListFragment? = null

    val TAG = TagsRevealActivity::class.java.simpleName

    val KEY_TAG = "KEY_TAG_NAME"
    //  names of the tag shown by this screen
    var tagsList = ArrayList<String>()

    //  result of the fragment's setTags; the emoji option is only shown when false
    var local_db = true

    private lateinit var binding: TagsReveal2Binding

    fun changeEmoji() {

        // The dialog accepts between 0 and 2 characters and is prefilled with the tag's current
        // emoji. The !! on tag_name throws if onCreate never set it.
        MaterialDialog.Builder(this)
            .title(R.string.change_emoji)
            .content(R.string.enter_new_emoji_tag)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .inputRange(0, 2)
            .input(
                "", getEmoji(tag_name!!)
            ) { _, input ->
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.fragment) as TagsHomeFragment
                // The fragment applies the new emoji itself, so the activity keeps no copy of it.
                fragment.renameEmoji(input.toString())
            }.show()
    }

    fun delete() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as TagsHomeFragment
        fragment.deleteTag()
    }

    fun getEmoji(name: String): String {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as TagsHomeFragment
        return fragment.getEmoji(name)
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = TagsReveal2Binding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // If the intent has no KEY_TAG extra, tag_name is null and the !! on the next line throws.
        tag_name = intent.getStringExtra(KEY_TAG)
        tagsList.add(tag_name!!)
        setTitle(tag_name!!)
        homeFragment = supportFragmentManager.findFragmentById(R.id.fragment) as BaseEntriesListFragment?
        setupActionBar()
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as TagsHomeFragment
        // The fragment reports whether the tag is in the local database. A false result makes the
        // change_emoji item visible in onPrepareOptionsMenu.
        local_db = fragment.setTags(tag_name!!)

        (supportFragmentManager.findFragmentById(R.id.fragment) as TagsHomeFragment).setOnListener(this)

        binding.writeNew.setOnClickListener {
            createNewEntry(null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_tags_reveal, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            R.id.change_emoji -> {
                changeEmoji()
                true
            }
            R.id.rename -> {
                rename()
                true
            }
            R.id.delete -> {
                delete()
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu is prepared after onCreate, so local_db already holds the fragment's result at
        // this point.
        menu.findItem(R.id.change_emoji).isVisible = !local_db
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The dialog is prefilled with the current tag_name. The fragment performs the rename and then
     * calls back through renameTitle.
     */
    fun rename() {
        MaterialDialog.Builder(this).title(R.string.rename_tag).content(R.string.enter_new_tag_name)
            .inputType(InputType.TYPE_CLASS_TEXT).input(
                ""
                , tag_name
            ) { _, input ->
                val fragment =
                    supportFragmentManager.findFragmentById(R.id.fragment) as TagsHomeFragment
                fragment.renameTag(input.toString())
            }.show()
    }

    override fun renameTitle(name: String) {
        // Updating tag_name here makes later rename and emoji dialogs prefill the new name rather
        // than the old one.
        tag_name = name
        setTitle(name)
    }

    fun setTitle(name: String) {
        // The title is the emoji and the name joined by one space. For example, an emoji "X" and
        // the name "work" give "X work".
        supportActionBar?.title = getEmoji(name) + " " + name
    }
}
