package com.melvoto.diary.Lastest

import app.tags.TagsCreator
import app.tags.TagsCreatorImpl

/**
 * Each scope.get() is typed by the TagsCreatorImpl parameter it fills.
 */
internal object DiaryRepositoryFactory : (vr.a_2, sr.a_2) -> TagsCreator {
    override fun invoke(
        scope: vr.a_2,
        parameters: sr.a_2
    ) = TagsCreatorImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
}
