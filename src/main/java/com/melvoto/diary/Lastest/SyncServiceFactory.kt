/*
 * Builds EditTagPresenter, exposed as TagEditor, from a network-status checker, a token request
 * client, remote config, the tags engine and an input validator, all resolved from the scope.
 */
package com.melvoto.diary.Lastest

import app.network.NetworkStatusChecker
import app.tokenrequest.TokenRequest
import app.validation.InputValidator
import com.melvoto.diary.Lastest.Modules.TagsEngine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tagedit.TagEditor
import unnamed.EditTagPresenter

internal object SyncServiceFactory : (Scope, ParametersHolder) -> TagEditor{
    override fun invoke(scope: Scope, parameters: ParametersHolder): TagEditor {
        // The parameter names differ from their types; for example, regexValidate takes an
        // InputValidator. Keep each pairing when changing either side.
        return EditTagPresenter(
                internetConnectionValidator=scope.get<NetworkStatusChecker>(),
                networkRequestWithIdToken=scope.get<TokenRequest>(),
                remoteConfigValues=scope.get<app.config.RemoteConfig>(),
                tagsEngine=scope.get<TagsEngine>(),
                regexValidate=scope.get<InputValidator>()
        )

    }

}
