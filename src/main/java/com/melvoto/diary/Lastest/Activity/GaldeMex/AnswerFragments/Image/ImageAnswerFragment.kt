/*
 * Hosts the screen where the user picks images to be read for handwriting, acting as the view for
 * an ImagePresenter that Koin builds with this fragment as its parameter. On view creation it
 * reads a Handwritten entry from the arguments, closes the activity if that entry or its api_url
 * is missing, hands api_url to the presenter and builds an ImageAdapter over the presenter's own
 * imageList. Adapter taps go to the presenter, and picker results arrive through onActivityResult.
 * nextPage starts the upload, whose outcome comes back through completed, a toast or a progress
 * change.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.BaseAnswerFragment
import com.melvoto.diary.R
import com.lorvotro.galdemex.DataTypes.Types.Handwritten
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import handwriting.HandWritingResult

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import com.afollestad.materialdialogs.MaterialDialog

import app.databinding.FragmentAddSingleImageAnswerGaldeMexBinding

class ImageAnswerFragment : BaseAnswerFragment(), ImagePresenter.ImagePresenterView, ImageAdapter.ImageAdapterListener {

    private val TAG = ImageAnswerFragment::class.simpleName

    private var _binding: FragmentAddSingleImageAnswerGaldeMexBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated before the adapter exists; completed depends on it, because it unwraps
     * the value with !!.
     */
    private var handwritten_scanning_journal: Handwritten? = null
    private val KEY_IMAGESCANNING_JOURNAL = "KEY_IMAGESCANNING_JOURNAL"

    private var adapter: ImageAdapter? = null
    private var progress_dialog: MaterialDialog? = null

    private val presenter: ImagePresenter by inject { parametersOf(this) }

    private fun getNextPageId() {
        presenter.next()
    }

    private fun showFullScreenImage(index: Int) {
        presenter.showFullScreen(requireActivity(), index)
    }

    private fun toast(s: String) {
        Toast.makeText(requireActivity(), s, Toast.LENGTH_LONG).show()
    }

    private val KEY_IMAGE_COUNT = "KEY_IMAGE_COUNT"

    override fun addImage() {
        presenter.addImage(this)
    }

    override fun addImagesToContinue() {
        toast(getString(R.string.add_image))
    }

    override fun clickedOnImage(index: Int) {
        showFullScreenImage(index)
    }

    override fun completed(result: HandWritingResult) {
        resultHandWritingScanningType(handwritten_scanning_journal!!, result)
    }

    override fun done() {
    }

    override fun failed() {
        toast(getString(R.string.failed))
    }

    override fun finishActivity() {
        requireActivity().finish()
    }

    override fun isDone() = false

    override fun maximumReached(value: String) {
        toast(getString(R.string.reached_maximum_invocation_count_per_month) + " " + value)
    }

    override fun nextPage() {
        getNextPageId()
    }

    override fun noInternetConnection() {
        toast(getString(R.string.noInternetConnection))
    }

    override fun notifyDatasetChanged() {
        adapter?.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter passes the result on to its ImageAdder, and the presenter itself is that
        // adder's listener.
        presenter.onActivityResult(requireActivity(), requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddSingleImageAnswerGaldeMexBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeProgress()
        // Lets the presenter release its uploader and image adder before the binding is dropped.
        presenter.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val flagsLayoutManager = FlexboxLayoutManager(activity)

        // Without a Handwritten entry that carries an api_url the presenter has no address for its
        // request, so the screen closes instead of building the list.
        val handwritten = requireArguments().getSerializable(KEY_IMAGESCANNING_JOURNAL) as? Handwritten
        if (handwritten == null || handwritten.api_url == null) {
            finishActivity()
            return
        }
        presenter.api_url = handwritten.api_url
        handwritten_scanning_journal = handwritten

        flagsLayoutManager.setFlexDirection(FlexDirection.ROW)
        flagsLayoutManager.setJustifyContent(JustifyContent.CENTER)
        binding.rvSelector.layoutManager = flagsLayoutManager
        val maxCount = handwritten.max_cnt

        // presenter.imageList is passed by reference, so images the presenter adds and images
        // removed with the adapter's close buttons change the same list.
        adapter = ImageAdapter(this, maxCount, presenter.imageList)
        binding.rvSelector.adapter = adapter
    }

    override fun removeProgress() {
        progress_dialog?.dismiss()
    }

    override fun showProgress() {
        // Dismisses any dialog already showing, so repeated calls do not stack non-cancelable
        // dialogs.
        removeProgress()
        progress_dialog = MaterialDialog.Builder(requireActivity()).content(R.string.please_wait).progress(true, 0).cancelable(false).show()
    }

    override fun unableToReadText() {
        toast(
            getString(R.string.text_not_found_or_unable_to_text_from_this_image_please_try_again_with_different_image)
        )
    }
}
