/*
 * Builds the image upload repository from the local image database, a ReferenceProvider, storage
 * access and a document-existence check. All four are resolved from the Koin scope, and the result
 * is returned as ImageUploadRepository.
 */
package com.melvoto.diary.Lastest

import app.firestore3.ReferenceProvider
import com.melvoto.diary.Lastest.Modules.Firebase.Firestore.Process.IsDocumentExists.IsDocumentExists
import com.melvoto.diary.Lastest.Modules.Firebase.Storage.StorageApi
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadRepository
import com.melvoto.diary.Lastest.Modules.ImageUploader.ImageUploadRepositoryImpl
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageAppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageUploaderFactory : (Scope, ParametersHolder) -> ImageUploadRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ImageUploadRepository {
        // ImageAppDatabase is the type that ImageDatabaseFactory produces, so when that factory
        // backs the lookup this also needs an Android context registered with Koin.
        return ImageUploadRepositoryImpl(
            appDatabase = scope.get<ImageAppDatabase>(),
            datastoreReference = scope.get<ReferenceProvider>(),
            storage = scope.get<StorageApi>(),
            isDocumentExists = scope.get<IsDocumentExists>()
        )
    }
}
