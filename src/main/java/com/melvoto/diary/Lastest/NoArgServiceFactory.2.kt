package com.melvoto.diary.Lastest

import di.DiScope
import parameters.DiParameters
import service.NoArgService

/**
 * The scope is never read; every call yields a new NoArgService.
 */
internal val NoArgServiceFactory: (DiScope, DiParameters) -> NoArgService = { scope, _ ->
    NoArgService()
}
