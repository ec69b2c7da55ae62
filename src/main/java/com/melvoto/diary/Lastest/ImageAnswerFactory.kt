/*
 * Builds a new ImagePresenter on each invoke. Its view comes from the definition parameters, and
 * five collaborators for handwriting, entry creation, upload, image adding and full-screen display
 * come from the Koin scope.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Activity.GaldeMex.AnswerFragments.Image.ImagePresenter
import com.melvoto.diary.Lastest.Modules.Image.AddImages.ImageAdder
import com.melvoto.diary.Lastest.Modules.ImageUploader.UploadImageToPath.ImageUploader
import app.firestore2.DiaryCreator
import handwriting.HandWritingContract
import app.fullscreen.FullScreenImageViewer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImageAnswerFactory : Function2<Scope, ParametersHolder, ImagePresenter> {

    override fun invoke(scope: Scope, parameterList: ParametersHolder): ImagePresenter {
        // The caller must supply the view as parameter 0. elementAt throws if it is missing or is
        // not an ImagePresenterView, and because view is the first argument written, this happens
        // before any scope lookup runs.
        return ImagePresenter(
            // the view is passed in as the first definition parameter
            view = parameterList.elementAt(0, ImagePresenter.ImagePresenterView::class),
            handWritingNetworkRequest = scope.get(HandWritingContract::class),
            createNewEntry = scope.get(DiaryCreator::class),
            uploadImageToPath = scope.get(ImageUploader::class),
            addImages = scope.get(ImageAdder::class),
            showFullScreenImage = scope.get(FullScreenImageViewer::class),
        )
    }
}
