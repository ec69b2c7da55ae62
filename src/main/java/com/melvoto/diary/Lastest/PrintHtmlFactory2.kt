/*
 * Supplies PrintHtmlAlternative as the PrintHtmlSource, a second choice next to PrintHtmlFactory's
 * PrintHtmlDefault.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlAlternative
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * No dependencies are resolved, and each invocation creates a new instance.
 */
internal val PrintHtmlFactory2: (DiScope, DiParameters) -> PrintHtmlSource = { scope, _ ->
    PrintHtmlAlternative()
}
