/*
 * Wires the write screen presenter, the largest of these factories, from one view in the
 * parameters and twenty-three scoped collaborators. They cover entry creation, update and
 * deletion, local caches for calendar days, daybook entries and tags, image compression and
 * storage, background work scheduling, speech input, validation, font preferences, two remote
 * config types, rating, analytics and result delivery. Like the others, the object keeps no state
 * and builds a new presenter on every invoke.
 */
package com.melvoto.diary.Lastest

import app.datetime.DateTimeSource
import app.firestore.EntryUpdater
import app.deletion.EntryDeleter
import app.firestore2.DiaryCreator
import app.result.ResultSender
import app.validation.InputValidator
import com.melvoto.diary.Lastest.Activity.Write.WriteActivityPresenter
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheCalendarDays.ProcessCalendarDaysDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.CacheDaybook.ProcessDaybookEntryDatabase
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.DatabaseSharedPreference.GetDatabaseSharedPreference
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ImageDao
import com.melvoto.diary.Lastest.Modules.LocalDbSharedPreferences.LocalDatabase.Images.ProcessWriteTagsLocalDatabase
import com.melvoto.diary.Lastest.Modules.SpeachToText.SpeechToTextController
import com.melvoto.diary.Lastest.Modules.TagsEngine
import com.melvoto.diary.Lastest.Modules.Image.Compressor.ImageCompressor
import com.melvoto.diary.Lastest.Modules.Permission.PermissionChecker
import com.melvoto.diary.Model.Firebase.RemoteConfig
import com.melvoto.diary.Model.Others.FontPreferences
import diary.entry.mapping.DiaryEntryMapper
import document.fetch.DocumentPresenter
import rating.TwoStageRate
import org.koin.core.parameter.ParametersHolder as DiParameters
import upload.work.WorkScheduler
import org.koin.core.scope.Scope as DiScope

// Builds the presenter: the view comes from the parameters, the other dependencies from the scope.
internal object WriteFactory : Function2<DiScope, DiParameters, WriteActivityPresenter> {

    /**
     * Two different RemoteConfig classes are requested: the imported one from
     * com.melvoto.diary.Model.Firebase, and app.config.RemoteConfig, written out in full because
     * one simple name cannot be imported twice. Each is looked up as its own definition, so both
     * must be registered, and their positions must match the constructor. PageEventLogger is also
     * named in full without an import.
     */
    override fun invoke(factory: DiScope, params: DiParameters): WriteActivityPresenter = WriteActivityPresenter(
        params.elementAt<WriteActivityPresenter.WriteActivityView>(0, WriteActivityPresenter.WriteActivityView::class),
        factory.get(TwoStageRate::class),
        factory.get(DiaryCreator::class),
        factory.get(EntryUpdater::class),
        factory.get(EntryDeleter::class),
        factory.get(DateTimeSource::class),
        factory.get(DocumentPresenter::class),
        factory.get(ProcessCalendarDaysDatabase::class),
        factory.get(PermissionChecker::class),
        factory.get(ImageCompressor::class),
        factory.get(ImageDao::class),
        factory.get(WorkScheduler::class),
        factory.get(TagsEngine::class),
        factory.get(DiaryEntryMapper::class),
        factory.get(ResultSender::class),
        factory.get(ProcessDaybookEntryDatabase::class),
        factory.get(FontPreferences::class),
        factory.get(RemoteConfig::class),
        factory.get(GetDatabaseSharedPreference::class),
        factory.get(SpeechToTextController::class),
        factory.get(ProcessWriteTagsLocalDatabase::class),
        factory.get(InputValidator::class),
        factory.get(app.config.RemoteConfig::class),
        factory.get(analytics.PageEventLogger::class),
    )
}
