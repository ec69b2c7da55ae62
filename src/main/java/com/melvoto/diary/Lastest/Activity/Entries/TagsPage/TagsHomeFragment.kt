/*
 * Shows the entries list for one tag. It forwards rename, emoji change and delete requests to
 * TagsPagePresenter, and takes the presenter's results back through the TagsView callbacks. A
 * successful rename or emoji change goes to the hosting screen through TagsHomeListener so it can
 * redraw its title. Progress is shown while an edit runs and is removed again when a failure is
 * reported.
 */
package com.melvoto.diary.Lastest.Activity.Entries.TagsPage

import android.widget.Toast
import com.melvoto.diary.Lastest.Activity.EntriesSnipet.BaseHomeFragment.BaseEntriesListFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Entries list of one tag, with renaming, emoji change and deletion of that tag.
 */
class TagsHomeFragment : BaseEntriesListFragment(), TagsPagePresenter.TagsView {

    interface TagsHomeListener {
        fun renameTitle(name: String)
    }

    val presenter: TagsPagePresenter by inject { parametersOf(this) }
    private var listener: TagsHomeListener? = null

    /**
     * Reading presenter here forces the lazy inject to resolve while the fragment is being
     * constructed, with this fragment as the parameter. The base list then uses the same presenter
     * instance for its shared paging and display.
     */
    init {
        presenterBase = presenter
    }

    fun setOnListener(listener: TagsHomeListener) {
        this.listener = listener
    }

    /**
     * Loads the entries of the tag and returns the presenter's answer.
     */
    fun setTags(name: String): Boolean {
        return presenter.getEntryWithTagName(arrayListOf(name))
    }

    fun renameTag(name: String) {
        presenter.renameTag(name)
    }

    fun renameEmoji(emoji: String) {
        presenter.renameEmoji(emoji)
    }

    fun deleteTag() {
        presenter.deleteTag()
    }

    fun getEmoji(name: String): String {
        return presenter.getEmoji(name) ?: ""
    }

    override fun tagRenamedSucessfully(newTagName: String) {
        listener?.renameTitle(newTagName)
    }

    override fun emojiRenamedSucessfully(tagName: String, emoji: String) {
        // the title shows the emoji, so it is rebuilt
        listener?.renameTitle(tagName)
    }

    override fun showProgress() {
        showMainLoading()
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * This removes the loading state that showProgress set, so a failed edit does not leave the
     * screen blocked under the spinner.
     */
    override fun showFailedEditTags(message: String) {
        removeMainLoading()
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun forceEntriesFromCache() {
    }

    override fun forceEntriesFromServer() {
    }

    override fun loadMore() {
        presenter.getLoadMore()
    }

    override fun onViewCreated() {
    }
}
