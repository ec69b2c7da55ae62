/*
 * Supplies the PrintHtmlDefault variant of PrintHtmlSource, constructed without arguments.
 */
package com.melvoto.diary.Lastest

import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlDefault
import com.melvoto.diary.Lastest.Modules.Print.PrintHtml.PrintHtmlSource
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder as DiParameters

/**
 * PrintHtmlFactory2 in this package builds PrintHtmlAlternative for the same interface.
 */
internal val PrintHtmlFactory: (DiScope, DiParameters) -> PrintHtmlSource = { scope, _ ->
    PrintHtmlDefault()
}
