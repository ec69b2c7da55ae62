package com.melvoto.diary.Lastest

import di.DiScope
import app.dynamiclink.DynamicLinkHandler
import app.dynamiclink.DynamicLinkHandlerImpl
import parameters.DiParameters

/**
 * Ignores scope and parameters; returns a fresh DynamicLinkHandlerImpl each call.
 */
internal val DynamicLinkHandlerFactory: (DiScope, DiParameters) -> DynamicLinkHandler = { scope, _ ->
    DynamicLinkHandlerImpl()
}
