package com.melvoto.diary.Model.Security

/** The Koin binding's name for [SecurityChecker]. */
typealias SecurityCheckerImpl = SecurityChecker
