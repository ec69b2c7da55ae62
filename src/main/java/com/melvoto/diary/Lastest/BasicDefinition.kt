/*
 * Each ResultSender injection gets a fresh DiaryResultSender, which takes no dependencies.
 */
package com.melvoto.diary.Lastest

import app.result.DiaryResultSender
import app.result.ResultSender
import org.koin.dsl.ModuleDeclaration

val basicDefinition: ModuleDeclaration = {
    factory<ResultSender> { DiaryResultSender() }
}
