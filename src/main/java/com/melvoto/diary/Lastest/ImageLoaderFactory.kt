/*
 * Creates the full-screen image viewer as a FullScreenImageViewerImpl, passing in the ImageLoader
 * resolved from the scope, so an ImageLoader definition must be registered.
 */
package com.melvoto.diary.Lastest

import app.fullscreen.FullScreenImageViewer
import app.fullscreen.FullScreenImageViewerImpl
import com.melvoto.diary.Lastest.UI.ImageLoader.ImageLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageLoaderFactory : (Scope, ParametersHolder) -> FullScreenImageViewer {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FullScreenImageViewer {
        return FullScreenImageViewerImpl(scope.get<ImageLoader>())
    }
}
