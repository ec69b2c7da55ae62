/*
 * Drives the image-to-handwriting flow: it collects picked image paths, uploads them under a diary
 * document id, sends the uploaded items to the handwriting service and hands the result to the
 * view. Its init registers it as the listener of the image adder, the uploader and the handwriting
 * request, so their callbacks arrive here. next sets workInProgress and documentId; the callbacks
 * check documentId and clear the flag through removeProgress. imageList is the same list the
 * view's adapter shows.
 */
package com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melvoto.diary.Lastest.Modules.Image.AddImages.ImageAdder
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploader
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploadItem

import handwriting.HandWritingContract
import handwriting.HandWritingResult

import app.firestore2.DiaryCreator

import app.fullscreen.FullScreenImageViewer

class ImagePresenter(

	val view: ImagePresenterView,
	private val handWritingNetworkRequest: HandWritingContract,
	private val createNewEntry: DiaryCreator,
	private val uploadImageToPath: ImageUploader,
	private val addImages: ImageAdder,
	private val showFullScreenImage: FullScreenImageViewer
) : ImageAdder.ImageAdderListener, ImageUploader.ImageUploaderListener,

	HandWritingContract.HandWritingListener {
	private val TAG = ImagePresenter::class.simpleName

	interface ImagePresenterView {
		fun completed(result: HandWritingResult)
		fun failed()

		fun showProgress()
		fun removeProgress()

		fun unableToReadText()
		fun noInternetConnection()

		fun notifyDatasetChanged()
		fun addImagesToContinue()
		fun maximumReached(value: String)
		fun finishActivity()
	}

	var imageList = ArrayList<String>()
	/**
	 * Blocks a second next while an upload or recognition is running; only removeProgress clears
	 * it.
	 */
	private var workInProgress = false
	private var documentId: String? = null
	/**
	 * Must be set before uploadedImages runs, since that method unwraps it with !!; the fragment
	 * sets it in onViewCreated.
	 */
	var api_url: String? = null

	init {
		addImages.setOnListener(this)
		uploadImageToPath.setOnListener(this)
		handWritingNetworkRequest.setOnListener(this)
	}

	private fun removeProgress() {
		workInProgress = false
		view.removeProgress()
	}

	fun addImage(fragment: Fragment) {
		addImages.addImage(fragment)
	}

	override fun failedFromHandWritingNetworkRequest() {
		removeProgress()
		view.failed()
	}

	override fun failedNetworkRequestFromHandWritingNetworkRequest() {
		failedFromHandWritingNetworkRequest()
	}

	override fun failedUploadImage() {
		removeProgress()
		view.failed()
	}

	override fun imagesSelected(path: String) {
		imageList.add(path)
		view.notifyDatasetChanged()
	}

	override fun maximumReached(value: String) {
		removeProgress()
		view.maximumReached(value)
	}

	/**
	 * With no images it only prompts the user; with images it asks createNewEntry for a document
	 * id on every call, including retries.
	 */
	fun next() {
		if (!workInProgress) {
			if (imageList.size > 0) {
				documentId = createNewEntry.getDocumentId()
				if (documentId != null) {
					view.showProgress()
					workInProgress = true
					uploadImageToPath.upload(documentId!!, imageList)
				} else {
					// No document id means nothing was uploaded. Progress was never shown, so this
					// resets the in-progress flag and reports the failure.
					failedUploadImage()
				}
			} else {
				view.addImagesToContinue()
			}
		}
	}

	override fun noInternetConnection() {
		view.noInternetConnection()
		// Unlike the other failure paths, this one tells the view before the progress dialog is
		// removed.
		removeProgress()
	}

	override fun notAvailable() {
		failedFromHandWritingNetworkRequest()
		// After the failure is reported, the whole activity is closed, not only this step.
		view.finishActivity()
	}

	fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
		addImages.onActivityResult(activity, requestCode, resultCode, data)
	}

	fun onDestroy() {
		uploadImageToPath.onDestroy()
		addImages.onDestroy()
	}

	override fun responseFromHandWritingNetworkRequest(result: HandWritingResult) {
		removeProgress()
		if (documentId != null) {
			// Passes the document id obtained in next along with the result the view receives.
			result.documentId = documentId!!
			view.completed(result)
		} else {
			failedFromHandWritingNetworkRequest()
		}
	}

	fun showFullScreen(activity: Activity, index: Int) {
		showFullScreenImage.show(activity, imageList, index)
	}

	override fun unableToReadTextFromHandWritingNetworkRequest() {
		removeProgress()
		view.unableToReadText()
	}

	/**
	 * workInProgress stays set here until a later callback calls removeProgress.
	 */
	override fun uploadedImages(list: ArrayList<ImageUploadItem>) {
		if (documentId != null) {
			handWritingNetworkRequest.request(api_url!!, list)
		} else {
			failedNetworkRequestFromHandWritingNetworkRequest()
		}
	}
}
